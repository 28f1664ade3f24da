/*
 * Animator listener that clears a nsfw audio row's playing state when its last progress animation
 * ends; the other three callbacks do nothing.
 */
package icu.bestie.mage.chat.adapter

import android.animation.Animator
import androidx.databinding.ViewDataBinding

internal class NsfwAudioFinishListener(
    private val adapter: ChatAdapter,
    private val binder: ViewDataBinding
) : Animator.AnimatorListener {

    /**
     * When the fill-to-100 animation ends, playback is reported as stopped, the item view is
     * reset, and the adapter drops its playing holder.
     */
    override fun onAnimationEnd(animation: Animator) {
        // Listeners hear false before the row is reset, and the adapter's playing holder is
        // cleared last.
        adapter.itemVoiceClick?.invoke(false)
        adapter.resetPlayingState(binder)
        adapter.currentPlayingHolder = null
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
}
