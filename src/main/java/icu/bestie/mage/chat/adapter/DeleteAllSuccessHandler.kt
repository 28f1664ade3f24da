/*
 * Runs when a delete-all request succeeds. The response body is ignored: it toasts the
 * delete-success string and posts the "chat_change" tag through the Channel event bus.
 */
package icu.bestie.mage.chat.adapter

import com.drake.channel.sendTag

import icu.bestie.mage.R
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast

internal object DeleteAllSuccessHandler : (TIResponse<Any>) -> Unit {

    override fun invoke(it: TIResponse<Any>) {
        getStringGeneral(R.string.str_delete_successful).toast()
        sendTag("chat_change")
    }
}
