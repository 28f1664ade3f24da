/*
 * Tests the pricing page that the drawer opens inside the main screen. A monthly standard purchase
 * updates both the page and the drawer's plan label, retry loads the plans when Google Play was
 * unreachable, the terms and privacy links open their pages, and a lower plan cannot be bought.
 * openPricing waits for the products unless told not to, taps the drawer's membership button, and
 * checks the pager is on page 3. It then returns the single PricingFragment.
 */
package icu.bestie.mage.main

import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import icu.bestie.mage.MainActivity
import icu.bestie.mage.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStandIn

class PricingFragmentTest : PlansTest() {

    /** The drawer's membership button turns to its pricing page. */
    private fun openPricing(main: MainActivity, plansListed: Boolean = true): PricingFragment {
        // Products are awaited before the drawer opens, so the page finds them listed; the retry
        // test skips this because billing is made unavailable.
        if (plansListed) waitForProducts()
        main.binding.btnMenu.performClick()
        find<HomeDrawerPopup>(main)!!.findViewById<View>(R.id.btn_member).performClick()
        assertEquals(3, main.binding.viewPage.currentItem)
        return main.supportFragmentManager.fragments.filterIsInstance<PricingFragment>().single()
    }

    @Test
    fun onTheDrawersPricingPageAUserPicksTheMonthlyStandardPlanAndPays() {
        val account = signIn()
        val main = launchMain()
        val page = openPricing(main)
        // Both lists must have children: the prices to tap and the benefits to read.
        waitFor { page.binding.priceRecycleView.childCount > 0 && page.binding.recycleView.childCount > 0 }
        page.binding.tvMonthly.performClick()
        waitFor { "$9.99" in texts(page.binding.priceRecycleView) }
        page.binding.priceRecycleView.getChildAt(0).performClick()
        // Selecting the monthly standard plan switches the benefit list to its items, including
        // "1000 messages".
        waitFor { "1000 messages" in texts(page.binding.recycleView) }

        page.binding.btnPay.performClick()
        waitFor { BillingClient.completePurchaseForTest() != null }
        assertEquals("hey-bestie-standard-monthly-new", BackendStandIn.orders.single().productId)
        waitFor { page.binding.tvMemberType.text == "Standard" }
        assertTrue(ShadowToast.showedToast("Payment successful"))
        assertEquals("Standard", account.memberType)
        main.binding.btnMenu.performClick()
        // Reopening the drawer shows the new plan in its label.
        assertEquals("Standard plan", find<HomeDrawerPopup>(main)!!.findViewById<TextView>(R.id.tv_plan).text)
    }

    @Test
    fun withGooglePlayUnreachableRetryLoadsThePlans() {
        signIn()
        BillingClient.unavailableForTest = true
        val page = openPricing(launchMain(), plansListed = false)
        assertTrue(page.binding.btnRetry.isShown)

        BillingClient.unavailableForTest = false
        page.binding.btnRetry.performClick()
        // Here a single retry fills the price list and hides the retry button.
        waitFor { page.binding.priceRecycleView.childCount > 0 }
        assertFalse(page.binding.btnRetry.isShown)
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheirPages() {
        signIn()
        val page = openPricing(launchMain())
        page.binding.memberServiceAgreementTv.performClick()
        assertEquals("https://www.app.example/legal/termsOfUse", (startRequested() as WebViewActivity).intent.getStringExtra("url"))
        page.binding.privacyAgreementTv.performClick()
        assertEquals("https://www.app.example/legal/privacyPolicy", (startRequested() as WebViewActivity).intent.getStringExtra("url"))
    }

    @Test
    fun aPlanBelowTheCurrentOneSaysNoDowngradeAndOrdersNothing() {
        signInMember("Premium")
        val page = openPricing(launchMain())
        waitFor { page.binding.priceRecycleView.childCount > 0 && page.binding.recycleView.childCount > 0 }
        // With Premium held, child 0 is a lower plan: the button reads "Downgrade", and paying
        // opens a dialog saying there is no downgrade, with no order made.
        page.binding.priceRecycleView.getChildAt(0).performClick()
        assertEquals("Downgrade", page.binding.btnPay.text)
        page.binding.btnPay.performClick()

        assertTrue("No downgrade support" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertTrue(BackendStandIn.orders.isEmpty())
    }
}
