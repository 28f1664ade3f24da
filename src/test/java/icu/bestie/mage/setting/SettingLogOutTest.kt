/*
 * Drives log-out from the home screen's settings button, tapping the log-out button twice. The
 * dialog is cancelled the first time and confirmed the second. Cancelling must leave the user
 * signed in, the screen open and nothing started. Confirming must clear the login user, send the
 * device checkout, drop every token, finish the screen and start the login screen.
 */
package icu.bestie.mage.setting

import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.login.LoginActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stub.backend.BackendStandIn

class SettingLogOutTest : AppTest() {

    @Test
    fun aCancelledLogOutKeepsTheUserAConfirmedOneChecksOutAndOpensTheLoginScreen() {
        signIn()
        launchMain().binding.imageSetting.performClick()
        val setting = startRequested() as SettingActivity
        fun logOut(answer: Int) {
            setting.binding.btnLogOut.performClick()
            tap(ShadowDialog.getLatestDialog().window!!.decorView, setting.getString(answer))
        }
        logOut(R.string.str_cancel)
        assertTrue(TIUserManager.isLogin())
        assertFalse(setting.isFinishing)
        assertNull(startRequested())

        logOut(R.string.str_confirm)
        // The log-out completes asynchronously, so the checks wait until the login user is gone.
        waitFor { TIUserManager.getLoginUser() == null }
        assertFalse(TIUserManager.isLogin())
        assertTrue("POST /goapi/n2o/friendchat/device/checkout" in BackendStandIn.calls)
        assertTrue(BackendStandIn.tokens.isEmpty())
        assertTrue(setting.isFinishing)
        assertTrue(startRequested() is LoginActivity)
    }
}
