/*
 * Response handler that shows the report popup for one chat message, built from the returned like
 * config.
 */
package icu.bestie.mage.chat.adapter

import com.lxj.xpopup.XPopup
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.bean.DoLikeConfigBean
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.main.dialog.ReportChatPopup

/**
 * Same popup as the Like variant but without the trailing true argument. The cast throws unless
 * itemData is a ChatMessageBean.
 */
internal class NsfwReportConfigHandler(
    private val adapter: ChatAdapter,
    private val itemData: Any
) : Function1<TIResponse<DoLikeConfigBean>, Unit> {
    override fun invoke(response: TIResponse<DoLikeConfigBean>) {
        // The popup is destroyed on dismiss and closes on an outside touch, so each response
        // builds a new instance.
        XPopup.Builder(adapter.context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(ReportChatPopup(adapter.context, response.data, (itemData as ChatMessageBean).uuid))
            .show()
    }
}
