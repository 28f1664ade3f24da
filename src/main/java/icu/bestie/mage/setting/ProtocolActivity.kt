/*
 * Lists the service agreement, privacy policy and help center entries and opens each one in the
 * in-app web view. Every row builds the same "/mage/webview" ARouter route with two string extras:
 * "url" holds the page to load and "title" holds its heading. The rows differ only in those two
 * values. The title bar's back action finishes the activity, and its right-hand text is hidden.
 */
package icu.bestie.mage.setting

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.databinding.ActivityProtocolBinding
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible

class ProtocolActivity : BaseActivity<ActivityProtocolBinding>() {
    override fun getImmersionTitleBarView(): View = binding.titleBar

    override fun getViewBinding(): ActivityProtocolBinding {
        return ActivityProtocolBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.leftClick = {
            finish()
        }
        binding.titleBar.setTitle(getString(R.string.str_terms_and_conditions))
        binding.titleBar.binding.rightTv.setVisible(false)

        // The title comes from a string resource and follows the app's current locale, while the
        // page address is a fixed string.
        binding.linearLayoutServiceAgreement.setOnClickListener {
            ARouter.getInstance().build("/mage/webview")
                .withString("url", "https://www.sample-site.example/legal/termsOfUse")
                .withString("title", getStringGeneral(R.string.str_service_agreement))
                .navigation()
        }

        binding.linearLayoutPrivacyPolicy.setOnClickListener {
            ARouter.getInstance().build("/mage/webview")
                .withString("url", "https://www.sample-site.example/legal/privacyPolicy")
                .withString("title", getStringGeneral(R.string.str_privacy_policy))
                .navigation()
        }

        binding.linearLayoutHelpCenter.setOnClickListener {
            ARouter.getInstance().build("/mage/webview")
                .withString("url", "https://www.sample-site.example/zh/feedback")
                .withString("title", getStringGeneral(R.string.str_help_center))
                .navigation()
        }

    }
}
