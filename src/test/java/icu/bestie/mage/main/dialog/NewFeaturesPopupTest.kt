/*
 * Shows that the new-features notice appears once for a member, and that after it is closed a
 * second launch no longer shows it.
 */
package icu.bestie.mage.main.dialog

import android.view.View
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendStandIn

class NewFeaturesPopupTest : AppTest() {

    @Test
    fun aMemberSeesANoticeOnceAndClosesIt() {
        signIn { member() }
        val main = launchMain()
        waitFor { find<NewFeaturesPopup>(main) != null }
        assertTrue("Voice calls" in shownTexts(main))
        find<NewFeaturesPopup>(main)!!.findViewById<View>(R.id.iv_close).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(find<NewFeaturesPopup>(main))

        val again = launchMain()
        // The second launch waits for its own getOpenPop request, so the popup's absence reflects
        // the app's decision rather than a request still in flight.
        waitFor { BackendStandIn.calls.count { it.endsWith("getOpenPop") } == 2 }
        settle()
        assertNull(find<NewFeaturesPopup>(again))
    }
}
