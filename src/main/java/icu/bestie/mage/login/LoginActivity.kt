/*
 * Shows the sign-in screen: a looping background video, a Google sign-in button, an account-login
 * button and a consent sentence with tappable terms and privacy links. Tapping Google sign-in
 * shows a loader and asks Credential Manager for a Google ID token. handleSignIn then turns that
 * token into a Firebase sign-in and a backend login request, whose reply logs the user in through
 * TIUserManager and closes the screen. onPause and onResume save and restore the video position, a
 * second back press within two seconds leaves the app, and a user_login_event tag also closes this
 * screen.
 */
package icu.bestie.mage.login

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.MediaController
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveTag
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import icu.bestie.mage.MainApplication
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.GoogleLoginRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityLoginBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.CustomLayoutManager
import icu.bestie.mage.main.adapter.LoginModelAdapter
import icu.bestie.mage.main.adapter.LoginModelTypeAdapter
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Assigned in onCreate before any button can be tapped, and used by handleSignIn for the
     * Firebase sign-in.
     */
    private lateinit var auth: FirebaseAuth
    private var controller: MediaController? = null
    /**
     * Playback position in milliseconds, captured in onPause and sought back to in onResume; 0
     * means start from the beginning.
     */
    private var videoPosition = 0
    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private var firstTime: Long = 0
    private var index = 0

    private var adapter: LoginModelAdapter? = null
    private var adapterType: LoginModelTypeAdapter? = null
    private var mLayoutManager: CustomLayoutManager? = null
    /**
     * Sent unchanged as a field of the Google login request body.
     */
    private var auth_login_code = ""

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //设置要关闭的activity
        receiveTag("user_login_event") {
            // Whoever sends the user_login_event tag closes this screen, so it is not left in the
            // back stack.
            finish()
        }

        // transparent status bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The layout flags let content draw under the status bar, and the transparent colour lets
        // the video show through it.
        window.statusBarColor = Color.TRANSPARENT

        // 初始化 Firebase Auth
        auth = Firebase.auth
        val systemBarsInsetsController = WindowCompat.getInsetsController(window, window.decorView) // Get instance of system bars
        // Asks for dark status bar icons.
        systemBarsInsetsController?.isAppearanceLightStatusBars = true


        binding.layoutGoogleLogin.setOnClickListener {
            login()
        }
        // The android.resource URI points at the raw video bundled with the app, so VideoView can
        // play it without a file path.
        val uri = Uri.parse("android.resource://$packageName/${R.raw.login_bg}")
        binding.videoView.setVideoURI(uri)
        binding.videoView.setOnPreparedListener {
            // Looping is set on the prepared MediaPlayer so the background video restarts by
            // itself.
            it.isLooping = true
            //等比例拉伸
            val screenWHRatio = (binding.videoView.width.toFloat() / binding.videoView.height.toFloat())
            val videoWHRatio = (it.videoWidth.toFloat() / it.videoHeight.toFloat())
            // Compares the video's shape with the view's. In a 1080x2400 view (0.45), a 720x1280
            // video (0.5625) gives 1.25 and is widened with scaleX 1.25. A video of ratio 0.3
            // gives about 0.667 and is stretched vertically with scaleY 1.5. Only one axis is
            // scaled in each case.
            val ratio = videoWHRatio / screenWHRatio
            if (ratio >= 1) {
                binding.videoView.scaleX = ratio
            } else {
                binding.videoView.scaleY = 1 / ratio
            }
        }

        binding.layoutAccountLogin.setOnClickListener {
            // Opens the account login route; this screen stays underneath it.
            ARouter.getInstance().build("/mage/accountLogin").navigation()
        }
        initPrivacy()
    }

    /**
     * 初始化隐私协议点击效果
     */
    private fun initPrivacy() {
        val readandpositive: String = this@LoginActivity.getString(R.string.str_read_and_agree)
        val member: String = this@LoginActivity.getString(R.string.str_user_agreement)
        val and: String = this@LoginActivity.getString(R.string.str_and)
        val PRIVACY_STRING: String = this@LoginActivity.getString(R.string.str_privacy_policy)
        // The full sentence shown on screen; the link titles are searched for inside it, so each
        // language's strings must contain them exactly.
        val termsAndConditionString: String = getString(R.string.str_terms_and_conditions_agree)
        Log.e("dao", "getString(R.string.str_terms_and_conditions_agree) ==> " + readandpositive + member + and + PRIVACY_STRING)
        // 创建SpannableString
        val termsAndConditionStateString = SpannableString(termsAndConditionString)
        val privacySpan = PRIVACY_STRING
        val member_sp = member
        val indexOf_member = termsAndConditionString.indexOf(member_sp)
        val indexOf_member2 = indexOf_member + member_sp.length
        Log.e("dao", "termsAndConditionsAgree==>$termsAndConditionString")
        Log.e("dao", "privacySpan==>$privacySpan")
        val indexOf_privacy = termsAndConditionString.indexOf(privacySpan)
        val indexOf_privacy2 = indexOf_privacy + privacySpan.length

        // 条款的点击事件
        val termsClickableSpan: ClickableSpan = object : ClickableSpan() {
            // Opens the in-app web view with the terms page and the agreement title.
            override fun onClick(widget: View) {
                // 跳转到条款详情页面
                ARouter.getInstance().build("/mage/webview")
                    .withString("url", "https://www.app.example/legal/termsOfUse")
                    .withString("title", getString(R.string.str_user_agreement))
                    .navigation()
            }

            // Called each time the span is drawn; without it the link would keep the theme's link
            // colour and an underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FFFFFF") // 设置文字颜色
                ds.textSize = resources.getDimension(R.dimen.font_size_12) // 设置文字大小
                ds.isUnderlineText = false // 设置不显示下划线
            }
        }

        // 隐私政策的点击事件
        val privacyClickableSpan: ClickableSpan = object : ClickableSpan() {
            // Same as the terms span, but opens the privacy policy page with its own title.
            override fun onClick(widget: View) {
                // 跳转到隐私政策页面
                ARouter.getInstance().build("/mage/webview")
                    .withString("url", "https://www.app.example/legal/privacyPolicy")
                    .withString("title", getString(R.string.str_privacy_policy))
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FFFFFF") // 设置文字颜色
                ds.textSize = resources.getDimension(R.dimen.font_size_12) // 设置文字大小
                ds.isUnderlineText = false // 设置不显示下划线
            }
        }

        // 应用ClickableSpan
        if (indexOf_member >= 0 && indexOf_member2 <= termsAndConditionStateString.length) {
            termsAndConditionStateString.setSpan(termsClickableSpan, indexOf_member, indexOf_member2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (indexOf_privacy >= 0 && indexOf_privacy2 <= termsAndConditionStateString.length) {
            termsAndConditionStateString.setSpan(privacyClickableSpan, indexOf_privacy, indexOf_privacy2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 设置TextView的内容
        binding.privacyAgreement.setText(termsAndConditionStateString)

        // 设置TextView可点击
        binding.privacyAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onPause() {
        super.onPause()
        // Records where playback stopped so onResume can continue from there.
        videoPosition = binding.videoView.currentPosition
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate, when videoPosition is still 0, which starts the video
        // the first time.
        binding.videoView.seekTo(videoPosition)
        binding.videoView.start()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Shows the loader and asks Credential Manager for a Google ID token; a result goes to
     * handleSignIn, and an error only hides the loader.
     */
    private fun login() {


        Loader.showLoading(this)
        // setFilterByAuthorizedAccounts(false) offers every Google account on the device, not just
        // ones used before. Auto-select lets a single eligible account be returned without a
        // chooser.
        val googleIdOption = GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com").setAutoSelectEnabled(true)
            .build()

// Create the Credential Manager request
        val request: GetCredentialRequest = GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()

        val cancellationSignal = CancellationSignal()
        cancellationSignal.setOnCancelListener {
        }
        // The manager is built from the application context, while the request gets this activity
        // so the account chooser can be shown over it.
        val credentialManager = CredentialManager.create(MainApplication.getInstance())
        // Both callbacks run on the main thread, as the loader they hide is shown and hidden there.
        credentialManager.getCredentialAsync(this@LoginActivity, request, cancellationSignal, ContextCompat.getMainExecutor(this), object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
            override fun onResult(result: GetCredentialResponse) {
                Loader.stopLoading()
                handleSignIn(result)
            }

            override fun onError(e: GetCredentialException) {
                Loader.stopLoading()
            }
        })

    }

    /**
     * Of the credential kinds matched below, only a CustomCredential of the Google ID token type
     * is passed on to Firebase and the backend.
     */
    fun handleSignIn(result: GetCredentialResponse) {
        // Handle the successfully returned credential.
        val credential = result.credential

        when (credential) {
            // Passkey credential
            is PublicKeyCredential -> {
                val responseJson = credential.authenticationResponseJson
            }
            // Password credential
            is PasswordCredential -> {
                val username = credential.id
                val password = credential.password
            }
            // GoogleIdToken credential
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // Use googleIdTokenCredential and extract id to validate and
                        // authenticate on your server.
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        var idToken = googleIdTokenCredential.idToken
                        // The Firebase credential is built from the ID token alone, with a null
                        // access token.
                        val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)
                        auth.signInWithCredential(firebaseCredential).addOnCompleteListener(this@LoginActivity) { task ->
                            if (task.isSuccessful) {
                                val user = auth.currentUser

                            }
                        }
                        // Built and sent right after the Firebase sign-in starts, without waiting
                        // for its completion listener. It carries the account id, ID token and
                        // profile fields.
                        val googleLoginRequest = GoogleLoginRequest(
                            type = "google",
                            mode = "production",
                            id = googleIdTokenCredential.id,
                            idToken = googleIdTokenCredential.idToken,
                            displayName = googleIdTokenCredential.displayName,
                            familyName = googleIdTokenCredential.familyName,
                            givenName = googleIdTokenCredential.givenName,
                            phoneNumber = googleIdTokenCredential.phoneNumber,
                            profilePictureUri = googleIdTokenCredential.profilePictureUri.toString(),
                            reqType = "login",
                            auth_login_code = auth_login_code,
                        )

                        apiService.loginWithGoogleToken(googleLoginRequest).enqueueWithCallback { apiResponse ->

                            Loader.stopLoading()
                            // Records Google as the last login method before the session is
                            // stored.
                            AppGlobal.put(GlobalKeys.LAST_LOGIN_TYPE, "google")
                            Log.e("dao", "loginWithGoogleToken==>" + Gson().toJson(apiResponse.data))
                            // Hands the returned user data to TIUserManager; the same data's
                            // mod_id is checked next.
                            TIUserManager.login(apiResponse.data)
                            // A missing or empty mod_id opens the initialization screen before
                            // this one finishes.
                            if (apiResponse.data.mod_id.isNullOrEmpty()) {
                                ARouter.getInstance().build("/mage/initialization").navigation()
                            }
                            TIUserManager.refreshUserInfo()
                            // Closes the login screen whether or not the initialization screen was
                            // opened.
                            finish()
                        }
                    } catch (e: GoogleIdTokenParsingException) {
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val currentTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With presses at t and t+1500 ms the app exits. A second press at t+2500 instead
            // shows the toast again and restarts the two-second window.
            if (currentTime - firstTime < 2000) {
                // finishAffinity closes every activity of this task, not only this one.
                finishAffinity()
            } else {
                toast(getStringGeneral(R.string.str_press_back_again_to_exit))
                firstTime = System.currentTimeMillis()
            }
            // Returning true consumes the back key, so the default handling that would finish only
            // this activity never runs.
            return true
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
