/*
 * Runs when a left-side image row loads successfully. It logs at error level, marks the message's
 * image as loaded and hides the loading indicator.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.LogUtils

import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.databinding.ItemChatLeftImageMessageBinding
import icu.bestie.mage.utils.isVisible

internal class LeftImageLoaded(
    private val message: ChatMessageBean,
    private val binder: ViewDataBinding
) : () -> Unit {

    override fun invoke() {
        LogUtils.e("dao==>加载图片成功binder.aviLoading.isVisible = false")
        // The flag is set on the message bean, so the state is kept with the data, not the view.
        message.isImageLoaded = true
        (binder as ItemChatLeftImageMessageBinding).aviLoading.isVisible = false
    }
}
