// Stand-in for AVLoadingIndicatorView's Indicator (com.wang.avi): not served by the registry.
// A Drawable whose picture moves with the clock (one cycle a second); AVLoadingIndicatorView redraws it.
package com.wang.avi

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock

abstract class Indicator : Drawable() {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /** Position in the animation cycle, 0 to 1. */
    protected val phase: Float get() = (SystemClock.uptimeMillis() % 1000L) / 1000f

    protected var baseAlpha = 255
        private set

    override fun setAlpha(alpha: Int) {
        baseAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Drawable.getOpacity is deprecated")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
