/*
 * Fills the dialog's texts from string resources when XPopup creates it and wires its two actions.
 * Both close this dialog first; buy now then builds a fresh AddingAmountPackPopup on the same
 * context, which is destroyed when it is dismissed in turn, so a later tap makes another one.
 */
package icu.bestie.mage.main.dialog

import android.content.Context

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

import icu.bestie.mage.R
import icu.bestie.mage.databinding.DialogVideoCallEndedBinding
import icu.bestie.mage.utils.getStringGeneral

/**
 * Shown when a video call ends because its time ran out: "buy now" opens the amount packs that add
 * video call time, "remind me later" closes the dialog.
 */
class VideoCallEndedDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_video_call_ended

    override fun onCreate() {
        super.onCreate()
        // Binds the view XPopup has already inflated, so the layout must match the one
        // getImplLayoutId returns.
        val binding = DialogVideoCallEndedBinding.bind(popupImplView)
        binding.tvTitle.text = getStringGeneral(R.string.str_video_call_time_exhausted)
        binding.tvContent.text = getStringGeneral(R.string.str_video_call_ended_prompt)
        binding.btnBuyNow.text = getStringGeneral(R.string.str_buy_now)
        binding.tvRemindLater.text = getStringGeneral(R.string.str_remind_me_later)
        binding.btnBuyNow.setOnClickListener {
            dismiss()
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(AddingAmountPackPopup(context))
                .show()
        }
        binding.tvRemindLater.setOnClickListener {
            dismiss()
        }
    }
}
