/*
 * Runs when playback on a left-side audio row finishes. It animates the ring to 100, and cleanup
 * waits for that animation.
 */
package icu.bestie.mage.chat.adapter

import android.animation.Animator

import androidx.databinding.ViewDataBinding

import icu.bestie.mage.databinding.ItemChatLeftAudioOfflineMessageBinding

internal class LeftAudioProgressFinish(
    private val binder: ViewDataBinding,
    private val adapter: ChatAdapter
) : () -> Unit {

    override fun invoke() {
        (binder as ItemChatLeftAudioOfflineMessageBinding).countingProgress.setProgress(
            100,
            object : Animator.AnimatorListener {
                // Only the end callback acts. In order, it tells the voice listener that playback
                // stopped, restores the row through the adapter and clears currentPlayingHolder,
                // so the ring visibly reaches full before the UI resets.
                override fun onAnimationEnd(animation: Animator) {
                    adapter.itemVoiceClick?.invoke(false)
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
