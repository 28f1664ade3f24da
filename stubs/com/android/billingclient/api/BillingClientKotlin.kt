// Stands in for billing-ktx (com.android.billingclient:billing-ktx 7.x): the registry doesn't serve it.
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val result = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(params) { billingResult, list -> result.complete(ProductDetailsResult(billingResult, list)) }
    return result.await()
}
