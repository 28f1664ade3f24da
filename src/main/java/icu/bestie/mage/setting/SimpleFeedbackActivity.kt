/*
 * Collects a question and a contact email and sends them, together with the logged-in user's
 * nickname, through apiService.feedback. Each onCreate logs an open_page analytics event with the
 * item id "feedback" and then calls setupBack. setupBack wires the title bar, the submit button
 * and an email shortcut. Submitting first goes through LoginInterceptor. It then checks the
 * content before the email, and the callback given to enqueueWithCallback closes the screen and
 * shows a confirmation toast.
 */
package icu.bestie.mage.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.FeedbackRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.router.LoginInterceptor
import icu.bestie.mage.databinding.ActivitySimpleFeedbackBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.utils.setOnClickListener
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast

class SimpleFeedbackActivity : BaseActivity<ActivitySimpleFeedbackBinding>() {

    override fun getImmersionTitleBarView(): View {
        return binding.titleBar
    }

    override fun getViewBinding() = ActivitySimpleFeedbackBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event is logged on every onCreate, so the activity being recreated counts as another
        // page open.
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, "feedback")
        }
        Firebase.analytics.logEvent("open_page", params)
        setupBack()
    }

    private fun setupBack() {
        binding.titleBar.leftClick = {
            finish()
        }
        binding.titleBar.setTitle(getString(R.string.str_contact_and_feedback))
        // The shared title bar's right-hand text is hidden because this screen has no right-side
        // action.
        binding.titleBar.binding.rightTv.setVisible(false)
        binding.btnSubmit.setOnClickListener(LoginInterceptor()) {
            val etContent = binding.etContent.text.toString()
            val etEmail = binding.etEmail.text.toString()
            // The checks run in order: empty content only asks for a question, even if the email
            // is empty too. The email is checked only after the content passes, and only for being
            // non-empty.
            if (etContent.isNotEmpty()) {
                if (etEmail.isNotEmpty()) {
                    // If no user is logged in, no request is sent and no message is shown.
                    TIUserManager.getLoginUser()?.let {
                        apiService.feedback(
                            FeedbackRequest(
                                email = etEmail,
                                nickname = it.nickname,
                                content = etContent
                            )
                        )
                            .enqueueWithCallback {
                                // The screen closes and the success toast appears only inside the
                                // enqueueWithCallback callback. While the request is pending, the
                                // entered text stays on screen.
                                finish()
                                toast(getString(R.string.str_feedback_success))
                            }
                    }
                } else {
                    toast(getString(R.string.str_enter_contact_info))
                }
            } else {
                toast(getString(R.string.str_enter_question_or_suggestion))
            }
        }
        // Opens an email app addressed to the support address, with no subject or body filled in.
        binding.tvEmail.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:") // Only email apps should handle this
                putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@support.example"))
            }
            // If no installed app handles mailto, the click does nothing and shows no message.
            if (emailIntent.resolveActivity(packageManager) != null) {
                startActivity(emailIntent)
            }
        }
    }

}
