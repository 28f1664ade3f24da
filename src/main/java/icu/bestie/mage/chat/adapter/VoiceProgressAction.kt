/*
 * Runs when playback finishes. It animates the row's progress ring to 100 and, once that animation
 * ends, tells the adapter that playback stopped and resets the row.
 */
package icu.bestie.mage.chat.adapter

import android.animation.Animator
import androidx.databinding.ViewDataBinding
import icu.bestie.mage.databinding.ItemChatLeftMessageBinding

class VoiceProgressAction(private val binder: ViewDataBinding, private val adapter: ChatAdapter) :
    () -> Unit {
    override fun invoke() {
        (binder as ItemChatLeftMessageBinding).countingProgress.setProgress(
            100,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // These steps wait for the animation to end, so the row isn't reset while the ring
                // is still filling. Clearing currentPlayingHolder last means the adapter no longer
                // treats any row as playing.
                override fun onAnimationEnd(animation: Animator) {
                    adapter.itemVoiceClick?.invoke(false)
                    adapter.resetPlayingState(binder)
                    adapter.currentPlayingHolder = null
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
    }
}
