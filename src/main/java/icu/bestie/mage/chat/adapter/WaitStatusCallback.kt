/*
 * Handles a wait-status response for a left-side waiting row. An active status posts
 * "chat_change". Any other status shows the scaled wait time, passes wait_count to the adapter's
 * itemWaitClick and schedules another check.
 */
package icu.bestie.mage.chat.adapter

import com.drake.channel.sendTag

import icu.bestie.mage.R
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.bean.UserChatWaitStatus
import icu.bestie.mage.databinding.ItemChatLeftWaitingMessageBinding
import icu.bestie.mage.utils.ContextTools

internal class WaitStatusCallback(
    private val binder: ItemChatLeftWaitingMessageBinding,
    private val adapter: ChatAdapter
) : (TIResponse<UserChatWaitStatus>) -> Unit {

    override fun invoke(response: TIResponse<UserChatWaitStatus>) {

        if (response.data.isActive) {
            sendTag("chat_change")
        } else {
            var time = response.data.wait_time.toInt()
            // Values below 60 show as 1; the rest are divided by 60 with integer division. So 59
            // gives 1, 60 gives 1, 150 gives 2 and 3600 gives 60.
            if (time < 60) {
                time = 1
            } else {
                time /= 60
            }

            binder.tvWaitingContent.text = ContextTools.context.getString(
                R.string.str_sharing_compute_power_hot, time.toString()
            )
            adapter.itemWaitClick.invoke(response.data.wait_count)
            // Poll the wait status again after five seconds
            binder.root.postDelayed({
                adapter.checkWaitStatus(binder)
            }, 5000)
        }
    }
}
