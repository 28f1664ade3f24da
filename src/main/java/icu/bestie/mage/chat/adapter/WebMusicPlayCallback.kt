/*
 * Receives the audio lookup response and starts streaming its URL through the shared player. It
 * passes in this row's start, finish and progress actions, each built with the same adapter and
 * binding.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding
import icu.bestie.mage.bean.ChatMessageAudioBean
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.utils.AudioPlaybackUtil

class WebMusicPlayCallback(private val adapter: ChatAdapter, private val binder: ViewDataBinding) :
    Function1<TIResponse<ChatMessageAudioBean>, Unit> {
    override fun invoke(it: TIResponse<ChatMessageAudioBean>) {
        // it.data is read without a null check, and all three callbacks refer to the binding given
        // here, so the updates go to that row.
        AudioPlaybackUtil.playWebMusic(
            it.data.audio_url, VoicePlayStartAction(adapter, binder),
            VoiceProgressAction(binder, adapter), VoiceProgressUpdateAction(binder)
        )
    }
}
