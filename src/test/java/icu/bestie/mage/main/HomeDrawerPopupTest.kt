/*
 * Checks the home drawer popup for a signed-in member who has one diary and two memories. It
 * covers the header counts and labels, each list row turning the main pager to its page and
 * closing the drawer, the plan label and the diary page's chat button, and the header links that
 * start other screens. The local drawer() helper clicks the menu button and idles before every
 * use, because each pick closes the popup.
 */
package icu.bestie.mage.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.setting.PersonalDataActivity
import icu.bestie.mage.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import stub.backend.Diary
import stub.backend.Memory

class HomeDrawerPopupTest : AppTest() {

    @Test
    fun theDrawerShowsTheAccountSwitchesPagesAndOpensItsLinks() {
        signIn("ada@example.com") {
            member()
            diaries += Diary(90, this, "A walk by the sea")
            memories += listOf(Memory(91, this, "Likes tea", listOf("preference")), Memory(92, this, "Has a cat", listOf("personal")))
        }
        val main = launchMain()
        // Waits until the login user's memory count matches the two added memories, so the header
        // reads current numbers.
        waitFor { TIUserManager.getLoginUser()!!.total_memory_cnt == "2" }
        fun drawer(): HomeDrawerPopup {
            main.binding.btnMenu.performClick()
            ShadowLooper.idleMainLooper()
            return find(main)!!
        }
        fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

        val d = drawer()
        // Header order is days, diaries, memories, plan label, email; the diary and memory counts
        // match the data added above.
        assertEquals(listOf("1", "1", "2", "Premium plan", "ada@example.com"),
            listOf(R.id.tv_day_num, R.id.tv_diary_num, R.id.tv_memory_num, R.id.tv_plan, R.id.tv_email).map { text(d, it) })

        // Each row shows its page: reward, diary, pricing, memory, horoscope, tarot, then back to the companions.
        val titles = listOf(null, "Reward", "Diary", null, "Memory", "Horoscope", "Tarot reading")
        // Child n of the drawer list turns the pager to page n; titles[n] is null where the title
        // view is not shown, on pages 0 and 3.
        for (page in listOf(1, 2, 3, 4, 5, 6, 0)) {
            drawer().findViewById<RecyclerView>(R.id.recycle_view).getChildAt(page).performClick()
            ShadowLooper.idleMainLooper()
            // Every row pick closes the drawer before the page check.
            assertNull(find<HomeDrawerPopup>(main))
            assertEquals(page, main.binding.viewPage.currentItem)
            assertEquals(titles[page], main.binding.tvTitle.takeIf { it.isShown }?.text?.toString())
        }
        // The plan label opens pricing; the diary page's chat button (tag to_chat) comes back to the companions.
        drawer().findViewById<View>(R.id.tv_plan).performClick()
        assertEquals(3, main.binding.viewPage.currentItem)
        main.supportFragmentManager.fragments.filterIsInstance<JournalFragment>().single().binding.btnChat.performClick()
        assertEquals(0, main.binding.viewPage.currentItem)

        // Avatar, name and email all open personal data, and the setting button opens settings;
        // nextStarted gives each started intent.
        for ((id, screen) in listOf(R.id.image_avatar to PersonalDataActivity::class, R.id.tv_username to PersonalDataActivity::class,
            R.id.tv_email to PersonalDataActivity::class, R.id.btn_setting to SettingActivity::class)) {
            drawer().findViewById<View>(id).performClick()
            assertEquals(screen.java.name, nextStarted()!!.component!!.className)
        }
    }
}
