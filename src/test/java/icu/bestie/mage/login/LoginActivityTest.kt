package icu.bestie.mage.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import androidx.credentials.CredentialManager
import com.google.firebase.auth.FirebaseAuth
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.initialization.InitializationActivity
import icu.bestie.mage.main.WebViewActivity
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import stub.backend.BackendStandIn

class LoginActivityTest : AppTest() {

    private fun openLogin(): LoginActivity {
        launchMain()
        return startRequested() as LoginActivity
    }

    @Test
    fun googleSignInStoresTheUserThenOpensInitializationForANewUserOrGoesHome() {
        var login = openLogin()
        login.binding.layoutGoogleLogin.performClick()
        waitFor { TIUserManager.isLogin() && login.isFinishing }
        val account = BackendStandIn.user(CredentialManager.TEST_ACCOUNT)!!
        assertEquals(account.uuid, TIUserManager.getLoginUser()!!.uuid)
        assertSame(account, BackendStandIn.tokens[AppGlobal.get<String>(GlobalKeys.ACCESS_TOKEN)])
        assertEquals("google", AppGlobal.get<String>(GlobalKeys.LAST_LOGIN_TYPE))
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        // The new account has no companion yet.
        assertTrue(startRequested() is InitializationActivity)

        // Once it has one, signing in again goes straight home.
        account.modId = "x"
        // Dropping the stored user and token makes home start the login screen again.
        AppGlobal.remove(GlobalKeys.USER)
        AppGlobal.remove(GlobalKeys.ACCESS_TOKEN)
        login = openLogin()
        login.binding.layoutGoogleLogin.performClick()
        waitFor { TIUserManager.isLogin() && login.isFinishing }
        // Nothing further is started, so the known user stays on home.
        assertNull(startRequested())
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheirPagesOverThePlayingVideo() {
        val login = openLogin()
        val video = shadowOf(login.binding.videoView)
        // The background video plays the raw login_bg resource.
        assertTrue(video.videoURIString.endsWith("/${R.raw.login_bg}"))
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        val text = login.binding.privacyAgreement.text as Spanned
        // The links are sorted by their position in the text, so the terms link comes before the
        // privacy link.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        val urls = links.map {
            // Each click starts a WebViewActivity, and its url extra is collected.
            it.onClick(login.binding.privacyAgreement)
            (startRequested() as WebViewActivity).intent.getStringExtra("url")
        }
        assertEquals(listOf("https://www.app.example/legal/termsOfUse", "https://www.app.example/legal/privacyPolicy"), urls)
    }

    @Test
    fun oneBackPressOnlyWarnsTheSecondLeaves() {
        val login = openLogin()
        // The first back press only shows a toast; the second, with no time advanced, finishes the
        // screen.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(login.getString(R.string.str_press_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        login.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(login.isFinishing)
    }

    @Test
    fun aSessionTheServerNoLongerKnowsEndsOnTheLoginScreen() {
        // Each code gets a fresh account. 4011 and 4012 come from failing user/getInfo once, while
        // 4010 comes from emptying the token table.
        for (code in listOf(4011, 4012, 4010)) {
            signIn("ada$code@example.com")
            // 4010 is what the server answers for a token it has forgotten.
            if (code == 4010) BackendStandIn.tokens.clear() else BackendStandIn.failNext(code, "user/getInfo")
            launchMain()
            // For every code the app drops its signed-in user.
            waitFor { !TIUserManager.isLogin() && TIUserManager.getLoginUser() == null }
            // Home's other requests answer before the next account signs in.
            settle()
            // 4012 and 4010 open the login screen too (after 4011 home's next request may meet 4010).
            val opened = startRequested()
            if (code != 4011) assertTrue("$code", opened is LoginActivity)
        }
    }
}
