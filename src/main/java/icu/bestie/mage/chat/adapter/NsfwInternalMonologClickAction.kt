/*
 * Gates the reveal of a message's internal monolog: a locked user gets the limits popup, any other
 * logged-in user has the click reported, and the report's callback uncovers the thoughts.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.bean.DoReportRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.dialog.ChatLimitsPopup

internal class NsfwInternalMonologClickAction(
    private val adapter: ChatAdapter,
    private val item: ChatMessageBean,
    private val binder: ViewDataBinding
) : Function0<Unit> {
    /**
     * Reveals an item's internal monolog. Nothing happens when no user is logged in.
     */
    override fun invoke() {
        // Read once through TIUserManager, so the lock flag is whatever the last stored profile
        // held.
        val loginUser = TIUserManager.getLoginUser()
        if (loginUser != null) {
            // A locked internal monolog shows the limits popup instead of revealing it
            if (loginUser.locked_internal_monolog == "1") {
                XPopup.Builder(adapter.context)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(ChatLimitsPopup(adapter.context, true, false, item.bot_model_uuid ?: ""))
                    .show()
                return
            }

            // The reveal happens in the response callback, so the thoughts stay blurred until this
            // report call answers.
            apiService.doReport(
                DoReportRequest(
                    "bestie",
                    "chat_message",
                    item.uuid,
                    "click_internal_monolog"
                )
            ).enqueueWithCallback(NsfwInternalMonologRevealed(binder, item))
        }
    }
}
