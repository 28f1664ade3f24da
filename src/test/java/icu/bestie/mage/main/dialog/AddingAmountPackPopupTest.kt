/*
 * Checks the video-time packs popup opened from a companion's chat settings. For a member, the buy
 * button leads to an order on BackendStandIn, a purchase completed on the billing client, and an
 * updated video time. A non-member gets an upgrade dialog that leads to pricing without any order.
 * Both tests open the popup through openPacks, which waits until all three packs are bound.
 */
package icu.bestie.mage.main.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import icu.bestie.mage.R
import icu.bestie.mage.chat.ChatSettingActivity
import icu.bestie.mage.main.PlansTest
import icu.bestie.mage.main.PricingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStandIn

class AddingAmountPackPopupTest : PlansTest() {

    /** The companion's settings, opened from its chat as home opens it; the video-time row opens the packs once Google Play has listed them. */
    private fun openPacks(): Pair<ChatSettingActivity, AddingAmountPackPopup> {
        permissionsOfThisProcess()
        val main = launchMain()
        waitForProducts()
        val setting = settingsOf(chatFrom(main))
        setting.findViewById<View>(R.id.video_time_layout).performClick()
        val popup = find<AddingAmountPackPopup>(setting)!!
        // Three children means all three packs are laid out, so their texts can be read.
        waitFor { popup.findViewById<RecyclerView>(R.id.recycle_view).childCount == 3 }
        return setting to popup
    }

    @Test
    fun aMemberBuysTheSixtyMinutePackAndSeesItInTheVideoTime() {
        val account = signInMember("Standard")
        val (setting, popup) = openPacks()
        assertTrue(texts(popup).containsAll(listOf("20 minutes of video calls", "60 minutes of video calls", "120 minutes of video calls", "$12.99")))

        popup.findViewById<View>(R.id.btn_buy).performClick()
        // The purchase only goes through once the test completes it on the billing client; waitFor
        // retries until that call returns a purchase.
        waitFor { BillingClient.completePurchaseForTest() != null }
        assertEquals("hey_bestie_video_adding_amount_pack_60_minute", BackendStandIn.orders.single().productId)
        // A pack is a one-off purchase, so the order's cycle flag is false.
        assertFalse(BackendStandIn.orders.single().cycle)
        // The sixty-minute pack shows as 01:00:00 in the row and 3600 seconds on the account.
        waitFor { setting.findViewById<TextView>(R.id.tv_video_time).text == "01:00:00" }
        // This popup toasts through ToastUtils, whose toasts carry their own view.
        assertTrue(shadowOf(setting.application).shownToasts.any { "Payment successful" in texts(it.view!!) })
        assertEquals(3600, account.videoSeconds)
        assertNull(find<AddingAmountPackPopup>(setting))
    }

    @Test
    fun aNonMemberIsAskedToUpgradeAndGoesToPricing() {
        signIn()
        val (setting, popup) = openPacks()
        popup.findViewById<View>(R.id.btn_buy).performClick()
        // For a non-member the buy button orders nothing and shows the upgrade dialog instead.
        assertTrue(BackendStandIn.orders.isEmpty())

        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Upgrade to Pro")
        assertTrue(startRequested() is PricingActivity)
        assertNull(find<AddingAmountPackPopup>(setting))
    }
}
