/*
 * Tap handler for a blurred chat message that either blocks an overdrafted one behind the limits
 * popup or forwards the tap to the adapter.
 */
package icu.bestie.mage.chat.adapter

import com.lxj.xpopup.XPopup
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.main.dialog.ChatLimitsPopup

internal class BlurClickAction(
    private val itemData: Any,
    private val adapter: ChatAdapter,
    private val item: ChatMessageBean
) : Function0<Unit> {
    override fun invoke() {
        // Overdrafted messages show the limits popup and stop there, and all others go to
        // nsfwClick. The check reads itemData, while the uuid comes from item.
        if ((itemData as ChatMessageBean).isOverdraft) {
            XPopup.Builder(adapter.context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .asCustom(ChatLimitsPopup(adapter.context, true, false, item.bot_model_uuid ?: ""))
                .show()
            // Returning here keeps nsfwClick from also firing for an overdrafted message.
            return
        }
        adapter.nsfwClick?.invoke()
    }
}
