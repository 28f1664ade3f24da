// Stands in for Google Play Billing (com.android.billingclient:billing 7.x): the registry doesn't serve it and
// it needs the Play Store app. Products, their offers and the parameters of queries and billing flows.
package com.android.billingclient.api

import java.text.NumberFormat
import java.util.Base64
import java.util.Currency
import java.util.Locale

class ProductDetails private constructor(
    val productId: String,
    val productType: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: MutableList<SubscriptionOfferDetails>?,
) {
    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)

    class SubscriptionOfferDetails internal constructor(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(val formattedPrice: String, val billingPeriod: String)

    internal companion object {
        /** The store's catalogue: subscription product to (base plan, period, price in USD). */
        private val subscriptions = listOf("standard" to (9.99 to 59.99), "premium" to (19.99 to 119.99), "deluxe" to (29.99 to 179.99))
            .associate { (tier, prices) ->
                "hey_bestie_${tier}_new" to listOf(
                    Triple("hey-bestie-$tier-monthly-new", "P1M", prices.first),
                    Triple("hey-bestie-$tier-yearly-new", "P1Y", prices.second),
                )
            }
        private val packs = mapOf(20 to 4.99, 60 to 12.99, 120 to 22.99)
            .mapKeys { "hey_bestie_video_adding_amount_pack_${it.key}_minute" }

        /**
         * Prices are always in USD, formatted for the device locale. Play Billing gives them in
         * the currency of the user's country.
         */
        private fun price(amount: Double): String =
            NumberFormat.getCurrencyInstance(Locale.getDefault()).apply { currency = Currency.getInstance("USD") }.format(amount)

        /**
         * Offer tokens here are the ids joined with colons and Base64-encoded, so the same ids
         * always give the same token. Play Billing issues its own tokens.
         */
        private fun token(vararg parts: String?): String =
            Base64.getUrlEncoder().withoutPadding().encodeToString(parts.joinToString(":").toByteArray())

        fun fromCatalogue(productId: String, productType: String): ProductDetails? = when (productType) {
            BillingClient.ProductType.INAPP -> packs[productId]?.let {
                ProductDetails(productId, productType, OneTimePurchaseOfferDetails(price(it)), null)
            }
            BillingClient.ProductType.SUBS -> subscriptions[productId]?.let { plans ->
                val offers = mutableListOf<SubscriptionOfferDetails>()
                for ((basePlan, period, amount) in plans) {
                    val phase = PricingPhase(price(amount), period)
                    // Yearly plans also have a 3-day free trial offer before the yearly price.
                    if (period == "P1Y") {
                        offers += SubscriptionOfferDetails(basePlan, "free-trial", token(productId, basePlan, "free-trial"),
                            PricingPhases(listOf(PricingPhase(price(0.0), "P3D"), phase)))
                    }
                    offers += SubscriptionOfferDetails(basePlan, null, token(productId, basePlan), PricingPhases(listOf(phase)))
                }
                ProductDetails(productId, productType, null, offers)
            }
            else -> null
        }
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = apply { this.productType = productType }
            /**
             * An unset id or type stays empty here, and that product is then not found. Play
             * Billing's build throws instead.
             */
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        /**
         * Play Billing's build rejects an empty list or mixed product types, but this one accepts
         * both.
         */
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }
            /**
             * A subscription without an offer token passes here, but Play Billing's build throws
             * for it.
             */
            fun build() = ProductDetailsParams(requireNotNull(productDetails) { "ProductDetails is required" }, offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
