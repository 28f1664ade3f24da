/*
 * Handles a successful clear-chat response: shows a success toast, then broadcasts a tag so
 * subscribers can clear the chat screen layout.
 */
package icu.bestie.mage.chat

import com.drake.channel.sendTag
import icu.bestie.mage.R
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast

internal object ChatActivityClearChatCallback : ((TIResponse<Any>) -> Unit) {
    override fun invoke(it: TIResponse<Any>) {
        toast(getStringGeneral(R.string.str_clear_success))

        // The response body is not read. Only receivers listening for this exact tag react.
        sendTag("clear_chat_screen_layout")
    }
}
