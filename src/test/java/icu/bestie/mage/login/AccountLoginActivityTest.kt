/*
 * Checks e-mail login: the captcha web page, its callback through the JavaScript bridge, the 60 s
 * countdown and signing in with the mailed code. It also checks that the address is validated
 * before anything is sent. openEmailLogin works only while no one is signed in, because it expects
 * home to start the login screen.
 */
package icu.bestie.mage.login

import android.view.View
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.initialization.InitializationActivity
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStandIn

/** Opens the e-mail login from the login screen a new install starts on. */
fun AppTest.openEmailLogin(): AccountLoginActivity {
    launchMain()
    (startRequested() as LoginActivity).binding.layoutAccountLogin.performClick()
    return startRequested() as AccountLoginActivity
}

class AccountLoginActivityTest : AppTest() {

    @Test
    fun theCaptchaStartsTheCountdownAndTheMailedCodeSignsIn() {
        val screen = openEmailLogin()
        val b = screen.binding
        b.editEmail.setText("new@example.com")
        b.tvSendVerificationCode.performClick()
        val page = shadowOf(b.webview)
        assertEquals(View.VISIBLE, b.webview.visibility)
        assertEquals("https://www.app.example/captcha-page", page.lastLoadedUrl)
        assertEquals("javascript:openCaptcha(\"new@example.com\");", page.lastEvaluatedJavascript)

        // The captcha page's part: it has the code mailed, then calls back from its own thread.
        BackendStandIn.sendLoginCode("new@example.com")
        // The activity itself is the page's JavaScript interface.
        val bridge = page.getJavascriptInterface("testInterface") as AccountLoginActivity
        // The callback is made on another thread and joined; waitFor then lets the main thread
        // apply it.
        Thread { bridge.getVerifyResult("1", "") }.apply { start(); join() }
        waitFor { !b.tvSendVerificationCode.isEnabled }
        assertEquals(View.GONE, b.webview.visibility)
        assertEquals("60s", b.tvSendVerificationCode.text.toString())

        b.editCode.setText(BackendStandIn.lastCode("new@example.com"))
        b.btnLogin.performClick()
        waitFor { TIUserManager.isLogin() && screen.isFinishing }
        assertEquals(BackendStandIn.user("new@example.com")!!.uuid, TIUserManager.getLoginUser()!!.uuid)
        assertEquals("email", AppGlobal.get<String>(GlobalKeys.LAST_LOGIN_TYPE))
        // A new account has no companion yet, so set-up opens next.
        assertTrue(startRequested() is InitializationActivity)
    }

    @Test
    fun anEmptyOrMalformedEmailIsRefused() {
        val b = openEmailLogin().binding
        // With the address empty, asking for a code only shows a toast.
        b.tvSendVerificationCode.performClick()
        assertEquals(b.root.context.getString(R.string.str_enter_email), ShadowToast.getTextOfLatestToast())
        // An address with no dot in its domain fails the format check at login.
        b.editEmail.setText("ada@example")
        b.editCode.setText("123456")
        b.btnLogin.performClick()
        assertEquals(b.root.context.getString(R.string.str_invalid_email_format), ShadowToast.getTextOfLatestToast())
        assertFalse("POST /goapi/n2o/friendchat/oauth/login" in BackendStandIn.calls)
    }
}
