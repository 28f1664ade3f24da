/*
 * Start-of-playback callback for a nsfw audio message row, switching it from its loading look to
 * its playing look.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding
import icu.bestie.mage.databinding.ItemChatNsfwMessageBinding
import icu.bestie.mage.utils.isVisible

internal class NsfwAudioPlayStart(
    private val adapter: ChatAdapter,
    private val binder: ViewDataBinding
) : Function0<Unit> {
    /**
     * Playback start. It reports true to itemVoiceClick, shows the progress ring, and swaps the
     * loading spinner for the playing indicator. It also hides the play icon.
     */
    override fun invoke() {
        adapter.itemVoiceClick?.invoke(true)
        (binder as ItemChatNsfwMessageBinding).countingProgress.isVisible = true

        binder.aviPlayAudioLoading.smoothToHide()

        // Showing only when hidden keeps a repeated start from re-running the indicator's show.
        if (!binder.aviPlayAudio.isVisible) {
            binder.aviPlayAudio.smoothToShow()
        }

        binder.imagePlay.isVisible = false
    }
}
