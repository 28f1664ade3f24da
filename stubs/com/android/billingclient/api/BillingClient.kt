// Stands in for Google Play Billing (com.android.billingclient:billing 7.x): the registry doesn't serve it and
// it needs the Play Store app. A plain stand-in: it connects, lists the app's products with their offers and
// prices, and answers "unpaid": launchBillingFlow opens nothing and nothing is bought, except when a test
// calls completePurchaseForTest. A test may also make the service unreachable (unavailableForTest).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import java.util.Locale
import java.util.UUID

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
        const val SERVICE_UNAVAILABLE = 2
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        /**
         * The params are ignored, and build doesn't require this call. Play Billing's build throws
         * when pending purchases aren't enabled.
         */
        fun enablePendingPurchases(params: PendingPurchasesParams) = this

        fun build(): BillingClient = BillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
            .also { lastBuilt = it }
    }

    /** The flow launched last and not yet completed. */
    private var launchedFlow: BillingFlowParams? = null

    fun startConnection(listener: BillingClientStateListener) {
        // The listener is called before startConnection returns. Play Billing answers later, on
        // the main thread.
        listener.onBillingSetupFinished(BillingResult(if (unavailableForTest) BillingResponseCode.SERVICE_UNAVAILABLE else BillingResponseCode.OK))
    }

    /** The country is the device's. */
    fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) {
        // Play Billing reports the Play account's country. Here an empty locale country falls back
        // to US.
        val country = Locale.getDefault().country.ifEmpty { "US" }
        listener.onBillingConfigResponse(BillingResult(BillingResponseCode.OK), BillingConfig(country))
    }

    /** Answers with the asked-for products of the store's catalogue, each query with new objects. */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val found = params.productList.mapNotNull { ProductDetails.fromCatalogue(it.productId, it.productType) }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), found)
    }

    /** Shows nothing; the flow stays open until a test completes it. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        launchedFlow = params
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        private var lastBuilt: BillingClient? = null

        /** For tests only: while true, the Play service can't be reached and every connection fails. */
        @JvmStatic
        var unavailableForTest = false

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /**
         * For tests only: completes the billing flow launched last as bought, delivering a Purchase with a
         * new order id and token to the listener of the client built last. Null when no flow is open.
         */
        @JvmStatic
        fun completePurchaseForTest(): Purchase? {
            val client = lastBuilt ?: return null
            client.launchedFlow ?: return null
            client.launchedFlow = null
            val purchase = Purchase("GPA." + UUID.randomUUID().toString().take(18), UUID.randomUUID().toString())
            client.listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
            return purchase
        }
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface BillingConfigResponseListener {
    fun onBillingConfigResponse(billingResult: BillingResult, billingConfig: BillingConfig?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

class BillingResult internal constructor(val responseCode: Int)

class BillingConfig internal constructor(val countryCode: String)

class Purchase internal constructor(val orderId: String, val purchaseToken: String)

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts() = this
        fun build() = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class GetBillingConfigParams private constructor() {
    class Builder internal constructor() {
        fun build() = GetBillingConfigParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
