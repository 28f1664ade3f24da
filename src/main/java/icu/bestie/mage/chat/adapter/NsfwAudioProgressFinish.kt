/*
 * Completion callback for nsfw audio playback that animates the row's ring to 100 and passes the
 * adapter and binding on to NsfwAudioFinishListener for the cleanup.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding
import icu.bestie.mage.databinding.ItemChatNsfwMessageBinding

internal class NsfwAudioProgressFinish(
    private val binder: ViewDataBinding,
    private val adapter: ChatAdapter
) : Function0<Unit> {
    /**
     * Playback end. It fills the progress to 100, and the listener clears playing state after that
     * animation.
     */
    override fun invoke() {
        (binder as ItemChatNsfwMessageBinding).countingProgress
            .setProgress(100, NsfwAudioFinishListener(adapter, binder))
    }
}
