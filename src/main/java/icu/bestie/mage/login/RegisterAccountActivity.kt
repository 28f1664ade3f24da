/*
 * Registration screen that takes an email, a verification code and a password. Tapping the
 * send-code view asks the API for a code and, in the request's callback, locks that view behind a
 * 60-second countdown. Submitting sends a PasswordLoginCodeRequest with type "password". Its
 * callback records "email" as the last login type, hands the returned data to TIUserManager.login,
 * opens the initialization route when the user has no mod_id, and finishes the activity. onDestroy
 * cancels any countdown still running.
 */
package icu.bestie.mage.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.PasswordLoginCodeRequest
import icu.bestie.mage.bean.SendVerificationCodeRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityRegisterAccountBinding
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.http.apiService.getApiService
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast

class RegisterAccountActivity : BaseActivity<ActivityRegisterAccountBinding>() {

    /**
     * Holds the running resend countdown so that onDestroy can cancel it; each call to
     * startCountDown replaces it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getImmersionTitleBarView(): View {
        return binding.titleBar
    }

    override fun getViewBinding(): ActivityRegisterAccountBinding {
        return ActivityRegisterAccountBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setTitle(getStringGeneral(R.string.str_register))
        binding.titleBar.binding.leftImage.setVisible(true)
        binding.titleBar.binding.rightTv.setVisible(false)
        binding.titleBar.binding.rightImage.setVisible(false)
        binding.titleBar.leftClick = { finish() }
        initListeners()
    }

    private fun initListeners() {
        binding.tvSendVerificationCode.setOnClickListener {
            val email = binding.editEmail.text.toString()
            // Only an empty string is rejected, so whitespace passes; the loader and API call are
            // skipped on rejection.
            if(email.isEmpty()){
                toast(getStringGeneral(R.string.str_enter_email))
                return@setOnClickListener
            }
            Loader.showLoading(this)
            getApiService().sendVerificationCode(
                SendVerificationCodeRequest(email)
            ).enqueueWithCallback {
                // The countdown starts inside the request's callback, so the send view stays
                // enabled until that callback runs.
                startCountDown()
            }
        }
        binding.btnLogin.setOnClickListener {
            val email = binding.editEmail.text.toString()
            val code = binding.editCode.text.toString()
            val password = binding.editPassword.text.toString()
            // All three fields must be non-empty before the loader is shown or the request is
            // made.
            if(email.isEmpty() || code.isEmpty() || password.isEmpty()){
                toast(getStringGeneral(R.string.str_complete_information))
                return@setOnClickListener
            }
            Loader.showLoading(this)
            getApiService().loginWithPasswordCode(
                PasswordLoginCodeRequest(
                    "password", email, password, code
                )
            ).enqueueWithCallback {
                AppGlobal.put(GlobalKeys.LAST_LOGIN_TYPE, "email")
                TIUserManager.login(it.data)
                // A null or empty mod_id routes to the initialization screen before this activity
                // closes; otherwise the activity just closes.
                if(it.data.mod_id.isNullOrEmpty()){
                    ARouter.getInstance().build("/mage/initialization").navigation()
                }
                finish()
            }
        }
    }


    private fun startCountDown() {
        binding.tvSendVerificationCode.isEnabled = false
        // 60000 ms in 1000 ms ticks; integer division truncates, so 59500 ms remaining shows
        // "59s".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.tvSendVerificationCode.text = "${seconds}s"
            }

            // Re-enables the view and restores its label so a new code can be requested.
            override fun onFinish() {
                binding.tvSendVerificationCode.isEnabled = true
                binding.tvSendVerificationCode.text = getString(R.string.str_send_verification_code)
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further tick and finish callbacks that would write to the binding after
        // the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
