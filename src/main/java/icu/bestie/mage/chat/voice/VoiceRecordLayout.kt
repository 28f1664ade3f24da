/*
 * Presents a press-and-hold voice recording bar. A press on this layout shows a panel with a
 * pulsing red dot, a running mm:ss timer, a slide hint and a white circle, and reports start,
 * cancel or finish through RecordCallback. Touch events drive everything: ACTION_DOWN starts,
 * ACTION_MOVE turns leftward drag into a 0–1 cancel progress that moves, shrinks and fades the UI,
 * and release cancels at full progress or finishes otherwise. The isRecording flag is shared with
 * a self-reposting one-second timer, which stops once either end path clears it. Both end paths
 * fade the panel out and then reset all transient view state.
 */
package icu.bestie.mage.chat.voice

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import icu.bestie.mage.R

@SuppressLint("ClickableViewAccessibility", "ViewConstructor")
class VoiceRecordLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    // 录音面板创建
    private val recordPanel = FrameLayout(context).apply {
        background = GradientDrawable().apply {
            setColor(context.getColor(R.color.skin_content_theme_color_1))
            cornerRadius = 0f
        }
    }
    
    /**
     * Horizontal row holding the dot and the timer text, placed at the panel's start edge by
     * setupViews.
     */
    private val timeContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    
    private val recordTimeText = TextView(context).apply {
        textSize = 16f
        setTextColor(Color.WHITE)
        setPadding(dp(6f), 0, 0, 0)
    }
    
    private val recordDot = View(context).apply {
        background = GradientDrawable().apply {
            setColor(Color.RED)
            shape = GradientDrawable.OVAL
        }
    }
    
    private val slideText = TextView(context).apply {
        textSize = 16f
        setTextColor(Color.WHITE)
        text = "← 滑动取消"
        gravity = Gravity.CENTER
    }
    
    /**
     * Its translationX and scale follow the slide during a drag, and resetView restores them
     * afterward.
     */
    private val recordCircle = View(context).apply {
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            shape = GradientDrawable.OVAL
        }
    }
    
    private var moveX = 0f
    private var moveY = 0f
    private var slideToCancelProgress = 0f
    /**
     * Leftward drag in pixels that counts as full cancel progress; at density 2 this is 160 px.
     */
    private var distCanMove = dp(80f)
    private var recordCircleScale = 0f
    /**
     * Read by the timer runnable: while true it keeps re-posting itself, and cancel or finish
     * clear it to stop the loop.
     */
    private var isRecording = false
    private var dotAnimator: ValueAnimator? = null
    private var lockAnimator: ValueAnimator? = null

    init {
        setupViews()
        // Panel hidden until startRecording; cancel and finish hide it again once the fade completes.
        recordPanel.visibility = View.GONE
    }

    private fun setupViews() {
        // 设置录音面板布局
        addView(recordPanel, LayoutParams(LayoutParams.MATCH_PARENT, dp(50f)).apply {
            setMargins(dp(0f), 0, dp(0f), dp(0f))
        })
        
        // 设置时间和录音点
        timeContainer.addView(recordDot, LinearLayout.LayoutParams(dp(10f), dp(10f)))
        timeContainer.addView(recordTimeText)
        recordPanel.addView(timeContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            marginStart = dp(16f)
        })
        
        recordPanel.addView(slideText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })
        
        // 录音按钮
        recordPanel.addView(recordCircle, LayoutParams(dp(50f), dp(50f)).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            marginEnd = dp(16f)
        })
    }

    private var startX = 0f
    private var startY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates give offsets that do not depend on this view's own
                // position.
                startX = event.rawX
                startY = event.rawY
                moveX = 0f
                moveY = 0f
                startRecording()
                // Returning true on ACTION_DOWN is what makes the framework deliver the later MOVE
                // and UP events to this view.
                return true
            }
            
            MotionEvent.ACTION_MOVE -> {
                // Only leftward movement counts: with distCanMove at 160 px, moveX -80 gives
                // progress 0.5, -200 clamps to 1, and any rightward drag clamps to 0.
                moveX = event.rawX - startX
                moveY = event.rawY - startY
                
                // 计算滑动进度
                slideToCancelProgress = (-moveX / distCanMove).coerceIn(0f, 1f)
                
                // 更新UI
                updateRecordingUI()
                
                return true
            }
            
            // ACTION_CANCEL is handled like a release, so an interrupted gesture below full
            // progress ends as a finish, not a cancel.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (slideToCancelProgress >= 1f) {
                    cancelRecording()
                } else {
                    finishRecording()
                }
                return true
            }
        }
        // Other actions, such as extra pointers, fall back to the default FrameLayout handling.
        return super.onTouchEvent(event)
    }

    /**
     * Maps progress onto the UI: at 0.5 the circle scales to 0.9 and the panel alpha drops to
     * 0.75; at 1 they reach 0.8 and 0.5. The circle's translationX follows the raw offset
     * unclamped, so it tracks the finger in either direction.
     */
    private fun updateRecordingUI() {
        // 移动录音按钮
        recordCircle.translationX = moveX
        
        // 缩小录音按钮
        recordCircleScale = 1f - (slideToCancelProgress * 0.2f)
        recordCircle.scaleX = recordCircleScale
        recordCircle.scaleY = recordCircleScale
        
        // 淡出录音面板
        val panelAlpha = 1f - (slideToCancelProgress * 0.5f)
        recordPanel.alpha = panelAlpha
        
        // Using the same threshold as the release check means the cancel hint shows exactly when
        // letting go would cancel.
        if (slideToCancelProgress >= 1f) {
            showCancelState()
        } else {
            showRecordingState()
        }
    }

    /**
     * Wall-clock start of the current recording, the base for the elapsed time shown by the timer.
     */
    private var startTime = 0L

    /**
     * Runs on every ACTION_DOWN: it makes the panel visible, fades it in from alpha 0 over 150 ms,
     * restarts the dot pulse and the timer, then notifies the callback.
     */
    private fun startRecording() {
        isRecording = true
        recordPanel.visibility = View.VISIBLE
        startTime = System.currentTimeMillis()
        
        // 录音按钮缩放动画
        recordCircle.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(150)
            .setInterpolator(DecelerateInterpolator())
            .start()
        
        // 显示录音面板
        recordPanel.alpha = 0f
        recordPanel.animate()
            .alpha(1f)
            .setDuration(150)
            .start()
        
        // 开始录音点动画
        startDotAnimation()
        
        // 开始计时
        startTimeUpdates()
        
        // 震动反馈
        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        
        // 通知开始录音
        recordCallback?.onStartRecord()
    }

    /**
     * Cancels any previous pulse first so repeated presses do not stack animators.
     * CycleInterpolator(1f) turns the fraction into one sine wave from -1 to 1 per second, so the
     * dot scale 0.8 + value * 0.2 swings between 0.6 and 1.0.
     */
    private fun startDotAnimation() {
        dotAnimator?.cancel()
        dotAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = CycleInterpolator(1f)
            addUpdateListener {
                val value = it.animatedValue as Float
                recordDot.scaleX = 0.8f + value * 0.2f
                recordDot.scaleY = 0.8f + value * 0.2f
            }
            start()
        }
    }

    private fun startTimeUpdates() {
        // Posted to run on the next pass of this view's message queue, then re-posts itself every
        // second while isRecording is true; the first false check ends the loop.
        post(object : Runnable {
            override fun run() {
                if (isRecording) {
                    val currentTime = System.currentTimeMillis()
                    // Whole seconds since start, truncated; 75,000 ms gives 75, shown below as
                    // 01:15.
                    val duration = (currentTime - startTime) / 1000
                    recordTimeText.text = String.format("%02d:%02d", duration / 60, duration % 60)
                    postDelayed(this, 1000)
                }
            }
        })
    }

    /**
     * The text check makes this run once per crossing into full progress, so the vibration and dot
     * burst do not repeat on every MOVE event.
     */
    private fun showCancelState() {
        if (slideText.text != "松开取消") {
            slideText.text = "松开取消"
            slideText.setTextColor(Color.RED)
            
            // 录音点动画
            recordDot.animate()
                .scaleX(1.5f)
                .scaleY(1.5f)
                .alpha(0f)
                .setDuration(150)
                .start()
            
            // 震动反馈
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }

    /**
     * Reverses showCancelState when the finger slides back below full progress, and does nothing
     * while the hint already shows the normal text.
     */
    private fun showRecordingState() {
        if (slideText.text != "← 滑动取消") {
            slideText.text = "← 滑动取消"
            slideText.setTextColor(Color.WHITE)
            
            recordDot.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(150)
                .start()
        }
    }

    /**
     * Clearing isRecording stops the timer at its next tick; the callback is notified at once,
     * while the panel is hidden and reset only after the 150 ms fade ends.
     */
    private fun cancelRecording() {
        isRecording = false
        recordPanel.animate()
            .alpha(0f)
            .setDuration(150)
            .withEndAction {
                recordPanel.visibility = View.GONE
                resetView()
            }
            .start()
        
        // 震动反馈
        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        
        recordCallback?.onCancelRecord()
    }

    /**
     * Same sequence as cancelRecording, differing only in reporting onFinishRecord.
     */
    private fun finishRecording() {
        isRecording = false
        recordPanel.animate()
            .alpha(0f)
            .setDuration(150)
            .withEndAction {
                recordPanel.visibility = View.GONE
                resetView()
            }
            .start()
        
        // 震动反馈
        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        
        recordCallback?.onFinishRecord()
    }

    /**
     * Returns every transient value and view property to its start state and stops the infinite
     * dot pulse and any pending property animations, so the next ACTION_DOWN begins from scratch.
     */
    private fun resetView() {
        moveX = 0f
        moveY = 0f
        slideToCancelProgress = 0f
        recordCircleScale = 0f
        
        recordCircle.translationX = 0f
        recordCircle.scaleX = 1f
        recordCircle.scaleY = 1f
        
        recordDot.scaleX = 1f
        recordDot.scaleY = 1f
        recordDot.alpha = 1f
        
        recordPanel.alpha = 1f
        
        slideText.text = "← 滑动取消"
        slideText.setTextColor(Color.WHITE)
        
        dotAnimator?.cancel()
        recordCircle.animate().cancel()
        recordDot.animate().cancel()
        recordPanel.animate().cancel()
    }

    /**
     * Stops the infinite dot pulse so it does not keep running after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dotAnimator?.cancel()
        lockAnimator?.cancel()
    }

    /**
     * Converts dp to pixels, truncating: 50 dp at density 2.75 is 137.5 and becomes 137.
     */
    private fun dp(value: Float): Int {
        return (value * context.resources.displayMetrics.density).toInt()
    }

    /**
     * On release, one of onCancelRecord or onFinishRecord is sent, chosen by the slide progress.
     */
    interface RecordCallback {
        fun onStartRecord()
        fun onCancelRecord()
        fun onFinishRecord()
    }

    /**
     * Null until setRecordCallback is called; the safe calls mean start, cancel and finish events
     * simply go unreported until then.
     */
    private var recordCallback: RecordCallback? = null

    fun setRecordCallback(callback: RecordCallback) {
        this.recordCallback = callback
    }
}
