/*
 * Runs when a right-side image row fails to load. It clears the loaded flag but still hides the
 * indicator.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding

import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.databinding.ItemChatRightMessageBinding
import icu.bestie.mage.utils.isVisible

internal class RightImageUnloaded(
    private val message: ChatMessageBean,
    private val binder: ViewDataBinding
) : () -> Unit {

    override fun invoke() {
        // The indicator is hidden on both outcomes, so only this flag on the message separates a
        // failed load from a successful one.
        message.isImageLoaded = false
        (binder as ItemChatRightMessageBinding).aviLoading.isVisible = false
    }
}
