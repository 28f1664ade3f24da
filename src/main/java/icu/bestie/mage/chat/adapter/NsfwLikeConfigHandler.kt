/*
 * Response handler that opens a report popup for one chat message from a fetched like config.
 */
package icu.bestie.mage.chat.adapter

import com.lxj.xpopup.XPopup
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.bean.DoLikeConfigBean
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.main.dialog.ReportChatPopup

/**
 * Opens the report popup with the returned like config. It differs from the Report variant only by
 * the trailing true. itemData must be a ChatMessageBean.
 */
internal class NsfwLikeConfigHandler(
    private val adapter: ChatAdapter,
    private val itemData: Any
) : Function1<TIResponse<DoLikeConfigBean>, Unit> {
    override fun invoke(response: TIResponse<DoLikeConfigBean>) {
        // The cast runs when the response arrives, not at construction, so a wrong itemData fails
        // only then; response.data goes to the popup unchecked.
        XPopup.Builder(adapter.context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(ReportChatPopup(adapter.context, response.data, (itemData as ChatMessageBean).uuid, true))
            .show()
    }
}
