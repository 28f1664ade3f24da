// Stand-in for AVLoadingIndicatorView (com.wang.avi): not served by the registry.
// A view that draws its Indicator and redraws it while shown; show/hide set the visibility.
package com.wang.avi

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import com.wang.avi.indicators.BallSpinFadeLoaderIndicator

class AVLoadingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var indicator: Indicator = BallSpinFadeLoaderIndicator()

    fun setIndicator(indicatorName: String) {
        val name = if (indicatorName.contains('.')) indicatorName else "com.wang.avi.indicators.$indicatorName"
        try {
            setIndicator(Class.forName(name).getDeclaredConstructor().newInstance() as Indicator)
        } catch (e: Exception) {
            Log.e("AVLoadingIndicatorView", "no indicator class $name", e)
        }
    }

    fun setIndicator(d: Indicator) {
        indicator = d
        invalidate()
    }

    /**
     * Shows and hides at once here; the library's show() and hide() delay the change so a brief
     * load shows no flash.
     */
    fun show() {
        clearAnimation()
        visibility = VISIBLE
    }

    fun hide() {
        clearAnimation()
        visibility = GONE
    }

    fun smoothToShow() {
        startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
        visibility = VISIBLE
    }

    fun smoothToHide() {
        startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out))
        visibility = GONE
    }

    override fun verifyDrawable(who: Drawable): Boolean = who === indicator || super.verifyDrawable(who)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (48 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        indicator.setBounds(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        indicator.draw(canvas)
        if (isShown) postInvalidateDelayed(FRAME_MS)
    }

    private companion object {
        const val FRAME_MS = 50L
    }
}
