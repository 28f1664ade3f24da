/*
 * Robolectric tests of the screens behind the settings rows: language, feedback, exchange code,
 * mail subscription and terms. Each screen is opened through its route after signing in. Each test
 * drives the screen's views, then checks what the account on BackendStandIn records and what the
 * app shows or starts next. The language test loops over four languages. Because the app ends its
 * process to restart, that test installs a security manager around each tap to catch the exit.
 */
package icu.bestie.mage.setting

import android.content.Intent
import android.view.View
import icu.bestie.mage.AppTest
import icu.bestie.mage.MainActivity
import icu.bestie.mage.R
import icu.bestie.mage.main.WebViewActivity
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LanguageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendStandIn
import java.security.Permission

class SettingScreensTest : AppTest() {

    /**
     * Thrown by the test's security manager in place of a real exit, so the loop can catch it and
     * go on.
     */
    private class Exit : SecurityException()

    @Test
    fun aPickedLanguageIsSavedAndTheAppRestartsInIt() {
        val ada = signIn()
        for ((label, type, journal) in listOf(Triple("日本語", LanguageType.JAPANESE, "ジャーナル"),
            Triple("简体中文", LanguageType.CHINESE, "日志"), Triple("繁體中文", LanguageType.TRADITIONAL_CHINESE, "日誌"),
            Triple("اللغة العربية", LanguageType.Arabic, "المذكرات"))) {
            val screen = open("/mage/language") as TILanguageActivity
            // The list's last row sits below the fold.
            screen.binding.recycleView.scrollToPosition(4)
            ShadowLooper.idleMainLooper()
            // The app ends its process to restart: the host refuses the exit, as the test must go on.
            System.setSecurityManager(object : SecurityManager() {
                // Every other permission check is allowed, so only the exit is refused.
                override fun checkPermission(perm: Permission) {}
                override fun checkExit(status: Int) = throw Exit()
            })
            try {
                tap(screen.window.decorView, label)
                // The wait never succeeds on its own; the tap's restart leaves it through the
                // Exit, which the empty catch swallows.
                waitFor { false }
            } catch (e: Exit) {
            } finally {
                // Cleared in finally, on every pass, so a failure never leaves exits refused
                // afterwards.
                System.setSecurityManager(null)
            }
            assertEquals(type.type, ada.language)
            assertEquals(type.type, AppGlobal.get<String>(GlobalKeys.LOCAL_LANGUAGE))
            // Only the language part, the first two characters of the saved type, is compared with
            // the screen's locale.
            assertEquals(type.type.take(2), screen.resources.configuration.locales[0].language)
            // The restart must clear the task, so the old screens are gone behind the new home.
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            // The restarted home speaks the language: its locale selects the values folder of the translations.
            val home = startRequested() as MainActivity
            assertEquals(journal, home.binding.tvJournal.text.toString())
        }
    }

    @Test
    fun feedbackWithoutContentOrEmailIsNotSentThenIsSentWithTheNickname() {
        signIn("ada@example.com")
        val screen = open("/mage/simpleFeedback") as SimpleFeedbackActivity
        screen.binding.btnSubmit.performClick()
        assertTrue(toasted(screen.getString(R.string.str_enter_question_or_suggestion)))
        screen.binding.etContent.setText("Hello")
        screen.binding.btnSubmit.performClick()
        assertTrue(toasted(screen.getString(R.string.str_enter_contact_info)))
        // Neither refused submit may reach the backend.
        assertTrue(BackendStandIn.calls.none { it.endsWith("doFeedback") })
        assertFalse(screen.isFinishing)

        screen.binding.etContent.setText("The diary is great")
        screen.binding.etEmail.setText("ada@example.com")
        screen.binding.btnSubmit.performClick()
        waitFor { screen.isFinishing }
        // Besides the typed content and email, the record carries the account's uuid and the
        // signed-in user's nickname.
        assertEquals(mapOf("user" to BackendStandIn.accounts[0].uuid, "email" to "ada@example.com", "nickname" to "ada",
            "content" to "The diary is great"), BackendStandIn.feedback.single())
        assertTrue(toasted(screen.getString(R.string.str_feedback_success)))
    }

    @Test
    fun anEmptyExchangeCodeIsRefusedAndACodeRedeemed() {
        val ada = signIn()
        val screen = open("/mage/invitation") as InvitationActivity
        screen.binding.btnSubmit.performClick()
        assertTrue(toasted(screen.getString(R.string.str_enter_invitation_code)))
        assertTrue(BackendStandIn.calls.none { it.endsWith("actExchangeCode") })

        screen.binding.editInvitation.setText("WELCOME100")
        screen.binding.btnSubmit.performClick()
        waitFor { screen.isFinishing }
        // The account must hold 100 coins once the code is redeemed.
        assertEquals(100, ada.coins)
        assertTrue(toasted(screen.getString(R.string.str_submit_success)))
    }

    @Test
    fun theMailSwitchesFollowTheServer() {
        val ada = signIn()
        val screen = open("/mage/emailSubscription") as EmailSubscriptionActivity
        with(screen.binding) {
            assertTrue(switchDiary.isChecked && switchLetter.isChecked)
            // Clicking the row toggles the switch. Each click is followed by a wait on the switch
            // and a check of the value the account stores.
            switchDiaryLayout.performClick()
            waitFor { !switchDiary.isChecked }
            assertEquals("close", ada.caseDailyGenerate)
            switchLetterLayout.performClick()
            waitFor { !switchLetter.isChecked }
            assertEquals("close", ada.caseWeeklyLetter)
            // A second click on the letter row must turn it back on, so the toggle works both
            // ways.
            switchLetterLayout.performClick()
            waitFor { switchLetter.isChecked }
            assertEquals("open", ada.caseWeeklyLetter)
        }
    }

    @Test
    fun eachTermsRowOpensItsPage() {
        signIn()
        val screen = open("/mage/protocol") as ProtocolActivity
        mapOf(
            screen.binding.linearLayoutServiceAgreement to "https://www.sample-site.example/legal/termsOfUse",
            screen.binding.linearLayoutPrivacyPolicy to "https://www.sample-site.example/legal/privacyPolicy",
            screen.binding.linearLayoutHelpCenter to "https://www.sample-site.example/zh/feedback",
        ).forEach { (row: View, url) ->
            row.performClick()
            val page = startRequested() as WebViewActivity
            // Both the activity's url and the WebView's last loaded URL must be the row's page.
            assertEquals(url, page.url)
            assertEquals(url, shadowOf(page.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        }
    }
}
