/*
 * Handles the response to a voice chat room request. On code 2000 it switches the activity from
 * text chat to video chat and starts the call with the returned channel and token. It also loads
 * the remaining time and starts the countdown. Codes 40215 and 40216 show a purchase popup and a
 * restriction dialog. onExecuted always stops the loading indicator.
 */
package icu.bestie.mage.chat

import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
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

class ChatActivityOnGrantedCallback internal constructor(
    private val activity: ChatActivity
) : AXRetrofitCallback<TIResponse<ChatRoomBean>>() {
    override fun onExecuted(call: Call<TIResponse<ChatRoomBean>>) {
        super.onExecuted(call)

        // The loader is stopped after the base handling, whatever the response code.
        Loader.stopLoading()
    }

    override fun onRspCode2000(rsp: TIResponse<ChatRoomBean>) {
        // The text chat areas are hidden before the video chat view is shown.
        activity.binding.linearLayout.setVisible(false)
        activity.binding.bottomActionContainer.setVisible(false)

        activity.binding.videoChatView.setVisible(true)
        activity.binding.usuallyChatGroup.setVisible(false)
        // The tvPro badge is shown only to non-members, and tvTime is hidden only for deluxe
        // members.
        if (TIUserManager.isMember()) {
            activity.binding.tvPro.setVisible(false)
        } else {
            activity.binding.tvPro.setVisible(true)
        }

        if(TIUserManager.isDeluxeMember()){
            activity.binding.tvTime.setVisible(false)
        }else{
            activity.binding.tvTime.setVisible(true)
        }
        activity.binding.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(activity, R.drawable.icon_add),
            null, null, null
        )

        val handler = Handler(Looper.getMainLooper())
        // The chat is initialised 100 ms later on the main looper. If chatListBean is null, an
        // empty uuid is passed. The Live2D surface is resized to one pixel larger than the screen
        // in each dimension.
        handler.postDelayed({
            activity.binding.videoChatView.initChat(
                activity.chatListBean?.uuid ?: "",
                rsp.data.channel,
                rsp.data.token
            )
            activity.delegate.view.live2DManager.setVoiceChat(true)
            activity.delegate.onSurfaceChanged(
                ScreenUtils.getScreenWidth() + 1,
                ScreenUtils.getScreenHeight() + 1
            )
        }, 100)

        // A null left_equity_unix counts as 0 seconds. A non-numeric value makes toInt throw.
        activity.remainingChatSeconds = (rsp.data.left_equity_unix ?: "0").toInt()

        // The countdown starts right away, before the delayed chat initialisation runs.
        activity.startVoiceChatCountDown(false)
    }

    override fun onRspCode40215(rsp: TIResponse<ChatRoomBean>) {
        super.onRspCode40215(rsp)

        // isDestroyOnDismiss(false) keeps the popup instance after it is dismissed.
        XPopup.Builder(activity).isDestroyOnDismiss(false)
            .asCustom(AddingAmountPackPopup(activity))
            .show()
    }

    override fun onRspCode40216(rsp: TIResponse<ChatRoomBean>) {
        super.onRspCode40216(rsp)

        // The only action closes the dialog and nothing else.
        QMUIDialog.MessageDialogBuilder(activity)
            .setMessage(getStringGeneral(R.string.str_voice_chat_restriction))
            .addAction(
                getStringGeneral(R.string.str_confirm)
            ) { dialog, index ->
                dialog.dismiss()
            }
            .show()
    }
}
