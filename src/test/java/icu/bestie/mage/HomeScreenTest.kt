/*
 * Drives MainActivity under Robolectric as a signed-in user and checks its header, its price
 * buttons, its shortcut cards and its back key. Each test starts from home(). That signs in,
 * launches the screen and holds until BackendStandIn has recorded the device check-in POST, so the
 * start's own requests are under way before any tap. Taps on cards go through open(), which
 * returns the Intent of the next screen asked for. A test can then check the target class and
 * extras without running the screen that would open.
 */
package icu.bestie.mage

import android.view.KeyEvent
import android.view.View
import icu.bestie.mage.chat.ChatActivity
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.main.AwardActivity
import icu.bestie.mage.main.JournalActivity
import icu.bestie.mage.main.MemoryActivity
import icu.bestie.mage.main.SelectModelFragment
import icu.bestie.mage.main.WebViewActivity
import icu.bestie.mage.main.dialog.PricePagePopup
import icu.bestie.mage.setting.SettingActivity
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LanguageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStandIn
import stub.backend.COMPANIONS

/** The home screen (MainActivity) of a returning user; its start and start popups are in MainActivityTest. */
class HomeScreenTest : AppTest() {

    /**
     * The check-in call in BackendStandIn.calls is the point every test begins from. Returning
     * earlier would let a test's taps or checks race the launch's own requests.
     */
    private fun home(): MainActivity {
        signIn("ada@example.com")
        val main = launchMain()
        waitFor { "POST /goapi/n2o/friendchat/device/checkin" in BackendStandIn.calls }
        return main
    }

    /** The screen a finger's tap at the centre of [v] opens. */
    private fun open(v: View) = tapAtCentre(v).run { nextStarted()!! }

    @Test
    fun theHeaderFollowsAnAccountUpdate() {
        val main = home()
        // The start's own profile answer must not land after the refresh's.
        settle()
        // The account is changed on the backend side before the refresh. The new nickname, coins
        // and diamonds can then only reach the header through that refresh's answer.
        BackendStandIn.user("ada@example.com")!!.apply { nickname = "Ada L"; coins = 7; diamonds = 2 }
        TIUserManager.refreshUserInfo()
        // Only the coin count is awaited. Name and diamonds come in the same answer, so once "7"
        // shows they are compared straight away.
        waitFor { main.binding.tvCoinNum.text == "7" }
        assertEquals(listOf("Ada L", "2"), listOf(main.binding.tvName.text, main.binding.tvDiamondsNum.text).map { it.toString() })
    }

    @Test
    fun shopAndProOpenThePriceSheet() {
        val main = home()
        // Both buttons must open the same PricePagePopup. Closing it each round keeps the second
        // button's check from finding the first sheet still open.
        for (button in listOf(main.binding.tvShop, main.binding.tvPro)) {
            button.performClick()
            // Posted work on the main looper runs here, so the popup is showing before it is
            // looked up.
            ShadowLooper.idleMainLooper()
            find<PricePagePopup>(main)!!.findViewById<View>(R.id.iv_close).performClick()
            ShadowLooper.idleMainLooper()
            assertNull(find<PricePagePopup>(main))
        }
    }

    @Test
    fun theShortcutCardsOpenTheirScreens() {
        // The language is stored before the launch. That choice is what the tarot and horoscope
        // URLs checked below carry as their language segment.
        AppGlobal.put(GlobalKeys.LOCAL_LANGUAGE, LanguageType.JAPANESE.type)
        val main = home()
        val b = main.binding
        val carousel = main.supportFragmentManager.fragments.filterIsInstance<SelectModelFragment>().single()
        // The carousel must show the first companion, in upper case, before any tap. The chat
        // card's modelUuid extra is expected to be that companion's uuid.
        waitFor { carousel.binding.tvName.text == COMPANIONS[0].name.uppercase() }

        // The keys are views, so each card is one entry. Two cards with the same target, such as
        // the settings icon and its text, are separate entries.
        val screens = mapOf(
            b.imageJournal to JournalActivity::class, b.imageMemory to MemoryActivity::class, b.imageChat to ChatActivity::class,
            b.imageTarotCard to WebViewActivity::class, b.imageHoroscope to WebViewActivity::class,
            b.imageSetting to SettingActivity::class, b.tvSetting to SettingActivity::class,
            b.linearLayoutDiamonds to AwardActivity::class, b.linearLayoutSilverCoin to AwardActivity::class, b.imageAward to AwardActivity::class,
        )
        // open() returns the started Intent, so each target is compared by the class name in its
        // component.
        screens.forEach { (card, screen) -> assertEquals(screen.java.name, open(card).component!!.className) }
        assertEquals(COMPANIONS[0].uuid, open(b.imageChat).getStringExtra("modelUuid"))
        assertEquals("https://www.app-portal.example/ja/bulb/tarot", open(b.imageTarotCard).getStringExtra("url"))
        assertEquals("https://www.app-portal.example/ja/bulb/horoscope", open(b.imageHoroscope).getStringExtra("url"))
    }

    @Test
    fun oneBackPressOnlyWarns() {
        val main = home()
        // A single back key-down is sent straight to onKeyDown. The result must be the "press
        // again" toast while the activity is not finishing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(main.getString(R.string.str_press_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }
}
