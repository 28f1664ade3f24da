/*
 * Shows a centered popup saying an advanced model has ended, with a header image chosen by the
 * model's UUID, and offers upgrading, viewing membership benefits, closing, or accepting a switch.
 * The view binding is set in onCreate and cleared in onDestroy, so binding may only be read
 * between those two calls; checkNotNull throws outside that window. Upgrade dismisses and routes
 * to the pricing page, while the benefits link stacks a ChatLimitsPopup over this one without
 * dismissing it. Accepting calls agreeModelReduce, and the popup is dismissed only from that
 * request's success callback.
 */
package icu.bestie.mage.main.dialog

import android.content.Context
import android.graphics.Paint
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import icu.bestie.mage.R
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.databinding.PopupAdvancedAiEndedBinding
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.http.apiService.getApiService
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.loadImage
import icu.bestie.mage.utils.toast

class AdvancedAIEndedPopup(
    context: Context,
    private val modelUuid: String
) : CenterPopupView(context) {

    /**
     * Nullable backing field so the binding can be released in onDestroy; binding below is the
     * non-null accessor for it.
     */
    private var _binding: PopupAdvancedAiEndedBinding? = null
    private val binding
        get() = checkNotNull(_binding)

    override fun getImplLayoutId(): Int = R.layout.popup_advanced_ai_ended

    override fun onCreate() {
        super.onCreate()

        // Binds to the view inflated from getImplLayoutId; every binding access below depends on
        // this assignment.
        _binding = PopupAdvancedAiEndedBinding.bind(popupImplView)

        // --- 标题/文案 ---
        binding.tvTitle.text = getStringGeneral(R.string.str_advanced_ai_ended)
        binding.tvMessage.text = getStringGeneral(R.string.str_advanced_ai_ended_message)
        binding.tvPrompt.text = getStringGeneral(R.string.str_upgrade_prompt)
        binding.tvCta.text = getStringGeneral(R.string.str_upgrade_pro_cta)

        // --- modelUuid → 头像 ---
        val avatarRes = when (modelUuid) {
            "89883914-7764-423b-80db-39499d9c892a" -> R.drawable.scarlette_ai_end_member
            "8e1098a0-cb5e-43d5-9603-2b273f12d3d1" -> R.drawable.zayn_ai_end_member
            "d5a0c7b1-89e0-4eba-be83-8780a58aff8c" -> R.drawable.sylvia_ai_end_member
            "fa58353f-7e75-48ff-8199-7e04ebdfe9fb" -> R.drawable.sila_ai_end_member
            "f1f7d213-6b23-493f-aeb6-b0cfa81125dd" -> R.drawable.dylan_ai_end_member
            "9a7458f8-a9c7-4b7b-a2b0-d83179156f9f" -> R.drawable.felix_ai_end_member
            "f546a92e-1c67-4a8b-bb49-85a5d8f17ad3" -> R.drawable.devil_sadoo_ai_end_member
            "a84d58d0-049a-4e32-b323-670ea96b9e1e" -> R.drawable.angel_sadoo_ai_end_member
            else -> R.drawable.scarlette_ai_end_member //其它情况统一用 Scarlette 兜底
        }
        // The when ends in an else branch, so avatarRes always holds a drawable id even for an
        // unlisted UUID.
        binding.imageHeader.loadImage(avatarRes)

        binding.btnUpgrade.setOnClickListener {
            // Dismisses this popup first, then opens the pricing route through ARouter.
            dismiss()
            ARouter.getInstance().build("/mage/pricing").navigation()
        }
        binding.tvViewMembershipBenefits.setOnClickListener {
            // Opens the limits popup on top of this one, passing true and the same modelUuid;
            // isDestroyOnDismiss lets XPopup destroy that popup once it closes.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .asCustom(ChatLimitsPopup(context, true, modelUuid = modelUuid))
                .show()
        }

        // 整段 text 做下划线
        binding.tvViewMembershipBenefits.paint.flags = binding.tvViewMembershipBenefits.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // --- 关闭：只关闭弹窗，不调用接口 ---
        binding.imageClose.setOnClickListener {
            dismiss()
        }

        // --- 接受：调用接口同意降级模型 ---
        binding.btnSwitch.setOnClickListener {
            // The success toast, the user info refresh and the dismissal all happen inside
            // onSuccess, so the popup stays open until the request succeeds.
            getApiService()
                .agreeModelReduce()
                .enqueueWithCallback<TIResponse<Any>>(
                    onSuccess = { resp ->
                        toast(getStringGeneral(R.string.str_modify_success))
                        TIUserManager.refreshUserInfo()
                        dismiss()
                    }
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding after destruction; any later read of binding throws
        // IllegalStateException from checkNotNull.
        _binding = null
    }

}
