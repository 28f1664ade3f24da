package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding

/**
 * End of a pulled voice reply's playback in a left message row: the ring fills to 100 and the row
 * is reset, as [VoiceProgressAction] does.
 */
internal class ChatAdapterWebMusicEndCallback(binder: ViewDataBinding, adapter: ChatAdapter) :
    () -> Unit by VoiceProgressAction(binder, adapter)
