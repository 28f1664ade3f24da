/*
 * Shows a centred popup that lists relationship options for a chat bot. When the user picks one,
 * it saves the choice on the server and reports it back. onCreate binds the inflated layout, sets
 * the title and hands the shared relationshipOptions list to a ChangeRelationAdapter whose click
 * lambda does the work. A click marks only the chosen entry as selected, redraws the list, shows a
 * loader and sends one of two update requests. The success callback shows a toast, passes the new
 * value to finishCallback and dismisses the popup. For non-members, VIP-only options lead to the
 * pricing screen instead.
 */
package icu.bestie.mage.main.dialog

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.sendTag
import com.lxj.xpopup.core.CenterPopupView

import icu.bestie.mage.R
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.bean.RelationshipOptionsBean
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.bean.UpdateChatBotNSFWRelationshipRequest
import icu.bestie.mage.bean.UpdateChatBotRelationshipRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ChangeRelationPopupBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.ChangeRelationAdapter
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast

class ChangeRelationPopup(
    context: Context,
    private val chatListBean: ChatListBean?,
    private val relationshipOptions: ArrayList<RelationshipOptionsBean>,
    val isNSFW: Boolean = false,
    private val finishCallback: (String?) -> Unit,
) : CenterPopupView(context) {
    /**
     * Backing field for the view binding; it stays null until onCreate binds popupImplView, so the
     * binding getter throws if it is used earlier.
     */
    private var _binding: ChangeRelationPopupBinding? = null
    override fun onCreate() {
        super.onCreate()
        _binding = ChangeRelationPopupBinding.bind(popupImplView)
        // isNSFW only changes the title text; which request is sent depends on the option's
        // is_vip_can flag and on membership.
        binding.tvTitle.text = if (isNSFW) getStringGeneral(R.string.str_upgrade_romantic_relation) else getStringGeneral(R.string.str_relationship)
        adapter = ChangeRelationAdapter(context, { relationshipOptionsBean ->
            if (!relationshipOptionsBean.isSelected) {
                if (relationshipOptionsBean.is_vip_can) {
                    // If a non-member clicks a VIP-only option, the selection stays as it was and
                    // the pricing route opens.
                    if (TIUserManager.isMember()) {
                        // Marks only the entry whose value matches as selected, so picking B from
                        // [A selected, B] gives [A false, B true]; the adapter holds this same
                        // list, so notifyDataSetChanged shows the change.
                        relationshipOptions.forEach {
                            it.isSelected = it.value == relationshipOptionsBean.value
                        }
                        adapter.notifyDataSetChanged()
                        Loader.showLoading(context)
                        enqueueWithCallback(apiService.updateChatBotRelationship((UpdateChatBotRelationshipRequest(uuid = chatListBean?.uuid
                            ?: "", bot_relationship = relationshipOptionsBean.value))), { it: TIResponse<Any> ->
                            toast(getStringGeneral(R.string.str_modify_success))
                            finishCallback?.invoke(relationshipOptionsBean.value)
                            dismiss()
                        })
                    } else {
                        ARouter.getInstance().build("/mage/pricing").navigation()
                    }
                } else {
                    relationshipOptions.forEach {
                        it.isSelected = it.value == relationshipOptionsBean.value
                    }
                    adapter.notifyDataSetChanged()
                    Loader.showLoading(context)
                    // Non-members change the relationship through the NSFW endpoint
                    if (TIUserManager.isMember()) {
                        enqueueWithCallback(apiService.updateChatBotRelationship((UpdateChatBotRelationshipRequest(uuid = chatListBean?.uuid
                            ?: "", bot_relationship = relationshipOptionsBean.value))), { it: TIResponse<Any> ->
                            toast(getStringGeneral(R.string.str_modify_success))
                            // In both non-VIP branches the change tag is broadcast through the
                            // channel library so that subscribers can react to the new setting.
                            sendTag("chat_setting_change")
                            finishCallback?.invoke(relationshipOptionsBean.value)
                            dismiss()
                        })
                    } else {
                        enqueueWithCallback(apiService.updateChatBotNSFWRelationship((UpdateChatBotNSFWRelationshipRequest(uuid = chatListBean?.uuid
                            ?: "", bot_nsfw_relationship = relationshipOptionsBean.value))), { it: TIResponse<Any> ->
                            toast(getStringGeneral(R.string.str_modify_success))
                            sendTag("chat_setting_change")
                            finishCallback?.invoke(relationshipOptionsBean.value)
                            dismiss()
                        })
                    }
                }
            }

        })
        adapter.setDataSource(relationshipOptions)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Assigned in onCreate before setDataSource, so it is ready before the RecyclerView gets it;
     * reading it earlier throws because it is lateinit.
     */
    private lateinit var adapter: ChangeRelationAdapter
    private val binding get() = _binding!!
    override fun getImplLayoutId(): Int {
        return R.layout.change_relation_popup
    }

}
