/*
 * Zero-argument callback that resets one received-image row to its not-loaded state.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.databinding.ItemChatLeftImageMessageBinding
import icu.bestie.mage.utils.isVisible

/**
 * Marks the message image as not loaded and hides its loading indicator. The binder must be an
 * ItemChatLeftImageMessageBinding.
 */
internal class LeftImageUnloaded(
    private val item: ChatMessageBean,
    private val binder: ViewDataBinding
) : Function0<Unit> {
    override fun invoke() {
        // The flag is kept on the message bean, so it outlasts the row's views.
        item.isImageLoaded = false
        (binder as ItemChatLeftImageMessageBinding).aviLoading.isVisible = false
    }
}
