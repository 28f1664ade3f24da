/*
 * Exercises the reward screen opened from home's coin balance. It checks that the coin and diamond
 * balances and task titles come from the account, that a met task is claimed once, and that the
 * share row opens the X composer and credits the share. It also covers the special rows that open
 * other screens or copy the invite code, and a claimed task that sends nothing. openAward and the
 * row helper make sure rows exist and are laid out before a test taps them, since views are only
 * reachable through their view holders.
 */
package icu.bestie.mage.main

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.setting.InvitationActivity
import icu.bestie.mage.setting.PersonalDataActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStandIn
import java.time.LocalDate

class AwardActivityTest : AppTest() {

    /** The reward screen as the home screen's coin balance opens it. */
    private fun openAward(): AwardActivity {
        // The click requests the award screen; waiting for adapterTwo to fill keeps later taps
        // from running against an empty list.
        launchMain().binding.linearLayoutSilverCoin.performClick()
        val award = startRequested() as AwardActivity
        waitFor { award.adapterTwo.itemCount > 0 }
        return award
    }

    /**
     * Scrolling and idling the main looper first gives the row at position a view holder; an
     * off-screen row has none, and the !! would throw. id defaults to the row's complete button.
     */
    private fun RecyclerView.row(position: Int, id: Int = R.id.btn_to_complete): View {
        scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    @Test
    fun theTasksAndBalancesShowAndAFinishedTaskIsClaimed() {
        // Five message bumps meet the "Send 5 messages" task, so row 0 can be claimed right away.
        signIn().apply { coins = 12; diamonds = 3; repeat(5) { bump("message") } }
        val award = openAward()
        waitFor { award.binding.tvCoinNum.text == "12" }
        assertTrue(shownTexts(award).containsAll(listOf("3", "Send 5 messages", "Share on X", "Complete your profile")))

        award.binding.recycleView.row(0).performClick()
        // Claiming row 0 adds 10 coins: the balance goes from 12 to 22, and a success toast shows.
        waitFor { award.binding.tvCoinNum.text == "22" }
        assertTrue(ShadowToast.showedToast(award.getString(R.string.str_claim_success)))
        // After the claim, the same button's text turns to the already-claimed string.
        waitFor { (award.binding.recycleView.row(0) as TextView).text == award.getString(R.string.str_already_claimed) }
    }

    @Test
    fun sharingOnXOpensTheComposerAndClaimsTheShareTask() {
        val me = signIn()
        val award = openAward()
        // Row 1 is the share task; its X icon is tapped instead of the complete button.
        award.binding.recycleView.row(1, R.id.imv_x).performClick()

        val composer = shadowOf(award).nextStartedActivity
        assertEquals("com.twitter.android", composer.`package`)
        assertTrue(composer.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://www.companion.example/landing-v2"))
        // The install hint is toasted, and the share is still credited: the balance reads 20 and
        // the account counts exactly one share.
        assertTrue(ShadowToast.showedToast(award.getString(R.string.str_install_x)))
        waitFor { award.binding.tvCoinNum.text == "20" }
        assertEquals(1, me.count("share"))
    }

    @Test
    fun theSpecialTasksOpenPersonalDataAndTheCodeEntryAndCopyMyInviteCode() {
        val me = signIn()
        val special = openAward().binding.recycleViewTwo
        // Special rows: row 0 opens personal data, row 1 the invitation code entry, and row 2
        // copies the account's own invite code.
        special.row(0).performClick()
        assertTrue(startRequested() is PersonalDataActivity)
        special.row(1).performClick()
        assertTrue(startRequested() is InvitationActivity)

        special.row(2).performClick()
        val clipboard = special.context.getSystemService(ClipboardManager::class.java)
        assertEquals(me.inviteCode, clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(ShadowToast.showedToast(special.context.getString(R.string.str_copy_success)))
    }

    @Test
    fun tappingAClaimedTaskSendsNothing() {
        // The daily chat task is marked claimed today, so its button must not send task/doTask
        // even though the five messages meet it.
        signIn().apply { repeat(5) { bump("message") }; claimedTasks["daily-chat"] = LocalDate.now() }
        val award = openAward()
        award.binding.recycleView.row(0).performClick()
        // An absence cannot be waited for, so the test sleeps and idles to let any request the
        // click started reach BackendStandIn.calls before checking.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertFalse(BackendStandIn.calls.any { it.endsWith("task/doTask") })
    }
}
