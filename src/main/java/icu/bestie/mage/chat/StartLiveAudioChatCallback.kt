/*
 * Handles the response to a request that opens a live voice chat for a ChatActivity, writing
 * straight into that activity's views and fields. When the request finishes, the loading indicator
 * is stopped. On the success code, the returned channel and token go to the voice chat view, the
 * Live2D manager is put in voice mode, and the text-chat controls give way to the voice view. A
 * countdown then starts from the remaining seconds. Codes 40215 and 40216 instead show an
 * amount-pack popup or a restriction dialog.
 */
package icu.bestie.mage.chat

import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import icu.bestie.mage.R
import icu.bestie.mage.bean.ChatRoomBean
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.http.AXRetrofitCallback
import icu.bestie.mage.main.dialog.AddingAmountPackPopup
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible
import retrofit2.Call

class StartLiveAudioChatCallback(private val activity: ChatActivity) :
    AXRetrofitCallback<TIResponse<ChatRoomBean>>() {
    override fun onExecuted(call: Call<TIResponse<ChatRoomBean>>) {
        // The base handling runs first, then the loader is stopped.
        super.onExecuted(call)
        Loader.stopLoading()
    }

    override fun onRspCode2000(rsp: TIResponse<ChatRoomBean>) {
        // A missing remaining value is logged as "0".
        LogUtils.e("dao","==>${rsp.extra?.left_equity_unix?:"0"}")
        // Null ids, channel or token are passed as empty strings.
        activity.binding.voiceChatView.initChat(
            activity.path, activity.modelUuid, activity.chatListBean?.uuid ?: "",
            activity.chatListBean?.bot_model_uuid ?: "", false, "",
            rsp.data?.channel ?: "", rsp.data?.token ?: ""
        )
        activity.delegate.view.live2DManager.apply {
            voiceChat = true
        }
        activity.binding.linearLayout.setVisible(false)
        activity.binding.bottomActionContainer.setVisible(false)
        activity.binding.voiceChatView.setVisible(true)
        activity.binding.usuallyChatGroup.setVisible(false)
        // The pro label shows only for non-members, and the timer hides for deluxe members.
        activity.binding.tvPro.setVisible(!TIUserManager.isMember())
        activity.binding.tvTime.setVisible(!TIUserManager.isDeluxeMember())
        activity.binding.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null)

        // Unlike above, data must be non-null here or this throws, and a non-numeric value fails
        // toInt; for example "90" becomes 90, and a null value becomes 0.
        activity.remainingChatSeconds = (rsp.data!!.left_equity_unix?:"0").toInt()
        // The remaining seconds are stored before the countdown is started.
        activity.startVoiceChatCountDown()
    }

    override fun onRspCode40215(rsp: TIResponse<ChatRoomBean>) {
        super.onRspCode40215(rsp)
        // The popup is kept after dismissal rather than destroyed.
        XPopup.Builder(activity)
            .isDestroyOnDismiss(false)
            .asCustom(AddingAmountPackPopup(activity))
            .show()
    }

    override fun onRspCode40216(rsp: TIResponse<ChatRoomBean>) {
        super.onRspCode40216(rsp)
        QMUIDialog.MessageDialogBuilder(activity)
            .setMessage(getStringGeneral(R.string.str_voice_chat_restriction))
            .addAction(getStringGeneral(R.string.str_confirm)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
