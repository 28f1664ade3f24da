/*
 * Robolectric tests of the first-run set-up. A signed-in account with no companion picked opens
 * MainActivity, which starts InitializationActivity over it. The set-up's view pager shows the
 * language, companion and profile pages in that order, and its Next button both moves forward and
 * submits on the last page. Tests reach each page's fragment through the fragment manager and
 * drive the companion carousel and year wheel with synthetic touch drags. They then check what
 * BackendStandIn stored and what home shows.
 */
package icu.bestie.mage.initialization

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import icu.bestie.mage.AppTest
import icu.bestie.mage.MainActivity
import icu.bestie.mage.R
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.view.RadiusButton
import icu.bestie.mage.main.SelectModelFragment
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.getColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStandIn
import stub.backend.COMPANIONS
import java.util.concurrent.TimeUnit

class InitializationActivityTest : AppTest() {

    /** A signed-in account that has not picked its companion yet: home opens the set-up on top. */
    private fun openSetUp(): InitializationActivity = openSetUpOver().second

    /**
     * Adds the user to BackendStandIn, stores the token as the session and waits until the user
     * info is fetched. Only then is home launched, so it sees a logged-in user and requests the
     * set-up. The last wait makes sure one chip per companion is laid out before the tests index
     * the chips.
     */
    private fun openSetUpOver(): Pair<MainActivity, InitializationActivity> {
        BackendStandIn.addUser("kim@example.com", "tok-kim", "")
        AppGlobal.put(GlobalKeys.ACCESS_TOKEN, "tok-kim")
        TIUserManager.refreshUserInfo()
        waitFor { TIUserManager.getLoginUser() != null }
        val main = launchMain()
        val setUp = startRequested() as InitializationActivity
        waitFor { companions(setUp).binding.recycleViewType.childCount == COMPANIONS.size }
        return main to setUp
    }

    /**
     * Each page fragment must exist exactly once; single() fails the test if the pager has not
     * created it yet or holds two.
     */
    private fun companions(a: InitializationActivity) = a.supportFragmentManager.fragments.filterIsInstance<SelectDefaultModelFragment>().single()
    private fun profile(a: InitializationActivity) = a.supportFragmentManager.fragments.filterIsInstance<CompleteInfoFragment>().single()

    /** A finger drag of [dx], [dy] across the middle of [v], then the fling runs out. */
    private fun drag(v: View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        // Starts half the drag before the centre, so the drag is centred. For example, dx = -200
        // on a 400 px wide view starts at x 300 and moves 40 px per step to 100 at the fifth move;
        // the up event lands one step further, at 60.
        val x = v.width / 2f - dx / 2; val y = v.height / 2f - dy / 2
        fun touch(action: Int, i: Int) = v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, action, x + dx * i / 5, y + dy * i / 5, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (i in 1..5) touch(MotionEvent.ACTION_MOVE, i)
        touch(MotionEvent.ACTION_UP, 6)
        // 150 frames of 16 ms give 2.4 s of looper time, which lets the fling and snap settle
        // before the test reads positions.
        repeat(150) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
    }

    @Test
    fun aNewcomerPicksLanguageCompanionAndProfileAndLandsHome() {
        val (main, setUp) = openSetUpOver()
        tap(setUp, "日本語")
        setUp.binding.btnNextStep.performClick()
        ShadowLooper.idleMainLooper()

        // Two swipes bring the third companion in; its chip is the one lit.
        val pager = companions(setUp).binding
        drag(pager.recycleView, -200f, 0f)
        drag(pager.recycleView, -200f, 0f)
        // Reads each chip's fill colour; only index 2, the third companion, may carry the theme
        // colour.
        val chips = (0 until COMPANIONS.size).map { (pager.recycleViewType.getChildAt(it).findViewById<RadiusButton>(R.id.btn_type)).solidPositiveColor }
        assertEquals(listOf(2), chips.indices.filter { chips[it] == getColor(R.color.skin_content_theme_color_1) })
        setUp.binding.btnNextStep.performClick()
        ShadowLooper.idleMainLooper()
        val form = profile(setUp).binding
        form.editNickname.setText("Kimmy")
        form.tvMale.performClick()
        drag(form.wheelLayout.getChildAt(0) as NumberPicker, 0f, 50f) // the year wheel, down a year
        // The back arrows step back a page each; the companion picked and the profile stay.
        form.backImage.performClick()
        assertEquals(1, setUp.binding.viewPage.currentItem)
        companions(setUp).binding.backImage.performClick()
        assertEquals(0, setUp.binding.viewPage.currentItem)
        // Each of the two Next taps has the looper idled for the page change, and together they
        // bring the pager back to the profile page.
        repeat(2) { setUp.binding.btnNextStep.performClick(); ShadowLooper.idleMainLooper() }
        // This tap on the profile page submits the set-up; the test then waits for the activity to
        // finish.
        setUp.binding.btnNextStep.performClick()
        waitFor { setUp.isFinishing }

        val kim = BackendStandIn.user("kim@example.com")!!
        // The stored record reflects each page's choice: the language tapped, the third companion,
        // the nickname, the gender and the birthday left by the year wheel.
        assertEquals(listOf("ja_JP", COMPANIONS[2].uuid, "Kimmy", "male", "1999-06-06"), listOf(kim.language, kim.modId, kim.nickname, kim.gender, kim.birthday))
        // Home shows the new name and the companion picked.
        waitFor { main.binding.tvName.text == "Kimmy" }
        val carousel = main.supportFragmentManager.fragments.filterIsInstance<SelectModelFragment>().single()
        waitFor { carousel.binding.tvName.text == COMPANIONS[2].name.uppercase() }
    }

    @Test
    fun anEmptyNicknameIsRefused() {
        val setUp = openSetUp()
        setUp.binding.btnNextStep.performClick()
        setUp.binding.btnNextStep.performClick()
        // The field holds text and is then cleared, so the nickname submitted is empty after an
        // edit.
        profile(setUp).binding.editNickname.setText("K")
        profile(setUp).binding.editNickname.setText("")
        setUp.binding.btnNextStep.performClick()

        assertEquals(setUp.getString(R.string.str_please_enter_nickname), ShadowToast.getTextOfLatestToast())
        assertFalse(setUp.isFinishing)
        assertTrue(BackendStandIn.calls.none { it.endsWith("user/updateUser") })
    }

    @Test
    fun aRotationBringsTheSetUpBackOnItsPage() {
        signIn()
        // The activity is built directly so that recreate() can stand in for a rotation. One Next
        // tap moves the pager to page 1, which must survive the recreation.
        val setUp = Robolectric.buildActivity(InitializationActivity::class.java).setup()
        setUp.get().binding.btnNextStep.performClick()
        assertEquals(1, setUp.recreate().get().binding.viewPage.currentItem)
    }
}
