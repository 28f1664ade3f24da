/*
 * Drives email-code sign-in: the user enters an email, passes a captcha shown in an embedded
 * WebView, then submits the emailed code to the login API. The send-code button calls the page's
 * openCaptcha function with the email, and the page reports back through getVerifyResult. On
 * result "1", the code field gets focus and a 60-second lock starts on the send button. A
 * successful login stores the session through TIUserManager and closes the screen, opening
 * initialization first when mod_id is empty. Maps built by addHeaders go with the first page load
 * and with later navigation to the captcha host.
 */
package icu.bestie.mage.login

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveTag
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.EmailCodeLoginRequest
import icu.bestie.mage.bean.TIUser
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityAccountLoginBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LanguageType
import icu.bestie.mage.utils.SoftKeyboardUtil
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast
import org.json.JSONObject

/**
 * 登录界面
 */
class AccountLoginActivity : BaseActivity<ActivityAccountLoginBinding>() {

    /**
     * Kept so onDestroy can cancel a running countdown; each call to startCountDown replaces it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Reads and writes go straight to AppGlobal, so every read sees the stored value; when nothing
     * is stored it returns "system".
     */
    private var localLanguage: String
        get() = AppGlobal.get<String>(GlobalKeys.LOCAL_LANGUAGE) ?: "system"
        set(value) {
            AppGlobal.put(GlobalKeys.LOCAL_LANGUAGE, value)
        }

    /**
     * Supplies the title bar view to BaseActivity's immersion hook.
     */
    override fun getImmersionTitleBarView(): View {
        return binding.titleBar
    }

    override fun getViewBinding(): ActivityAccountLoginBinding = ActivityAccountLoginBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes this screen whenever a "user_login_event" tag arrives over the channel.
        receiveTag("user_login_event") {
            finish()
        }
        // Only the back arrow stays visible; the right text and right image are hidden.
        binding.titleBar.setTitle(getStringGeneral(R.string.str_email_login))
        binding.titleBar.binding.leftImage.setVisible(true)
        binding.titleBar.binding.rightTv.setVisible(false)
        binding.titleBar.binding.rightImage.setVisible(false)
        binding.titleBar.leftClick = {
            finish()
        }
        initListeners()
    }

    /**
     * 初始化监听器
     */
    private fun initListeners() {
        // Only emptiness is checked here; the format regex runs at login time, so a malformed
        // address can still reach the captcha page.
        binding.tvSendVerificationCode.setOnClickListener {
            val email = binding.editEmail.text.toString()
            if (email.isEmpty()) {
                toast(getStringGeneral(R.string.str_enter_email))
                return@setOnClickListener
            }
            binding.webview.visibility = View.VISIBLE
            // JSONObject.quote turns the email into a JavaScript string literal, so a"b is passed
            // as "a\"b" and a quote cannot end the call early.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            // 调用 JavaScript 函数传参
            binding.webview.evaluateJavascript("javascript:openCaptcha(${JSONObject.quote(email)});", null)
        }

        binding.btnLogin.setOnClickListener {
            val email = binding.editEmail.text.toString()
            val code = binding.editCode.text.toString()

            if (email.isEmpty() || code.isEmpty()) {
                toast(getStringGeneral(R.string.str_complete_information))
                return@setOnClickListener
            }

            if (!email.matches(Regex("[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}"))) {
                toast(getStringGeneral(R.string.str_invalid_email_format))
                return@setOnClickListener
            }
            SoftKeyboardUtil.hideSoftKeyboard(this)
            Loader.showLoading(this)

            // The lambda gets the parsed response; it records "email" as the last login type
            // before saving the session.
            enqueueWithCallback(
                apiService.loginWithEmailCode(
                    EmailCodeLoginRequest(
                        email = email,
                        verify_code = code
                    )
                )
            ) { response ->
                AppGlobal.put(GlobalKeys.LAST_LOGIN_TYPE, "email")
                // The session is saved from response.data before refreshUserInfo runs.
                TIUserManager.login(response.data)
                TIUserManager.refreshUserInfo()
                // A null or empty mod_id opens initialization; in both cases this screen then
                // finishes.
                if (response.data.mod_id.isNullOrEmpty()) {
                    ARouter.getInstance().build("/mage/initialization").navigation()
                }
                finish()
            }
        }

        // Registration opens as a separate route while this screen stays open.
        binding.btnRegister.setOnClickListener {
            ARouter.getInstance().build("/mage/registerAccount").navigation()
        }

        // Loads the captcha page at once, so it is already loaded when the send button is pressed.
        initWebView()
    }

    /**
     * 初始化人机验证 WebView
     */
    private fun initWebView() {
        // WebView 配置
        val settings = binding.webview.settings
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // LOAD_NO_CACHE makes every load fetch the captcha page fresh.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Script is needed for openCaptcha and for the page to call back into testInterface.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        // WebViewClient 设置
        binding.webview.webViewClient = object : WebViewClient() {
            // Each non-null URL loads inside this WebView and true is returned, so links never
            // leave the app; only captcha-host URLs get the header map.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                url?.let {
                    if (isCaptchaHost(it)) {
                        view.loadUrl(it, addHeaders(it))
                    } else {
                        view.loadUrl(it)
                    }
                }
                return true
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Any load error hides the WebView, so the user is back at the form and can press
                // send again.
                binding.webview.visibility = View.GONE
            }
        }


        // 设置WebView背景色
        binding.webview.setBackgroundColor(
            ContextCompat.getColor(
                this,
                icu.bestie.mage.R.color.skin_mask_normal_color_4
            )
        )
        // 设置WebView背景的不透明度（0-255，0完全透明，255完全不透明）
        binding.webview.background.alpha = 80

        // Registers this activity as "testInterface"; its @JavascriptInterface method
        // getVerifyResult becomes callable from page script.
        binding.webview.addJavascriptInterface(this, "testInterface")
        // Picks the captcha page's language path; English and any unmatched value, including the
        // "system" fallback, load the page without a language prefix.
        when (localLanguage) {
            LanguageType.JAPANESE.type -> {
                binding.webview.loadUrl("https://www.app.example/ja/captcha-page", addHeaders("https://www.app.example/ja/captcha-page"))
            }

            LanguageType.CHINESE.type -> {
                binding.webview.loadUrl("https://www.app.example/zh/captcha-page", addHeaders("https://www.app.example/zh/captcha-page"))
            }

            LanguageType.TRADITIONAL_CHINESE.type -> {
                binding.webview.loadUrl("https://www.app.example/zh-TW/captcha-page", addHeaders("https://www.app.example/zh-TW/captcha-page"))
            }

            LanguageType.Arabic.type -> {
                binding.webview.loadUrl("https://www.app.example/ar/captcha-page", addHeaders("https://www.app.example/ar/captcha-page"))
            }

            LanguageType.ENGLISH.type -> {

                binding.webview.loadUrl("https://www.app.example/captcha-page", addHeaders("https://www.app.example/captcha-page"))
            }

            else -> {
                binding.webview.loadUrl("https://www.app.example/captcha-page", addHeaders("https://www.app.example/captcha-page"))
            }
        }
    }

    /**
     * Page script calls this off the main thread, so the work is posted to the Handler stored in
     * AppGlobal; with no Handler stored, the result is dropped.
     */
    @JavascriptInterface
    fun getVerifyResult(verifyResult: String, msg: String) {
        AppGlobal.get<Handler>(GlobalKeys.HANDLER)?.post {
            // "0" and "2" only hide the captcha, and "1" is success; any other value leaves the
            // WebView showing.
            when (verifyResult) {
                "0" -> {
                    binding.webview.visibility = View.GONE
                }
                "1" -> {
                    // 验证成功
                    binding.webview.visibility = View.GONE
                    // Focus and keyboard move to the code field so the user can type the emailed
                    // code.
                    binding.editCode?.requestFocus()
                    binding.editCode?.let { SoftKeyboardUtil.showSoftKeyboard(this, it) }
                    // 启动倒计时
                    startCountDown()
                }
                "2" -> {
                    binding.webview.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 启动倒计时
     */
    private fun startCountDown() {
        // The button stays disabled for the whole countdown, which stops a second captcha request.
        binding.tvSendVerificationCode.isEnabled = false
        // 60,000 ms in total with 1,000 ms ticks; onTick shows whole seconds left, so 59,400 ms
        // shows "59s".
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendVerificationCode.text = "${millisUntilFinished / 1000}s"
            }

            // Restores the button and its label once the minute is up.
            override fun onFinish() {
                binding.tvSendVerificationCode.isEnabled = true
                binding.tvSendVerificationCode.text =
                    getString(R.string.str_send_verification_code)
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from touching views after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * True only for scheme https and exactly the captcha host, ignoring case; http URLs and other
     * hosts or subdomains return false.
     */
    private fun isCaptchaHost(url: String): Boolean {
        val uri = Uri.parse(url)
        return uri.scheme.equals("https", ignoreCase = true) &&
            uri.host.equals("www.app.example", ignoreCase = true)
    }

    /**
     * Builds a new map on each call from current AppGlobal values and ignores url. Missing values
     * become empty strings through orEmpty, except n2c, n2p and n2v, which may stay null.
     */
    fun addHeaders(url: String): MutableMap<String, String?> {
        return HashMap<String, String?>().apply {
            set("Authorization", AppGlobal.get<String>(GlobalKeys.ACCESS_TOKEN).orEmpty())
            set("n2c", AppGlobal.get<String>(GlobalKeys.APP_CLIENT))
            set("n2p", AppGlobal.get<String>(GlobalKeys.APP_PLATFORM))
            set("n2v", AppGlobal.get<String>(GlobalKeys.APP_VERSION_NAME))
            set("n2token", AppGlobal.get<String>(GlobalKeys.ACCESS_TOKEN).orEmpty())
            set("n2deviceId", AppGlobal.get<String>(GlobalKeys.DEVICE_PUSH_ID).orEmpty())
            set("n2bodybg", "#00000000")
            set("n2umid", AppGlobal.get<String>(GlobalKeys.DEVICE_UMID).orEmpty())
            set("n2uuid", AppGlobal.get<TIUser>(GlobalKeys.USER)?.uuid.orEmpty())
            set("n2brand", AppGlobal.get<String>(GlobalKeys.DEVICE_BRAND).orEmpty())
            set("n2model", AppGlobal.get<String>(GlobalKeys.DEVICE_MODEL).orEmpty())
            set("n2os", AppGlobal.get<String>(GlobalKeys.DEVICE_OS_TYPE).orEmpty())
            set("n2language",AppGlobal.get<String>(GlobalKeys.LOCAL_LANGUAGE).orEmpty())
            set("n2channel", AppGlobal.get<String>(GlobalKeys.APP_CHANNEL).orEmpty())
        }
    }
}
