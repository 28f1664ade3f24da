/*
 * Lets the user submit an invitation code and closes the screen once the exchange call's callback
 * runs. The text is sent as typed, and the only check beforehand is whether it is empty.
 */
package icu.bestie.mage.setting

import android.os.Bundle
import android.view.View
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.ExchangeCodeRequest
import icu.bestie.mage.databinding.ActivityInvitationBinding
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.http.apiService.getApiService
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast

class InvitationActivity : BaseActivity<ActivityInvitationBinding>() {
    override fun getImmersionTitleBarView(): View = binding.titleBar

    override fun getViewBinding(): ActivityInvitationBinding {
        return ActivityInvitationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.leftClick = {
            finish()
        }
        binding.titleBar.setTitle(getString(R.string.str_invitation_code))
        binding.titleBar.binding.rightTv.setVisible(false)
        binding.btnSubmit.setOnClickListener {
            val value = binding.editInvitation.text.toString()
            // An empty field shows a prompt and sends nothing, but input made only of spaces is
            // not empty and is sent.
            if (value.isEmpty()) {
                toast(getStringGeneral(R.string.str_enter_invitation_code))
                return@setOnClickListener
            }
            // The callback shows a success toast and then finishes the activity, so the screen
            // stays open until the callback runs.
            getApiService()
                .actExchangeCode(ExchangeCodeRequest(value))
                .enqueueWithCallback {
                    toast(getStringGeneral(R.string.str_submit_success))
                    finish()
                }
        }
    }
}
