/*
 * Runs when playback on a right-side audio row finishes. It animates the ring to 100 and defers
 * cleanup to the animation's end.
 */
package icu.bestie.mage.chat.adapter

import android.animation.Animator

import androidx.databinding.ViewDataBinding

import icu.bestie.mage.databinding.ItemChatRightAudioOfflineMessageBinding

internal class RightAudioProgressFinish(
    private val binder: ViewDataBinding,
    private val adapter: ChatAdapter
) : () -> Unit {

    override fun invoke() {
        (binder as ItemChatRightAudioOfflineMessageBinding).countingProgress.setProgress(
            100,
            object : Animator.AnimatorListener {
                // Reset and clearing wait for the fill animation to end, so the ring shows full
                // before the row returns to its idle look. Unlike the left side, no voice listener
                // is notified.
                override fun onAnimationEnd(animation: Animator) {
                    // 恢复UI
                    adapter.resetPlayingState(binder)
                    adapter.currentPlayingHolder = null // 播放器完成时重置当前播放持
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}


            }
        )
    }
}
