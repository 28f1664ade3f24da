/*
 * Shows a bottom sheet that prompts the user to upgrade. Its title is chosen from the romantic and
 * membership flags, and its background image is picked by model uuid. onCreate binds the layout,
 * sets the texts and typeface, and wires both buttons to dismiss the sheet; the upgrade button
 * also opens the pricing route. getMaxHeight caps the sheet at 90% of the screen height.
 */
package icu.bestie.mage.main.dialog

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

import icu.bestie.mage.R
import icu.bestie.mage.databinding.ChatLimitsPopupBinding
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.inTypeFaceSong
import icu.bestie.mage.utils.loadImage

class ChatLimitsPopup(context: Context, private val isMember: Boolean = false, var isRomantic: Boolean = false, private val modelUuid: String) :
    BottomPopupView(context) {
    private var _binding: ChatLimitsPopupBinding? = null
    override fun onCreate() {
        super.onCreate()
        _binding = ChatLimitsPopupBinding.bind(popupImplView)
        // isRomantic is checked first, so a member in a romantic chat still sees the romantic
        // title; only a non-romantic non-member gets the limit-reached text joined to the unlock
        // text.
        if (isRomantic) {
            binding.tvChatTitle.text = getStringGeneral(R.string.str_bestie_unlock_Romantic_image)
        } else if (isMember) {
            binding.tvChatTitle.text = getStringGeneral(R.string.str_unlock_more_features)
        } else {
            binding.tvChatTitle.text =
                getStringGeneral(R.string.str_chat_limit_reached) + getStringGeneral(R.string.str_unlock_more_features)
        }
        binding.btnUpgradeBestiePro.setOnClickListener {
            dismiss()
            ARouter.getInstance().build("/mage/pricing").navigation()
        }
        binding.tvChatTitle.inTypeFaceSong()
        binding.tvChatInfo.inTypeFaceSong()
        binding.btnUpgradeBestiePro.inTypeFaceSong()
        binding.btnMaybeNextTime.setOnClickListener {
            dismiss()
        }
        // Background image chosen by the character's model uuid
        val image = when (modelUuid) {
            "fa58353f-7e75-48ff-8199-7e04ebdfe9fb"-> R.drawable.sila_member
            "f1f7d213-6b23-493f-aeb6-b0cfa81125dd" -> R.drawable.dylan_member
            "8e1098a0-cb5e-43d5-9603-2b273f12d3d1" -> R.drawable.zayn_member
            "a84d58d0-049a-4e32-b323-670ea96b9e1e" -> R.drawable.angel_sadoo_member
            "9a7458f8-a9c7-4b7b-a2b0-d83179156f9f" -> R.drawable.felix_member
            "f546a92e-1c67-4a8b-bb49-85a5d8f17ad3" -> R.drawable.devil_sadoo_member
            "d5a0c7b1-89e0-4eba-be83-8780a58aff8c" -> R.drawable.sylvia_member
            else -> R.drawable.scarlette_member
        }
        binding.imageChatLimitsBg.loadImage(image)
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000-pixel screen gives 1800.0, which toInt truncates to a whole pixel
        // count of 1800.
        return (XPopupUtils.getScreenHeight(context) * .9f).toInt()
    }

    private val binding get() = _binding!!
    override fun getImplLayoutId(): Int {
        return R.layout.chat_limits_popup
    }

}
