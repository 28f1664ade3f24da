/*
 * Tests the memory screens. Tag chips filter a list that pages ten at a time. The drawer page's
 * popups first offer suggested memories to keep, then old ones to forget. Adding a memory needs
 * both text and a tag, editing keeps the tags, deleting asks first, and the chat buttons go back
 * to the companion. remember puts memories straight into the account, and openMemory opens the
 * screen from home's card. It waits for the empty layout when rows is zero, or else for that many
 * rows.
 */
package icu.bestie.mage.main

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.main.dialog.SelectMemoryPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import icu.bestie.mage.main.DiaryUi.openDrawerRow
import icu.bestie.mage.main.DiaryUi.openRowMenu
import icu.bestie.mage.main.DiaryUi.pull
import stub.backend.Account
import stub.backend.BackendStandIn
import stub.backend.Memory

class MemoryTest : AppTest() {

    /**
     * Adds the memory to the account as it is built, and returns it so it can also be placed in a
     * suggestion list.
     */
    private fun Account.remember(content: String, tag: String) = Memory(BackendStandIn.id(), this, content, listOf(tag)).also { memories += it }

    /** Opens the memory screen from the home card and waits for its list of [rows]. */
    private fun openMemory(rows: Int): MemoryActivity {
        launchMain().binding.memoryView.performClick()
        return (startRequested() as MemoryActivity).also { m ->
            waitFor { if (rows == 0) m.binding.smartRefreshLayout.visibility == View.GONE else m.adapter.itemCount == rows }
        }
    }

    @Test
    fun theTagChipsFilterTheListWhichPagesAndRefreshes() {
        val me = signIn()
        // Eleven personal facts and one goal make twelve: the first page shows 10, and loading
        // more shows all 12.
        repeat(11) { me.remember("Fact $it", "personal") }
        me.remember("Run a marathon", "goal")
        val memory = openMemory(10)
        // The type adapter lists five tag chips.
        assertEquals(5, memory.typeAdapter.itemCount)
        memory.binding.smartRefreshLayout.autoLoadMore()
        waitFor { memory.adapter.itemCount == 12 }

        // The Goals chip narrows the list to the one goal; a pull afterwards keeps the filter and
        // picks up the goal added since, giving 2 rows.
        tap(memory, "Goals")
        waitFor { memory.adapter.itemCount == 1 }
        assertEquals("Run a marathon", memory.adapter.dataSource[0].content)

        me.remember("Learn Welsh", "goal")
        pull(memory.binding.smartRefreshLayout)
        waitFor { memory.adapter.itemCount == 2 }
    }

    @Test
    fun theDrawerPageAsksToKeepNewMemoriesThenToForgetOldOnes() {
        val me = signIn()
        // "Likes tea" is both stored and suggested for forgetting; the other two are only
        // suggested for keeping.
        me.suggestedForgets += me.remember("Likes tea", "preference")
        me.suggestedMemories += Memory(BackendStandIn.id(), me, "Has a cat named Tom", listOf("personal"))
        me.suggestedMemories += Memory(BackendStandIn.id(), me, "Hates mornings", listOf("preference"))
        val main = launchMain()
        openDrawerRow(main, 4)

        // The keep popup, with isAdd true, comes first; once it is confirmed, a popup with isAdd
        // false offers the memories to forget.
        waitFor { find<SelectMemoryPopup>(main)?.isAdd == true }
        val keep = find<SelectMemoryPopup>(main)!!
        // The end state shows what the taps do: only the first suggestion ends up stored, the
        // tapped second one does not, and the old memory is forgotten.
        keep.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
        tap(main, "Confirm keep")
        waitFor { find<SelectMemoryPopup>(main)?.isAdd == false }
        val forget = find<SelectMemoryPopup>(main)!!
        // The forget popup lists only the memories suggested for forgetting.
        assertEquals("Likes tea", forget.memoryList.single().content)
        forget.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        tap(main, "Delete all")

        waitFor { find<SelectMemoryPopup>(main) == null }
        assertEquals(listOf("Has a cat named Tom"), me.memories.map { it.content })
    }

    @Test
    fun aMemoryNeedsTextAndATagThenIsSavedAndListed() {
        val me = signIn()
        val memory = openMemory(0)
        memory.binding.btnAdd.performClick()
        val popup = find<AddMemoryPopup>(memory)!!
        popup.findViewById<View>(R.id.btn_submit).performClick()
        // With no text, submit does not even reach the tag hint; with text but no tag, it toasts
        // the hint, keeps the popup open and sends no addMemory.
        assertFalse(ShadowToast.showedToast("Select tag"))
        popup.findViewById<EditText>(R.id.edit_chat).setText("My sister is called Ada")
        popup.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(ShadowToast.showedToast("Select tag"))
        assertNotNull(find<AddMemoryPopup>(memory))
        assertTrue(BackendStandIn.calls.none { it.endsWith("addMemory") })

        // The tag picker needs a chip and then Confirm; the "Relationships" chip is stored as the
        // tag "relationship".
        popup.findViewById<View>(R.id.linear_select_tag).performClick()
        tap(memory, "Relationships")
        tap(memory, "Confirm")
        popup.findViewById<View>(R.id.btn_submit).performClick()

        waitFor { memory.adapter.itemCount == 1 }
        assertEquals(listOf("relationship"), me.memories.single().tags)
        assertEquals("My sister is called Ada", memory.adapter.dataSource[0].content)
    }

    @Test
    fun editingKeepsTheTagsAndDeletingAsksFirst() {
        val me = signIn()
        me.remember("Likes tea", "preference")
        val memory = openMemory(1)
        openRowMenu(memory, memory.binding.recycleView, "Edit")
        val popup = find<AddMemoryPopup>(memory)!!
        popup.findViewById<EditText>(R.id.edit_chat).setText("Likes green tea")
        popup.findViewById<View>(R.id.btn_submit).performClick()
        // Editing changes only the content; the stored tag list stays as it was.
        waitFor { memory.adapter.dataSource.firstOrNull()?.content == "Likes green tea" }
        assertEquals(listOf("preference"), me.memories.single().tags)

        openRowMenu(memory, memory.binding.recycleView, "Delete")
        tap(memory, "Confirm")
        // Deleting the only memory, after Confirm, empties the account and shows the empty layout.
        waitFor { memory.binding.smartRefreshLayout.visibility == View.GONE }
        assertTrue(me.memories.isEmpty())
        assertTrue(ShadowToast.showedToast("Deleted"))
    }

    @Test
    fun chatGoesBackToTheCompanion() {
        signIn()
        val main = launchMain()
        // Drawer row 4 is the memory page; with no memories its refresh layout is gone.
        openDrawerRow(main, 4)
        val page = main.supportFragmentManager.fragments.filterIsInstance<MemoryFragment>().single()
        waitFor { page.binding.smartRefreshLayout.visibility == View.GONE }
        page.binding.btnChat.performClick()
        assertEquals(0, main.binding.viewPage.currentItem)

        val memory = openMemory(0)
        // On the memory activity, chat closes the screen instead of turning a pager.
        memory.binding.btnChat.performClick()
        assertTrue(memory.isFinishing)
    }
}
