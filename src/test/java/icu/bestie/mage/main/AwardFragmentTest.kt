/*
 * Checks the drawer's reward page, which is drawer row 1 and pager page 1. Once the fragment's
 * adapter has rows, the first task's complete button turns the main pager back to page 0, the
 * companions. Waiting on itemCount gives row 0 a view holder before it is tapped.
 */
package icu.bestie.mage.main

import android.view.View
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.main.DiaryUi.openDrawerRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

class AwardFragmentTest : AppTest() {

    @Test
    fun onTheDrawersRewardPageGoChatTurnsBackToTheCompanions() {
        signIn()
        val main = launchMain()
        openDrawerRow(main, 1)
        assertEquals(1, main.binding.viewPage.currentItem)

        val page = main.supportFragmentManager.fragments.filterIsInstance<AwardFragment>().single()
        waitFor { page.adapter.itemCount > 0 }
        page.binding.recycleView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.btn_to_complete).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, main.binding.viewPage.currentItem)
    }
}
