/*
 * Shows a bottom popup offering a basic and an advanced AI model; it reports the choice as an int
 * through onSelect and then closes. The check mark reflects the logged-in user's
 * agree_model_reduce value.
 */
package icu.bestie.mage.main.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import icu.bestie.mage.R
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.databinding.PopupChangeModelBinding
import icu.bestie.mage.utils.getStringGeneral

class ChangeModelPopup(
    context: Context,
    private val chatListBean: ChatListBean?,
    private val onSelect: (Int) -> Unit
) : BottomPopupView(context) {

    private lateinit var binding: PopupChangeModelBinding

    override fun onCreate() {
        super.onCreate()
        binding = PopupChangeModelBinding.bind(getPopupImplView())

        binding.tvTitle.setText(getStringGeneral(R.string.str_ai_model))
        binding.tvBasicModel.setText(getStringGeneral(R.string.str_basic_model))
        // The basic row reports 1 and the advanced row reports 0, which matches the check-mark
        // rule below.
        binding.linearLayoutBasic.setOnClickListener {
            onSelect(1)
            dismiss()
        }

        binding.tvAdvancedModel.setText(getStringGeneral(R.string.str_advanced_model))
        binding.linearLayoutAdvanced.setOnClickListener {
            onSelect(0)
            dismiss()
        }

        TIUserManager.getLoginUser()?.also {
            // A null or nonzero agree_model_reduce counts as basic, so 1 or null checks basic and
            // only 0 checks advanced; with no login user both marks keep their layout visibility.
            if (it.agree_model_reduce == null || it.agree_model_reduce != 0) {
                binding.imageAdvancedChecked.visibility = View.GONE
                binding.imageBasicChecked.visibility = View.VISIBLE
            } else {
                binding.imageAdvancedChecked.visibility = View.VISIBLE
                binding.imageBasicChecked.visibility = View.GONE
            }
        }

        // Cancel closes without calling onSelect.
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_change_model
    }

}
