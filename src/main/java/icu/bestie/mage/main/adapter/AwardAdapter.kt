/*
 * Binds one award task per row: it styles the action button from the task's completion state and
 * routes button taps to navigation, copying a code to the clipboard, a claim request, or a
 * broadcast tag. The button label is set in stages. Completion state picks claimed, claim or
 * go-to-complete first. An unfinished invite_friends task then replaces that label with its invite
 * code. A successful claim refreshes user info through TIUserManager and sends the "award_change"
 * tag so whoever listens can reload the list. Share icons do no work here and hand the item to the
 * host's shareClick callback.
 */
package icu.bestie.mage.main.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.sendTag
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.AwardBean
import icu.bestie.mage.bean.DoTaskRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.databinding.ItemAwardBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LanguageType
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.inTypeFaceSong
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast

@ItemView(R.layout.item_award)
class AwardAdapter(
    val context: Context,
    val shareClick: (String, AwardBean) -> Unit
) :
    TemplateAdapter<ItemAwardBinding, AwardBean>(context) {
    companion object {
        const val TWITTER_PACKAGE_NAME = "com.twitter.android"
        const val TIKTOK_PACKAGE_NAME = "com.zhiliaoapp.musically"
        const val FACEBOOK_PACKAGE_NAME = "com.facebook.katana"
        const val INSTAGRAM_PACKAGE_NAME = "com.instagram.android"
    }

    /**
     * Falls back to "system" when no language has been stored, so the Arabic check below is false
     * in that case.
     */
    private fun getLocalLanguage(): String {
        return AppGlobal.get(GlobalKeys.LOCAL_LANGUAGE) ?: "system"
    }

    private fun setLocalLanguage(language: String) {
        AppGlobal.put(GlobalKeys.LOCAL_LANGUAGE, language)
    }

    @SuppressLint("SetTextI18n")
    override fun dataBindingValues(binder: ItemAwardBinding, position: Int, itemData: AwardBean) {
        binder.data = itemData
        // A "to_share" task shows the share row instead of the button until it is completed; after
        // that the button returns with the claimed label.
        binder.allShare.setVisible(itemData.action == "to_share")
        binder.btnToComplete.setVisible(itemData.action != "to_share" || itemData.completed_status)
        binder.imvX.setOnClickListener {
            shareClick.invoke("x", itemData)
        }
        // Example: completed_count 3 with task_target_count 3 and not yet claimed gives the claim
        // style; a count of 1 against a target of 3 gives go-to-complete.
        if (itemData.completed_status) {
            binder.btnToComplete.text = getStringGeneral(R.string.str_already_claimed)
            binder.btnToComplete.setTextColor(Color.parseColor("#6D6975"))
            binder.btnToComplete.setBackgroundResource(R.drawable.bg_award_go_and_finish)
        } else {
            //领取按钮
            if (itemData.completed_count >= itemData.task_target_count) {
                binder.btnToComplete.text = getStringGeneral(R.string.str_claim)
                binder.btnToComplete.setTextColor(Color.parseColor("#6F5552"))
                binder.btnToComplete.setBackgroundResource(R.drawable.bg_award_receive)
            } else {//去完成按钮
                binder.btnToComplete.text = getStringGeneral(R.string.str_go_to_complete)
                binder.btnToComplete.setTextColor(Color.parseColor("#6D6975"))
                binder.btnToComplete.setBackgroundResource(R.drawable.bg_award_go_and_finish)
            }
        }
        // Right-aligns the title only for Arabic when the title contains that fixed marker text;
        // every other case resets it to START, because recycled rows keep their old gravity.
        if (getLocalLanguage() == LanguageType.Arabic.type && itemData.title.contains("HeyBestie")) {
            binder.tvTitle.gravity = Gravity.END
        } else {
            binder.tvTitle.gravity = Gravity.START
        }
        binder.btnToComplete.inTypeFaceSong()
        // Runs after the state styling, so an unclaimed invite task shows its code in claim colors
        // whatever its counts are.
        if (!itemData.completed_status && itemData.task_type == "invite_friends") {
            binder.btnToComplete.text = itemData.invite_code
            binder.btnToComplete.setTextColor(Color.parseColor("#6F5552"))
            binder.btnToComplete.setBackgroundResource(R.drawable.bg_award_receive)
        }
        // A claimed task ignores taps. Branch order matters: both task-type checks come before the
        // count check. So an invite task always copies its code, even at its target. The action
        // branch runs only below target, and actions other than the two listed do nothing.
        binder.btnToComplete.setOnClickListener {
            if (!itemData.completed_status) {
                if (itemData.task_type == "enter_invitation_code") {
                    ARouter.getInstance().build("/mage/invitation")
                        .navigation()
                } else if (itemData.task_type == "invite_friends") {
                    val inviteCode = itemData.invite_code
                    val cm =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("text", inviteCode)
                    cm.setPrimaryClip(clipData)
                    toast(getStringGeneral(R.string.str_copy_success))
                } else if (itemData.completed_count >= itemData.task_target_count) {
                    // Claims by the task's uuid. The callback then toasts, reloads the user
                    // profile and broadcasts so the award list can refresh with the new state.
                    apiService.doTask(DoTaskRequest(itemData.uuid))
                        .enqueueWithCallback {
                            toast(getStringGeneral(R.string.str_claim_success))
                            //刷新用户信息
                            TIUserManager.refreshUserInfo()
                            //刷新奖品列表
                            sendTag("award_change")
                        }
                } else if (itemData.action != null) {
                    if (itemData.action == "to_chat") {
                        // Only broadcasts the tag; opening the chat is left to whatever subscribes
                        // to "to_chat".
                        sendTag("to_chat")
                    } else if (itemData.action == "to_update_user") {
                        ARouter.getInstance().build("/mage/personalData")
                            .navigation()
                    }
                }
            }
        }
    }
}
