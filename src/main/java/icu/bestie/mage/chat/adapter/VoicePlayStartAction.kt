/*
 * Switches a left-side message row into its playing state when playback starts: it tells the
 * adapter's listener, shows the progress ring, swaps the loading indicator for the playing one and
 * hides the play icon.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding
import icu.bestie.mage.databinding.ItemChatLeftMessageBinding
import icu.bestie.mage.utils.isVisible
import icu.bestie.mage.utils.setVisible

class VoicePlayStartAction(private val adapter: ChatAdapter, private val binder: ViewDataBinding) :
    () -> Unit {
    override fun invoke() {
        adapter.itemVoiceClick?.invoke(true)
        (binder as ItemChatLeftMessageBinding).countingProgress.setVisible(true)
        binder.aviPlayAudioLoading.smoothToHide()
        // smoothToShow is skipped when the indicator is already visible, so a repeated start call
        // doesn't restart its animation.
        if (binder.aviPlayAudio.isVisible == false) {
            binder.aviPlayAudio.smoothToShow()
        }
        binder.imagePlay.setVisible(false)
    }
}
