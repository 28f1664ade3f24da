/*
 * Fills one AiModelDetailBean card with its name, its description, the current and struck-through
 * power cost, a member badge for pro models, and a background that follows isSelected. For a
 * logged-in user, the trial label shows only on a selected card when the user is not a member. A
 * tap forwards the bean to onClick, and the adapter changes no selection itself.
 */
package icu.bestie.mage.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.AiModelDetailBean
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.databinding.ItemAiSmallModelBinding
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible

@ItemView(R.layout.item_ai_small_model)
class AiModelSmallAdapter(
    val context: Context,
    val onClick: (aiModel: AiModelDetailBean) -> Unit
) :
    TemplateAdapter<ItemAiSmallModelBinding, AiModelDetailBean>(context) {

    @SuppressLint("NotifyDataSetChanged")
    override fun dataBindingValues(
        binder: ItemAiSmallModelBinding,
        position: Int,
        itemData: AiModelDetailBean
    ) {
        binder.tvModelName.text = itemData.show_name
        binder.tvModelDesc.text = itemData.model_description
        binder.tvPowerConsume.text = "x${itemData.power_consume}"
        binder.tvPowerConsumeDiscard.text = "x${itemData.power_consume_discard}"
        // The badge shows only when is_pro_model is exactly 1. A null or any other value hides it.
        binder.btnMember.setVisible(itemData.is_pro_model != null && itemData.is_pro_model == 1)
        binder.tvPowerConsumeDiscard.paint.flags = binder.tvPowerConsumeDiscard.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG //中间划线



        if (itemData.isSelected){
            binder.constraintLayout.setBackgroundResource(R.drawable.bg_ai_model_select)
        }else{
            binder.constraintLayout.setBackgroundResource(R.drawable.bg_ai_model_unselect)
        }

        // With no logged-in user, the trial label's visibility and text stay as the recycled view
        // left them.
        TIUserManager.loginUser?.let {
            if (itemData.isSelected){
                if (!it.isMember){
                    binder.tvAiModelTryOut.setVisible(true)
                }else{
                    binder.tvAiModelTryOut.setVisible(false)
                }
                // The text is set even when the label is hidden for members. A null flag is not
                // true, so it picks the active string.
                binder.tvAiModelTryOut.text = if (it.is_over_try_use_advanced_model == true) getStringGeneral(
                    R.string.str_trial_ended
                ) else getStringGeneral(
                    R.string.str_trial_active
                )
            }else{
                binder.tvAiModelTryOut.setVisible(false)
            }
        }

        binder.constraintLayout.setOnClickListener {
            onClick.invoke(itemData)

        }
    }


}
