/*
 * Handles a tap on a left-side message's hidden inner monologue. If the logged-in user has it
 * locked, it shows a limits popup tied to the message's bot model. Otherwise, for a monologue not
 * yet opened, it reports the click to the server. After that call succeeds, it removes the blur,
 * marks the message as opened and refreshes the user info.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.bean.DoReportRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.databinding.ItemChatLeftMessageBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.dialog.ChatLimitsPopup
import icu.bestie.mage.utils.setVisible

class InternalMonologClickAction(
    private val adapter: ChatAdapter, private val item: ChatMessageBean,
    private val binder: ViewDataBinding
) : () -> Unit {
    override fun invoke() {
        val loginUser = TIUserManager.getLoginUser()
        // With no logged-in user the tap does nothing.
        if (loginUser != null) {
            // Only the exact string "1" counts as locked; any other value, null included, takes
            // the reveal path.
            if (loginUser.locked_internal_monolog == "1") {
                XPopup.Builder(adapter.context)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .dismissOnTouchOutside(true)
                    .asCustom(ChatLimitsPopup(adapter.context, true, modelUuid = item.bot_model_uuid ?: ""))
                    .show()
            } else {
                // The check skips the report call when the monologue is already open, so the same
                // message is reported once at most, as long as the bean keeps its flag.
                if (!item.isOpenInternalMonolog) {
                    val doReportRequest =
                        DoReportRequest(
                            "bestie",
                            "chat_message",
                            item.uuid,
                            "click_internal_monolog"
                        )
                    // The views are unblurred only in the success callback, so a failed report
                    // leaves the monologue hidden.
                    apiService.doReport(doReportRequest).enqueueWithCallback {
                        (binder as ItemChatLeftMessageBinding).blurInternalMonologView.setVisible(
                            false
                        )
                        binder.tvClickToSeeThoughts.setVisible(
                            false
                        )
                        // Setting the flag on the bean keeps it open when the row is bound again,
                        // and it blocks a second report.
                        item.isOpenInternalMonolog = true
                        // The user info is reloaded after the server records the click, which
                        // brings lock-related fields such as locked_internal_monolog up to date.
                        TIUserManager.refreshUserInfo()
                    }
                }
            }
        }
    }
}
