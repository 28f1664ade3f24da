/*
 * Drives the registration screen, reached from the email login's register button, through
 * requesting a verification code and creating an account. The first test reads the mailed code
 * back from BackendStandIn and signs up. It then expects the stored account to have the typed
 * password, the logged-in user to have the same uuid, and the initialization screen to be started.
 * The second test checks that an incomplete form is refused locally, and that the server refuses
 * an email that already has an account.
 */
package icu.bestie.mage.login

import android.widget.TextView
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.initialization.InitializationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStandIn

class RegisterAccountActivityTest : AppTest() {

    /**
     * Returns the activity the register click asked to start; the cast fails the test if any other
     * screen was requested.
     */
    private fun openRegister(): RegisterAccountActivity {
        openEmailLogin().binding.btnRegister.performClick()
        return startRequested() as RegisterAccountActivity
    }

    @Test
    fun theMailedCodeRegistersAndSignsIn() {
        val screen = openRegister()
        val b = screen.binding
        b.editEmail.setText("eve@example.com")
        b.tvSendVerificationCode.performClick()
        // The send button turning disabled shows the code request came back and the countdown
        // began, whose first shown value is "60s".
        waitFor { !b.tvSendVerificationCode.isEnabled }
        assertEquals("60s", b.tvSendVerificationCode.text.toString())

        b.editCode.setText(BackendStandIn.lastCode("eve@example.com"))
        b.editPassword.setText("secret1")
        b.btnLogin.performClick()
        // Both must hold: the login is recorded and the registration screen is closing.
        waitFor { TIUserManager.isLogin() && screen.isFinishing }
        val account = BackendStandIn.user("eve@example.com")!!
        assertEquals("secret1", account.password)
        assertEquals(account.uuid, TIUserManager.getLoginUser()!!.uuid)
        assertTrue(startRequested() is InitializationActivity)
    }

    @Test
    fun anEmptyFieldOrAKnownEmailIsRefused() {
        BackendStandIn.addUser("ada@example.com")
        val b = openRegister().binding
        b.editEmail.setText("ada@example.com")
        // With only the email filled, submitting is refused before any request, so the latest
        // toast is the local incomplete-information message.
        b.btnLogin.performClick()
        assertEquals(b.root.context.getString(R.string.str_complete_information), ShadowToast.getTextOfLatestToast())

        b.tvSendVerificationCode.performClick()
        // The server's refusal is toasted through blankj's ToastUtils, with a view of its own.
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == b.root.context.getString(R.string.str_email_already_exists) }
        // The send button stays enabled after the refusal, so no countdown was started.
        assertTrue(b.tvSendVerificationCode.isEnabled)
    }
}
