/*
 * Sets up what the plan and pack tests share. TIGooglePlayManager keeps its product list and
 * selected VIP item across tests, so each test clears them and makes billing reachable again. A
 * lifecycle owner held at RESUMED for the test listens for the google_play_load_finish tag.
 * waitForProducts needs both that tag and nine listed products, so screens are only used after the
 * app has announced a complete list.
 */
package icu.bestie.mage.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.android.billingclient.api.BillingClient
import com.drake.channel.receiveTag
import icu.bestie.mage.AppTest
import org.junit.After
import org.junit.Before
import org.robolectric.annotation.Config
import stub.backend.Account
import java.time.OffsetDateTime

/** What the tests of the plan and pack screens share; a tall screen shows every plan row and benefit. */
@Config(qualifiers = "h2000dp")
abstract class PlansTest : AppTest() {

    @Before
    fun noProductsYet() {
        // The billing manager outlives the test's application: each test starts as a new process would.
        TIGooglePlayManager.productAllList.clear()
        TIGooglePlayManager.paySelectConfigItemsVip = null
        BillingClient.unavailableForTest = false
        listed = false
        // The owner is resumed before receiveTag so the receiver is live for this test;
        // stopListening moves it to DESTROYED so it ends with the test.
        tags.registry.currentState = Lifecycle.State.RESUMED
        tags.receiveTag("google_play_load_finish") { listed = true }
    }

    @After
    fun stopListening() {
        tags.registry.currentState = Lifecycle.State.DESTROYED
    }

    /** Hears the tags the app sends while the test runs. */
    private val tags = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }
    private var listed = false

    /** A returning user who holds [plan] (monthly), bought earlier. */
    fun signInMember(plan: String): Account = signIn { memberType = plan; memberPeriod = "monthly"; memberExpiresAt = OffsetDateTime.now().plusMonths(1) }

    /** Waits until Google Play has listed all six plans and three packs, and the app has told its screens. */
    fun waitForProducts() = waitFor { listed && TIGooglePlayManager.productAllList.size == 9 }
}
