/*
 * Covers the app's entry paths: MainActivity on a fresh install and for a returning user, and
 * SchemeFilterActivity for a deep link. The returning-user test follows the start in order. First
 * comes the device check-in carrying the build's model. Then the header fills from the account and
 * the carousel's companion is saved as the last chat model. Last, three popups show, each one only
 * after the one before it is closed.
 */
package icu.bestie.mage

import android.content.Intent
import android.net.Uri
import icu.bestie.mage.login.LoginActivity
import icu.bestie.mage.main.SchemeFilterActivity
import icu.bestie.mage.main.WebViewActivity
import icu.bestie.mage.main.dialog.DailyRewardPopup
import icu.bestie.mage.main.dialog.NewFeaturesPopup
import icu.bestie.mage.main.dialog.PricePagePopup
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendStandIn
import java.util.concurrent.TimeUnit

class MainActivityTest : AppTest() {

    @Test
    fun aNewInstallStartsOnTheLoginScreen() {
        launchMain()
        // The stored OPEN_LIVE_VOICE_CHAT value is awaited before asking which screen was started,
        // so the check does not run before the launch has done its work.
        waitFor { AppGlobal.get<String>(GlobalKeys.OPEN_LIVE_VOICE_CHAT) != null }

        assertTrue(startRequested() is LoginActivity)
    }

    @Test
    fun aReturningUserSeesHomeThenThePriceDailyRewardAndNewFeaturesPopups() {
        val ada = signIn("ada@example.com").apply { coins = 12; diamonds = 3 }
        val main = launchMain()
        waitFor { "POST /goapi/n2o/friendchat/device/checkin" in BackendStandIn.calls }
        // The check-in sends Build.MODEL as device_model, and the account's newest device entry
        // holds it.
        assertEquals(android.os.Build.MODEL, ada.devices.last()["device_model"])
        waitFor { main.binding.tvCoinNum.text == "12" }
        assertEquals("ada", main.binding.tvName.text)
        assertEquals("3", main.binding.tvDiamondsNum.text)
        // The carousel's companion gives the home background.
        waitFor { AppGlobal.get<String>(GlobalKeys.LAST_CHAT_MODEL_UUID) == ada.chats[0].companion.uuid }
        // A returning user stays on MainActivity: no other screen has been asked for.
        assertNull(startRequested())

        // Main-looper time is moved on 1400 ms, and the price sheet is expected to be showing
        // after that delay.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS)
        find<PricePagePopup>(main)!!.findViewById<android.view.View>(R.id.iv_close).performClick()
        // The daily reward popup is awaited only after the price sheet is closed, and the
        // new-features popup only after the reward popup is closed.
        waitFor { find<DailyRewardPopup>(main) != null }
        find<DailyRewardPopup>(main)!!.findViewById<android.view.View>(R.id.image_close).performClick()
        waitFor { find<NewFeaturesPopup>(main) != null }
        find<NewFeaturesPopup>(main)!!.findViewById<android.view.View>(R.id.iv_close).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(find<NewFeaturesPopup>(main))
    }

    @Test
    fun aDeepLinkOpensTheRouteItsPathNames() {
        // The url parameter is percent-encoded in the link and must arrive decoded as the url
        // extra.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mage://app/webview?url=https%3A%2F%2Fwww.app.example%2Fhelp&title=Help"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        Robolectric.buildActivity(SchemeFilterActivity::class.java, link).setup()

        // The link's webview path selects WebViewActivity, and title and url pass through as
        // intent extras.
        val page = startRequested() as WebViewActivity
        assertEquals("Help", page.intent.getStringExtra("title"))
        assertEquals("https://www.app.example/help", page.intent.getStringExtra("url"))
    }
}
