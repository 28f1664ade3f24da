/*
 * Exercises the seven-day check-in popup that the start-up chain shows to a non-member after the
 * price popup. The days helper walks that chain: it waits for the device check-in, lets the price
 * popup appear and closes it, then returns the popup's list. Claims are checked through the coin
 * count, the account's streak and last check-in date, and whether a task request was sent.
 */
package icu.bestie.mage.main.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import icu.bestie.mage.AppTest
import icu.bestie.mage.MainActivity
import icu.bestie.mage.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStandIn
import java.time.LocalDate
import java.util.concurrent.TimeUnit

class DailyRewardPopupTest : AppTest() {

    /** The seven days, as the start-up chain shows them to a non-member after the price popup. */
    private fun days(main: MainActivity): RecyclerView {
        // The device check-in request marks the start-up chain as under way.
        waitFor { "POST /goapi/n2o/friendchat/device/checkin" in BackendStandIn.calls }
        // The main looper is advanced by 1400 ms so the price popup that precedes the rewards is
        // showing.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS)
        find<PricePagePopup>(main)!!.findViewById<View>(R.id.iv_close).performClick()
        waitFor { find<DailyRewardPopup>(main) != null }
        return find<DailyRewardPopup>(main)!!.findViewById(R.id.recycler_view)
    }

    private fun RecyclerView.day(position: Int): View {
        // A view holder exists only for laid-out positions, so the list is scrolled and the looper
        // idled before the button is looked up.
        scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.reward_button)
    }

    @Test
    fun theSevenDaysShowAndTodaysRewardIsClaimed() {
        val me = signIn()
        val main = launchMain()
        val days = days(main)
        assertEquals(7, days.adapter!!.itemCount)

        days.day(0).performClick()
        // Claiming the first day of a fresh streak brings the coin count to 10, and the popup then
        // closes.
        waitFor { main.binding.tvCoinNum.text == "10" }
        assertEquals(LocalDate.now(), me.lastCheckIn)
        assertTrue(ShadowToast.showedToast(main.getString(R.string.str_claim_success)))
        assertNull(find<DailyRewardPopup>(main))
    }

    @Test
    fun aClaimedDayDoesNothingAndTheSeventhIsClaimed() {
        // A streak of six ending yesterday makes today the seventh day, with the first day already
        // claimed.
        val me = signIn().apply { checkInStreak = 6; lastCheckIn = LocalDate.now().minusDays(1) }
        val main = launchMain()
        val days = days(main)
        days.day(0).performClick()
        settle()
        // Tapping a claimed day sends no task request and leaves the popup open.
        assertFalse(BackendStandIn.calls.any { it.endsWith("task/doTask") })
        assertNotNull(find<DailyRewardPopup>(main))

        days.day(6).performClick()
        waitFor { find<DailyRewardPopup>(main) == null }
        assertEquals(7, me.checkInStreak)
    }
}
