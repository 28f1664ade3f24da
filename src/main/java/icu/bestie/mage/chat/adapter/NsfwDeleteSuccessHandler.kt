/*
 * Stateless singleton shared as a delete success callback; it ignores the response and shows the
 * toast before posting the tag.
 */
package icu.bestie.mage.chat.adapter

import com.drake.channel.sendTag
import icu.bestie.mage.R
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast

/**
 * Shared delete callback. It toasts success, then posts the chat_change tag to any subscriber.
 */
internal object NsfwDeleteSuccessHandler : Function1<TIResponse<Any>, Unit> {

    override fun invoke(response: TIResponse<Any>) {
        getStringGeneral(R.string.str_delete_successful).toast()
        sendTag("chat_change")
    }
}
