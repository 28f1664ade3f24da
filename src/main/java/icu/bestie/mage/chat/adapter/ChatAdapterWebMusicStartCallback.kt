package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding

/**
 * Start of a pulled voice reply's playback in a left message row: the same steps as
 * [VoicePlayStartAction].
 */
internal class ChatAdapterWebMusicStartCallback(adapter: ChatAdapter, binder: ViewDataBinding) :
    () -> Unit by VoicePlayStartAction(adapter, binder)
