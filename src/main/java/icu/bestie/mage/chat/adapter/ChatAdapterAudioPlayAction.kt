/*
 * Click handler for one audio message row. It stops playback on any other row, marks this row as
 * the one playing, shows a loading spinner and hides the play icon. It then requests this
 * message's audio as mp3 and hands the reply to ChatAdapterAudioPullCallback. binder must be an
 * ItemChatLeftMessageBinding and itemData a ChatMessageBean, or the casts throw.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding

import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.bean.PullChatMessageAudioRequest
import icu.bestie.mage.databinding.ItemChatLeftMessageBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.utils.isVisible

internal class ChatAdapterAudioPlayAction(
    private val adapter: ChatAdapter,
    val binder: ViewDataBinding,
    val itemData: Any
) : () -> Unit {
    override fun invoke() {
        // Only a different row is reset; tapping the row that is already playing keeps its state
        // and requests the audio again.
        adapter.currentPlayingHolder?.let {
            if (it != binder)
                adapter.resetPlayingState(it)
        }
        adapter.currentPlayingHolder = binder
        (binder as ItemChatLeftMessageBinding).aviPlayAudioLoading.smoothToShow()
        if (!binder.aviPlayAudio.isVisible)
            binder.aviPlayAudio.smoothToHide()
        binder.imagePlay.isVisible = false
        apiService.pullChatMessageAudio(PullChatMessageAudioRequest((itemData as ChatMessageBean).uuid,
            "mp3")).enqueueWithCallback(ChatAdapterAudioPullCallback(adapter,binder))
    }
}
