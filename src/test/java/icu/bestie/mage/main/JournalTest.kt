/*
 * Tests the diary. Its list loads ten entries per page, shows the newest first, and goes back to
 * one page on a pull to refresh. An edit popup refuses empty text, deleting needs a confirmation,
 * and the empty page's chat button leads back to the companion. DiaryUi holds steps that the
 * memory and other tests use too: pulling to refresh, opening the first row's menu, and picking a
 * drawer row. openJournal signs in, adds the given entries to the account, opens the journal from
 * home's card and waits for the first page.
 */
package icu.bestie.mage.main

import android.app.Activity
import android.view.View
import android.widget.EditText
import icu.bestie.mage.AppTest
import icu.bestie.mage.MainActivity
import icu.bestie.mage.R
import icu.bestie.mage.main.dialog.EditJournalPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import stub.backend.BackendStandIn
import stub.backend.Diary
import icu.bestie.mage.main.DiaryUi.openDrawerRow
import icu.bestie.mage.main.DiaryUi.openRowMenu
import icu.bestie.mage.main.DiaryUi.pull

/** Steps of the diary and memory tests. */
internal object DiaryUi {
    /** Pulls the list down to refresh it, once the last load's animation has ended. */
    internal fun pull(layout: SmartRefreshLayout) {
        // The second idle lets the refresh started by autoRefresh run its request and animation
        // before callers check the list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        layout.autoRefresh()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Opens the first row's menu and picks [text]. */
    internal fun AppTest.openRowMenu(activity: Activity, list: RecyclerView, text: String) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // lays the list out
        // Row 0 needs a view holder, which it only has once laid out; tap then picks the menu
        // entry by its shown text.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_more).performClick()
        tap(activity, text)
    }

    /** Opens the home drawer and picks its [row]. */
    internal fun AppTest.openDrawerRow(main: MainActivity, row: Int) {
        main.binding.btnMenu.performClick()
        ShadowLooper.idleMainLooper()
        // Idling lets the popup show so find can reach it; the drawer list's child n is row n.
        find<HomeDrawerPopup>(main)!!.findViewById<RecyclerView>(R.id.recycle_view).getChildAt(row).performClick()
    }
}

class JournalTest : AppTest() {

    private fun openJournal(vararg entries: String): JournalActivity {
        val me = signIn()
        // Each entry gets a fresh id from BackendStandIn.id(); later additions list first, so with
        // twelve entries "Day 11" heads the list.
        entries.forEach { me.diaries += Diary(BackendStandIn.id(), me, it) }
        launchMain().binding.journalView.performClick()
        // The first page holds at most 10: twelve entries give 10 rows, one entry gives 1.
        return (startRequested() as JournalActivity).also { j -> waitFor { j.adapter.itemCount == minOf(entries.size, 10) } }
    }

    @Test
    fun theListPagesRefreshesAndShowsTheNewestFirst() {
        val journal = openJournal(*Array(12) { "Day $it" })
        assertTrue("Day 11" in shownTexts(journal))

        // Loading more brings the last two, ending with the oldest, "Day 0".
        journal.binding.smartRefreshLayout.autoLoadMore()
        waitFor { journal.adapter.itemCount == 12 }
        assertEquals("Day 0", journal.adapter.dataSource.last().content)

        val me = BackendStandIn.accounts[0]
        me.diaries += Diary(BackendStandIn.id(), me, "Day 12")
        pull(journal.binding.smartRefreshLayout)
        waitFor { journal.adapter.dataSource.first().content == "Day 12" }
        // A refresh reloads only the first page: thirteen entries, with "Day 12" first, and the
        // count is back to 10.
        assertEquals(10, journal.adapter.itemCount)
    }

    @Test
    fun editingAnEntrySavesItsNewTextButNotAnEmptyOne() {
        val journal = openJournal("Went to the sea")
        openRowMenu(journal, journal.binding.recycleView, "Edit")
        val popup = find<EditJournalPopup>(journal)!!
        // Empty text is refused: the popup stays open and no updateDiary call is made.
        popup.findViewById<EditText>(R.id.edit_chat).setText("")
        popup.findViewById<View>(R.id.btn_submit).performClick()
        settle()
        assertNotNull(find<EditJournalPopup>(journal))
        assertTrue(BackendStandIn.calls.none { it.endsWith("updateDiary") })

        popup.findViewById<EditText>(R.id.edit_chat).setText("Went to the sea with Ada")
        popup.findViewById<View>(R.id.btn_submit).performClick()

        // The new text reaches both the list and the account, and the popup closes.
        waitFor { journal.adapter.dataSource.firstOrNull()?.content == "Went to the sea with Ada" }
        assertEquals("Went to the sea with Ada", BackendStandIn.accounts[0].diaries[0].content)
        assertTrue(find<EditJournalPopup>(journal) == null)
    }

    @Test
    fun deletingAnEntryAsksFirstThenShowsTheEmptyPage() {
        val journal = openJournal("Went to the sea")
        openRowMenu(journal, journal.binding.recycleView, "Delete")
        // The entry is removed only after Confirm, leaving the empty layout visible and a
        // "Deleted" toast.
        tap(journal, "Confirm")

        waitFor { journal.binding.emptyLayout.visibility == View.VISIBLE }
        assertTrue(BackendStandIn.accounts[0].diaries.isEmpty())
        assertTrue(ShadowToast.showedToast("Deleted"))
    }

    @Test
    fun withNoEntriesTheDrawerPageOffersChatAndChatGoesBackToTheCompanion() {
        signIn()
        val main = launchMain()
        // Drawer row 2 is the diary page; with no entries its refresh layout is gone.
        openDrawerRow(main, 2)
        val page = main.supportFragmentManager.fragments.filterIsInstance<JournalFragment>().single()
        waitFor { page.binding.smartRefreshLayout.visibility == View.GONE }
        assertEquals(2, main.binding.viewPage.currentItem)

        page.binding.btnChat.performClick()
        assertEquals(0, main.binding.viewPage.currentItem)

        main.binding.journalView.performClick()
        val journal = startRequested() as JournalActivity
        waitFor { journal.binding.smartRefreshLayout.visibility == View.GONE }
        journal.binding.btnChat.performClick()
        // On the journal activity, the chat button closes the screen instead of turning a pager.
        assertTrue(journal.isFinishing)
    }
}
