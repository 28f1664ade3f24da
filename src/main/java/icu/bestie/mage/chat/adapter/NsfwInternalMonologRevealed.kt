/*
 * Response handler for one message's monolog report; it ignores the response and changes only the
 * row and bean it was built with.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.databinding.ItemChatNsfwMessageBinding
import icu.bestie.mage.utils.isVisible

/**
 * Callback for the monolog-click report. It uncovers the blurred thoughts, marks the message open,
 * then reloads the user info that the locked check reads.
 */
internal class NsfwInternalMonologRevealed(
    private val binder: ViewDataBinding,
    private val item: ChatMessageBean
) : Function1<TIResponse<Any>, Unit> {
    override fun invoke(response: TIResponse<Any>) {
        (binder as ItemChatNsfwMessageBinding).blurInternalMonologView.isVisible = false

        binder.tvClickToSeeThoughts.isVisible = false

        item.isOpenInternalMonolog = true

        // The refresh is asynchronous, so locked_internal_monolog keeps its old stored value until
        // the profile callback stores the new user.
        TIUserManager.refreshUserInfo()
    }
}
