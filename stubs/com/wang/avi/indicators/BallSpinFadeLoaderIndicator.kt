// Stand-in for AVLoadingIndicatorView's BallSpinFadeLoaderIndicator (com.wang.avi): not served by the registry.
// Eight balls on a ring; the bright one goes round and the others fade behind it.
package com.wang.avi.indicators

import android.graphics.Canvas
import com.wang.avi.Indicator
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class BallSpinFadeLoaderIndicator : Indicator() {
    override fun draw(canvas: Canvas) {
        val b = bounds
        val ball = min(b.width(), b.height()) / 10f
        val ring = min(b.width(), b.height()) / 2f - ball
        val head = (phase * BALLS).toInt()
        for (i in 0 until BALLS) {
            val age = (head - i + BALLS) % BALLS
            val angle = 2 * Math.PI * i / BALLS
            paint.alpha = baseAlpha * (255 - age * 200 / BALLS) / 255
            canvas.drawCircle(b.exactCenterX() + ring * cos(angle).toFloat(),
                b.exactCenterY() + ring * sin(angle).toFloat(), ball * (1f - age * 0.06f), paint)
        }
    }

    private companion object {
        const val BALLS = 8
    }
}
