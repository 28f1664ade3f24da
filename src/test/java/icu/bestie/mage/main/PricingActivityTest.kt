/*
 * Tests the pricing activity, opened by its route once home has started. It covers buying the
 * yearly deluxe plan through BillingClient, retrying when Google Play is unreachable, the terms
 * and privacy links and the back arrow, and the refusal of a plan the user already holds.
 * Purchases are finished with completePurchaseForTest, and the resulting order is read from
 * BackendStandIn.orders.
 */
package icu.bestie.mage.main

import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStandIn

class PricingActivityTest : PlansTest() {

    /** The app, started from its launcher, opens the pricing route (as its chat limit prompts do). */
    private fun openPricing(plansListed: Boolean = true): PricingActivity {
        launchMain()
        // The retry test passes false, since with billing unavailable the products never arrive
        // and waitForProducts would not return.
        if (plansListed) waitForProducts()
        return open("/mage/pricing") as PricingActivity
    }

    @Test
    fun aUserPicksTheYearlyDeluxePlanAndPays() {
        val account = signIn()
        val page = openPricing()
        waitFor { page.binding.recycleView.childCount > 0 }
        // Child 2 of the price list is the plan whose order must be the deluxe yearly product;
        // picking it fills the benefit list with its items.
        page.binding.priceRecycleView.getChildAt(2).performClick()
        waitFor { "Unlimited messages" in texts(page.binding.recycleView) }

        page.binding.btnPay.performClick()
        waitFor { BillingClient.completePurchaseForTest() != null }
        assertEquals("hey-bestie-deluxe-yearly-new", BackendStandIn.orders.single().productId)
        // The page labels the bought plan "Luxury", while the account stores "Deluxe".
        waitFor { page.binding.tvMemberType.text == "Luxury" }
        assertTrue(ShadowToast.showedToast("Payment successful"))
        assertEquals("Deluxe", account.memberType)
    }

    @Test
    fun withGooglePlayUnreachableRetryLoadsThePlansOnceGooglePlayAnswers() {
        signIn()
        BillingClient.unavailableForTest = true
        val page = openPricing(plansListed = false)
        assertTrue(page.binding.btnRetry.isShown)

        BillingClient.unavailableForTest = false
        // The first retry only loads the products; the second, once they are listed, fills the
        // price list and hides retry.
        page.binding.btnRetry.performClick()
        waitFor { TIGooglePlayManager.productAllList.isNotEmpty() }
        page.binding.btnRetry.performClick()
        waitFor { page.binding.priceRecycleView.childCount > 0 }
        assertFalse(page.binding.btnRetry.isShown)
    }

    @Test
    fun theLinksOpenTermsAndPrivacyAndTheBackArrowCloses() {
        signIn()
        val page = openPricing()
        page.binding.memberServiceAgreementTv.performClick()
        assertEquals("https://www.app.example/legal/termsOfUse", (startRequested() as WebViewActivity).intent.getStringExtra("url"))
        page.binding.privacyAgreementTv.performClick()
        assertEquals("https://www.app.example/legal/privacyPolicy", (startRequested() as WebViewActivity).intent.getStringExtra("url"))

        page.binding.titleBar.binding.leftImage.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun thePlanTheUserAlreadyHasCanNotBeBoughtAgain() {
        signInMember("Standard")
        val page = openPricing()
        waitFor { page.binding.recycleView.childCount > 0 }
        // Switching to monthly puts 9.99 at child 0, the plan the user holds; the pay button reads
        // "Current plan", and tapping it makes no order and leaves no purchase to complete.
        page.binding.tvMonthly.performClick()
        waitFor { "$9.99" in texts(page.binding.priceRecycleView) }
        page.binding.priceRecycleView.getChildAt(0).performClick()
        assertEquals("Current plan", page.binding.btnPay.text)
        page.binding.btnPay.performClick()

        assertTrue(BackendStandIn.orders.isEmpty())
        assertNull(BillingClient.completePurchaseForTest())
    }
}
