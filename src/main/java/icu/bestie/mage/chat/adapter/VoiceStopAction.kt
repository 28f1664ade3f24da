/*
 * Stops voice playback when the user chooses to. It tells the adapter's listener, pauses the
 * shared player and resets the row's playing views.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding
import icu.bestie.mage.utils.AudioPlaybackUtil

class VoiceStopAction(private val adapter: ChatAdapter, private val binder: ViewDataBinding) :
    () -> Unit {
    override fun invoke() {
        adapter.itemVoiceClick?.invoke(false)
        AudioPlaybackUtil.pauseMusic()
        adapter.resetPlayingState(binder)
    }
}
