/*
 * Draws a faint full ring with a white arc over it whose sweep follows currentProgress;
 * setProgress drives currentProgress through a ValueAnimator whose updates redraw the view.
 */
package icu.bestie.mage.common.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The ring around a voice message's play button that fills as the audio plays (0..100).
 * [setProgress] animates to the new value; [cancelAnimation] stops it without ending it, so an
 * end listener does not run.
 */
class CountingProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var currentProgress: Int = 0
        set(value) {
            // Out-of-range values are clamped, e.g. 130 draws as 100 and -5 as 0, and every set
            // redraws.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private var animator: ValueAnimator? = null
    private val strokeWidth = 2f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CountingProgress.strokeWidth
        // Alpha 77 of 255 makes the track about 30% opaque white.
        color = Color.argb(77, 255, 255, 255)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CountingProgress.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val oval = RectF()

    fun setProgress(progress: Int, listener: Animator.AnimatorListener) {
        // Any running animation is dropped silently first, so only the newest listener hears an
        // end.
        cancelAnimation()
        // Starts from the value shown now, so an interrupted animation continues from where it
        // stopped.
        animator = ValueAnimator.ofInt(currentProgress, progress.coerceIn(0, 100)).apply {
            duration = 200
            addUpdateListener { currentProgress = it.animatedValue as Int }
            addListener(listener)
            start()
        }
    }

    fun cancelAnimation() {
        animator?.let {
            // Listeners are removed before cancel, so cancel delivers no cancel or end callback to
            // them.
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insets by half the stroke so the ring's outer edge stays inside the padded area.
        val half = strokeWidth / 2
        oval.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // Starts at the top (-90°) and runs clockwise 3.6° per point, so 25 sweeps 90°.
        canvas.drawArc(oval, -90f, 360f * currentProgress / 100, false, progressPaint)
    }
}
