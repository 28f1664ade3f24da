/*
 * Handles the server reply to a request to start an audio chat room for ChatActivity. After the
 * base onExecuted, the loading indicator is stopped. Code 2000 switches the screen to voice chat.
 * It initialises the voice chat view with the returned room uuid, enables voice chat on the Live2D
 * manager, and swaps which layouts are visible. It then sets the Pro and time labels by membership
 * level and starts the countdown. Codes 40215 and 40216 first run the base handling. Then 40215
 * shows the chat-limits popup and 40216 shows a voice-chat restriction message.
 */
package icu.bestie.mage.chat

import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import icu.bestie.mage.R
import icu.bestie.mage.bean.ChatLiveRoomBean
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.http.AXRetrofitCallback
import icu.bestie.mage.main.dialog.ChatLimitsPopup
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible
import retrofit2.Call

class StartAudioChatRoomCallback(private val activity: ChatActivity) :
    AXRetrofitCallback<TIResponse<ChatLiveRoomBean>>() {

    override fun onExecuted(call: Call<TIResponse<ChatLiveRoomBean>>) {
        super.onExecuted(call)
        Loader.stopLoading()
    }

    override fun onRspCode2000(rsp: TIResponse<ChatLiveRoomBean>) {
        // When chatListBean or the room uuid is null, empty strings are passed instead.
        activity.binding.voiceChatView.initChat(
            activity.path,
            activity.modelUuid,
            activity.chatListBean?.uuid.orEmpty(),
            activity.chatListBean?.bot_model_uuid.orEmpty(),
            true,
            rsp.data?.room_uuid.orEmpty()
        )

        activity.delegate.view.live2DManager.setVoiceChat(true)

        activity.binding.linearLayout.setVisible(false)
        activity.binding.bottomActionContainer.setVisible(false)
        activity.binding.voiceChatView.setVisible(true)
        activity.binding.usuallyChatGroup.setVisible(false)

        // The Pro label shows only for non-members, and the time label is hidden for deluxe
        // members.
        activity.binding.tvPro.setVisible(!TIUserManager.isMember())
        activity.binding.tvTime.setVisible(!TIUserManager.isDeluxeMember())
        // Clears all four compound drawables of the time label.
        activity.binding.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )

        // A missing value counts as "0", so the countdown starts at zero, and "90" gives 90. A
        // non-numeric string makes toInt throw.
        activity.remainingChatSeconds = (rsp.extra?.left_equity_unix ?: "0").toInt()
        activity.startVoiceChatCountDown()
    }

    override fun onRspCode40215(rsp: TIResponse<ChatLiveRoomBean>) {
        super.onRspCode40215(rsp)

        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                ChatLimitsPopup(
                    activity,
                    true,
                    modelUuid = activity.chatListBean?.bot_model_uuid.orEmpty()
                )
            )
            .show()
    }

    override fun onRspCode40216(rsp: TIResponse<ChatLiveRoomBean>) {
        super.onRspCode40216(rsp)

        QMUIDialog.MessageDialogBuilder(activity)
            .setMessage(getStringGeneral(R.string.str_voice_chat_restriction))
            .addAction(
                getStringGeneral(R.string.str_confirm)
            ) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
