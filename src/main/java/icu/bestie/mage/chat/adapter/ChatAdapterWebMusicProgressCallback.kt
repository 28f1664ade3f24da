package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding

/**
 * Playback position of a pulled voice reply in a left message row, shown on its progress ring as
 * [VoiceProgressUpdateAction] does.
 */
internal class ChatAdapterWebMusicProgressCallback(binder: ViewDataBinding) :
    (Int, Int) -> Unit by VoiceProgressUpdateAction(binder)
