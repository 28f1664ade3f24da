/*
 * Robolectric tests of the settings screen, opened through its route. The first test signs in a
 * premium member and checks the name, member type and date in the header. It also expects each
 * row, clicked in turn, to ask for its own screen. The second test signs in a staff user with no
 * active network and clicks the testing-site row. It expects the base URL to move to the testing
 * site, a toast and the login screen, with no checkout reaching BackendStandIn.
 */
package icu.bestie.mage.setting

import android.net.ConnectivityManager
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.login.LoginActivity
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStandIn

class SettingActivityTest : AppTest() {

    private fun openSettings() = open("/mage/setting") as SettingActivity

    @Test
    fun theHeaderShowsTheProfileAndEachRowOpensItsScreen() {
        signIn("ada@example.com") { member() }
        val settings = openSettings()
        with(settings.binding) {
            assertEquals("ada", tvUsername.text)
            assertEquals(settings.getString(R.string.str_premium), tvMemberType.text)
            assertTrue(tvMemberDate.isShown)
            // The testing-site row must stay hidden for this user; the second test reaches it with
            // a staff user.
            assertFalse(linearLayoutTestingSite.isShown)
            mapOf(
                linearLayoutLanguage to TILanguageActivity::class, linearLayoutPersonalData to PersonalDataActivity::class,
                linearLayoutFeedback to SimpleFeedbackActivity::class, linearLayoutInvitation to InvitationActivity::class,
                linearLayoutSubscription to EmailSubscriptionActivity::class, linearLayoutTerms to ProtocolActivity::class,
            ).forEach { (row, screen) ->
                row.performClick()
                // The clicked row must leave exactly its mapped screen as the requested start,
                // compared by class.
                assertEquals(screen.java, startRequested()!!.javaClass)
            }
        }
    }

    @Test
    fun theTestingSiteSwitchPointsTheAppAtTheTestingSiteAndLogsOut() {
        signIn { isStaff = true }
        // The log-out after the switch would go to the testing site: the network is off, so it stops on the phone.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The base URL is blanked first, so the later check passes only if the switch itself wrote
        // the testing site's URL.
        AppGlobal.put(GlobalKeys.API_BASE_URL, "")
        val settings = openSettings()
        assertFalse(settings.binding.testingSiteSwitch.isChecked)

        settings.binding.linearLayoutTestingSite.performClick()
        // The network-unavailable toast marks the end of the log-out attempt, so the checks below
        // see the finished switch.
        waitFor { toasted(settings.getString(R.string.str_network_unavailable)) }

        assertEquals("https://testing-api.example", AppGlobal.get<String>(GlobalKeys.API_BASE_URL))
        assertTrue(toasted("已切换至测试站点"))
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        // With the network reported absent, no checkout request may reach BackendStandIn.
        assertTrue(BackendStandIn.calls.none { it.endsWith("checkout") })
    }
}
