/*
 * Runs when a right-side image row loads. It marks the message's image as loaded and hides the
 * loading indicator; it casts to ItemChatRightMessageBinding.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding

import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.databinding.ItemChatRightMessageBinding
import icu.bestie.mage.utils.isVisible

internal class RightImageLoaded(
    private val message: ChatMessageBean,
    private val binder: ViewDataBinding
) : () -> Unit {

    override fun invoke() {
        message.isImageLoaded = true
        (binder as ItemChatRightMessageBinding).aviLoading.isVisible = false
    }
}
