/*
 * Receives the audio reply for one row and starts streaming its audio_url. The start, end and
 * progress callbacks are all bound to the same row binding, and the start and end ones also get
 * the adapter.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding

import icu.bestie.mage.bean.ChatMessageAudioBean
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.utils.AudioPlaybackUtil

internal class ChatAdapterAudioPullCallback(private val adapter: ChatAdapter, private val binder:ViewDataBinding) :
    (TIResponse<ChatMessageAudioBean>) -> Unit {
    override fun invoke(it: TIResponse<ChatMessageAudioBean>) {
        AudioPlaybackUtil.playWebMusic(
            it.data.audio_url,
            ChatAdapterWebMusicStartCallback(adapter, binder),
            ChatAdapterWebMusicEndCallback(binder, adapter),
            ChatAdapterWebMusicProgressCallback(binder)
        )
    }
}
