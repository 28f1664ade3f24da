/*
 * Tests the membership price popup opened from home. openShop waits until the billing client has
 * listed the plans and both the prices list and the server's benefits list are bound. Paying
 * places an order on BackendStandIn, but membership only changes after the test completes the
 * purchase on the billing client and the app receives pay_response. An unreachable billing service
 * is retried twice before a retry button shows. The last tests cover the legal links, closing, and
 * the downgrade refusal.
 */
package icu.bestie.mage.main.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.drake.channel.receiveTag
import icu.bestie.mage.MainActivity
import icu.bestie.mage.R
import icu.bestie.mage.main.PlansTest
import icu.bestie.mage.main.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStandIn
import java.util.concurrent.TimeUnit

class PricePagePopupTest : PlansTest() {

    /** Home's shop button opens the popup once Google Play has listed the plans; their benefits come from the server. */
    private fun openShop(main: MainActivity): PricePagePopup {
        waitForProducts()
        main.binding.tvShop.performClick()
        return find<PricePagePopup>(main)!!.also { p ->
            waitFor { p.findViewById<RecyclerView>(R.id.price_recycle_view).childCount > 0 && p.findViewById<RecyclerView>(R.id.recycle_view).childCount > 0 }
        }
    }

    @Test
    fun theShopShowsYearlyThenMonthlyPlansWithTheBenefitsOfTheOneChosen() {
        signIn()
        val popup = openShop(launchMain())
        // Yearly plans are shown first, with the trial wording and the benefits of the plan chosen
        // by default.
        assertTrue(texts(popup).containsAll(listOf("$59.99", "$119.99", "$179.99",
            "3-day free trial, then $119.99 per year until canceled", "3000 messages")))

        popup.findViewById<View>(R.id.tv_monthly).performClick()
        waitFor { "$9.99" in texts(popup) }
        // The third monthly plan is chosen, and its own benefits and renewal wording replace the
        // previous ones.
        popup.findViewById<RecyclerView>(R.id.price_recycle_view).getChildAt(2).performClick()
        waitFor { "Unlimited messages" in texts(popup) }
        assertTrue("Auto-renews for $29.99 per month until canceled" in texts(popup))
    }

    @Test
    fun payingMakesTheUserAMemberOnlyOnceGooglePlayCompletesThePurchase() {
        val account = signIn()
        val main = launchMain()
        var answered = false
        // The pay_response tag tells the test when the app has handled the payment result.
        main.receiveTag("pay_response") { answered = true }
        val popup = openShop(main)
        popup.findViewById<View>(R.id.btn_pay).performClick()
        waitFor { BackendStandIn.orders.isNotEmpty() }
        assertEquals("hey-bestie-premium-yearly-new", BackendStandIn.orders.single().productId)
        // An order alone does not make the account a member.
        assertFalse(account.isMember)

        waitFor { BillingClient.completePurchaseForTest() != null }
        waitFor { answered }
        assertTrue(ShadowToast.showedToast("Payment successful"))
        assertEquals("Premium", account.memberType)
        waitFor { popup.findViewById<TextView>(R.id.tv_member_type).text == "Premium" }
    }

    @Test
    fun withGooglePlayUnreachableThePopupTriesTwiceThenItsRetryLoadsThePlans() {
        signInMember("Standard")
        BillingClient.unavailableForTest = true
        val main = launchMain()
        main.binding.tvShop.performClick()
        val retry = find<PricePagePopup>(main)!!.findViewById<View>(R.id.btn_retry)
        // After two seconds the retry button is still hidden while the popup tries again; by four
        // seconds it shows.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertFalse(retry.isShown)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(retry.isShown)

        BillingClient.unavailableForTest = false
        retry.performClick()
        waitFor { find<PricePagePopup>(main)!!.findViewById<RecyclerView>(R.id.price_recycle_view).childCount > 0 }
        assertFalse(retry.isShown)
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheirPagesAndCloseShutsThePopup() {
        signIn()
        val main = launchMain()
        // The Pro button opens the same popup without waiting for the plans, which these links do
        // not need.
        main.binding.tvPro.performClick()
        val popup = find<PricePagePopup>(main)!!
        popup.findViewById<View>(R.id.member_service_agreement_tv).performClick()
        assertEquals("https://www.app.example/legal/termsOfUse", (startRequested() as WebViewActivity).intent.getStringExtra("url"))
        popup.findViewById<View>(R.id.privacy_agreement_tv).performClick()
        assertEquals("https://www.app.example/legal/privacyPolicy", (startRequested() as WebViewActivity).intent.getStringExtra("url"))

        popup.findViewById<View>(R.id.iv_close).performClick()
        assertNull(find<PricePagePopup>(main))
    }

    @Test
    fun aPlanBelowTheCurrentOneSaysNoDowngradeAndOrdersNothing() {
        signInMember("Deluxe")
        val popup = openShop(launchMain())
        // The premium plan, chosen first, is below deluxe.
        waitFor { popup.findViewById<TextView>(R.id.btn_pay).text == "Downgrade" }
        popup.findViewById<View>(R.id.btn_pay).performClick()

        assertTrue("No downgrade support" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        // Only the refusal dialog appears, and no order is placed.
        assertTrue(BackendStandIn.orders.isEmpty())
    }
}
