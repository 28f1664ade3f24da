/*
 * Handles a successful modify response: shows a toast and then reloads the chat from the activity.
 */
package icu.bestie.mage.chat

import icu.bestie.mage.R
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast

internal class ChatActivityInitRecycleViewCallback(
    private val activity: ChatActivity
) : ((TIResponse<Any>) -> Unit) {
    override fun invoke(it: TIResponse<Any>) {
        toast(getStringGeneral(R.string.str_modify_success))

        // The reload goes through loadData, so the list is rebuilt by the same paging callback as
        // any other load.
        activity.loadData()
    }
}
