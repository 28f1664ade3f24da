/*
 * Wraps the Google Play Billing client in a process-wide singleton that connects, loads product
 * details, turns them into display items and starts purchases. initialize builds one BillingClient
 * whose listener passes each successful purchase to onPurchases, then connects; on a good setup it
 * stores the Play billing country and runs loadData on the IO dispatcher. loadData refills the ID
 * lists and connects again, and queryProductDetails fetches in-app and subscription details,
 * prunes subscription offers and hands them to handleProductDetailsResponse. That method fills
 * productAllList and paySelectConfigItemsVip and posts a channel tag. launchBillingFlow asks the
 * backend for an order, stores its out_trade_no in outTradeNo, and only then opens the Play
 * purchase sheet.
 */
package icu.bestie.mage.main

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.channel.sendTag
import com.google.gson.reflect.TypeToken
import icu.bestie.mage.R
import icu.bestie.mage.bean.PriceInfoBean
import icu.bestie.mage.bean.TIPayConfigItemsGoogleVip
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.getString
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.mmkv
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TIGooglePlayManager {

    /**
     * Null until initialize runs. fetchGoogleRegion, queryProductDetails and both
     * launchBillingFlow overloads reach it through ?., so with no client they skip the billing
     * call.
     */
    var billingClient: BillingClient? = null
    /**
     * Base plan IDs of the renewable subscriptions. Both filterFreeTrialSubscriptions and
     * handleProductDetailsResponse check offer.basePlanId against this list, so an offer whose
     * base plan is not listed here is never turned into an item.
     */
    private val renewalList = arrayListOf<String>()
    /**
     * Product IDs that queryProductDetails requests as one-time (INAPP) products.
     */
    private val onceList = arrayListOf<String>()
    private val memberList = arrayListOf<PriceInfoBean>()
    /**
     * Display items built by handleProductDetailsResponse, in the order the details and their
     * offers come back. loadData clears it first, so it stays empty until the subscription query
     * succeeds and items are rebuilt.
     */
    var productAllList = arrayListOf<TIPayConfigItemsGoogleVip>()
    /**
     * Invoked once for each purchase in a successful purchases-updated callback. If it is null at
     * that moment, the purchase is not passed on.
     */
    var onPurchases: ((Purchase) -> Unit)? = null
    /**
     * Set to the item of every yearly (P1Y) offer as it is built, so when several yearly plans
     * exist, the one processed last is kept.
     */
    var paySelectConfigItemsVip: TIPayConfigItemsGoogleVip? = null

    // GooglePlay订单号
    var outTradeNo: String = ""

    // Looked up in the memory store, then in MMKV, then in the registered data source
    private var googleRegion: String
        get() {
            val key = GlobalKeys.GOOGLE_REGION
            AppGlobal.checkHasInit()
            var data: Any? = AppGlobal.mStore.getData(key.name)
            try {
                if (data == null && mmkv.containsKey(key.name)) {
                    // MMKV holds the value as JSON and Gson decodes it back to a String. The
                    // result is cached in mStore so later reads skip MMKV. If the JSON decodes to
                    // null, the !! throws and the catch below clears the key.
                    val stored: Any? = GsonUtils.fromJson<String>(mmkv.decodeString(key.name),
                        object : TypeToken<String>() {}.type)
                    AppGlobal.mStore.addData(key.name, stored!!)
                    data = stored
                }
                if (data == null && AppGlobal.mDataSource.containsKey(key.name)) {
                    // The data-source entry is cast to a no-argument supplier and invoked. A
                    // non-null result is stored through AppGlobal.put before the String cast; a
                    // non-String result makes that cast throw, which lands in the catch.
                    val fromSource = (AppGlobal.mDataSource[key.name] as (() -> Any?)?)?.invoke()
                    if (fromSource != null) {
                        AppGlobal.put(key, fromSource)
                        data = fromSource as String
                    }
                }
            } catch (e: Exception) {
                // Any failure in the two lookups clears the key, and the getter returns data as it
                // stood. When nothing was found anywhere, the result is an empty string.
                AppGlobal.remove(key)
            }
            return data as String? ?: ""
        }
        set(value) {
            // fetchGoogleRegion is the only writer in this object; it sets the value from the Play
            // billing config country code.
            AppGlobal.put(GlobalKeys.GOOGLE_REGION, value)
        }

    /**
     * A second call keeps the existing client and its listener, including the context from the
     * first call, but still starts a new connection.
     */
    fun initialize(context: Context, lifecycleScope: LifecycleCoroutineScope) {
        if (billingClient == null) {
            val pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            // Only an OK result with a non-null list is forwarded. Cancelled or failed purchase
            // updates never reach onPurchases.
            billingClient = BillingClient.newBuilder(context).setListener { billingResult, purchases ->
                    if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
                        for (purchase in purchases) {
                            onPurchases?.invoke(purchase)
                        }
                    }
                }.enablePendingPurchases(pendingPurchasesParams).build()
        }

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only a successful setup fetches the region and loads products. A failed setup,
                // or the empty disconnect handler below, does nothing, so product data stays empty
                // until initialize or loadData runs again.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    fetchGoogleRegion()
                    // loadData suspends on billing callbacks, so it runs in a coroutine on the
                    // caller's lifecycle scope. It is cancelled when that lifecycle ends.
                    lifecycleScope.launch(Dispatchers.IO) {
                        loadData()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun fetchGoogleRegion() {
        val params = GetBillingConfigParams.newBuilder().build()
        // The callback runs after initialize has returned. A non-OK result or null config leaves
        // the stored region unchanged.
        billingClient?.getBillingConfigAsync(params) { billingResult, billingConfig ->
            if (billingResult.responseCode == BillingResponseCode.OK && billingConfig != null) {
                val countryCode = billingConfig.countryCode
                googleRegion = countryCode
            }
        }
    }

    /**
     * Can be called again to refresh. Each call clears and rebuilds the ID lists, so repeated
     * calls do not duplicate entries; productAllList stays empty if the connection or subscription
     * query then fails.
     */
    suspend fun loadData() {
        renewalList.clear()
        onceList.clear()
        memberList.clear()
        productAllList.clear()
        renewalList.add("hey-bestie-standard-monthly-new") // 月订阅1
        renewalList.add("hey-bestie-standard-yearly-new") //年订阅1
        renewalList.add("hey-bestie-premium-monthly-new") // 月订阅2
        renewalList.add("hey-bestie-premium-yearly-new") //年订阅2
        renewalList.add("hey-bestie-deluxe-monthly-new") // 月订阅3
        renewalList.add("hey-bestie-deluxe-yearly-new") //年订阅3
        onceList.add("hey_bestie_video_adding_amount_pack_20_minute")
        onceList.add("hey_bestie_video_adding_amount_pack_60_minute")
        onceList.add("hey_bestie_video_adding_amount_pack_120_minute")
        // When called from initialize's setup callback, the client was just connected; this starts
        // the connection again and waits for its outcome before querying.
        val isSuccess = startConnection()
        if (!isSuccess) return

        queryProductDetails()
    }

    /**
     * Turns the callback-based startConnection into a suspend call. The deferred becomes true on
     * an OK setup and false on a failed setup or a disconnect. A CompletableDeferred completes
     * only once, so a disconnect after a successful setup does not change the returned value.
     */
    private suspend fun startConnection(): Boolean {
        val deferred = CompletableDeferred<Boolean>()

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    deferred.complete(true)
                } else {
                    deferred.complete(false)
                }
            }

            override fun onBillingServiceDisconnected() {
                deferred.complete(false)
            }
        })

        return deferred.await()
    }

    private suspend fun queryProductDetails() {
        // Built from onceList, so it holds three products after loadData. The isNotEmpty check
        // below skips the in-app query only if that list is empty.
        val inAppProducts = onceList.map { productId ->
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build()}

        // The subscription product IDs are fixed here, while renewalList names their base plans. A
        // base plan under one of these products appears only if renewalList lists it.
        val subProducts = listOf(QueryProductDetailsParams.Product.newBuilder().setProductId("hey_bestie_standard_new").setProductType(
                BillingClient.ProductType.SUBS).build(),
            QueryProductDetailsParams.Product.newBuilder().setProductId("hey_bestie_premium_new").setProductType(
                BillingClient.ProductType.SUBS).build(),
            QueryProductDetailsParams.Product.newBuilder().setProductId("hey_bestie_deluxe_new").setProductType(
                BillingClient.ProductType.SUBS).build())

        var inAppProductDetails: List<ProductDetails> = emptyList()
        if(inAppProducts.isNotEmpty()){
            val inAppParams = QueryProductDetailsParams.newBuilder().setProductList(inAppProducts).build()
            // The in-app response code is not checked. Whatever product list comes back is used,
            // or an empty list when it is null.
            val inAppDetailsResult: ProductDetailsResult? = billingClient?.queryProductDetails(inAppParams)
            inAppProductDetails = inAppDetailsResult?.productDetailsList ?: emptyList()
        }

        val subParams = QueryProductDetailsParams.newBuilder().setProductList(subProducts).build()
        val subsDetailsResult: ProductDetailsResult? = billingClient?.queryProductDetails(subParams)
        LogUtils.e("dao", "==>allProductDetails=>subsDetailsResult?.billingResult?.responseCode==>${subsDetailsResult?.billingResult?.responseCode}")
        // Items are built and the tag is sent only when the subscription query returns OK. If it
        // fails, even successfully fetched in-app products never reach productAllList.
        subsDetailsResult?.let {
            it.billingResult?.let { billingResult ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    var subProductDetails: List<ProductDetails> = emptyList()
                    if (subsDetailsResult.productDetailsList != null) {
                        subProductDetails = subsDetailsResult.productDetailsList ?: emptyList()
                    }
                    // This changes the returned ProductDetails objects in place, trimming their
                    // offer lists before items are built from them.
                    subProductDetails = filterFreeTrialSubscriptions(subProductDetails)

                    // In-app details come first, so productAllList lists the one-time packs before
                    // the subscription items.
                    val allProductDetails = inAppProductDetails + subProductDetails
                    LogUtils.e("dao", "==>allProductDetails=>" + allProductDetails.size)
                    handleProductDetailsResponse(allProductDetails)
                }
            }
        }
    }

    /**
     * A SUBS offer becomes one item only if its base plan is in renewalList. The number of pricing
     * phases picks the branch: with two or more, the price comes from phase index 1 and hasFree is
     * set; with exactly one, the price comes from phase 0; an offer with no phases is skipped. For
     * example, phases [free P3D, P1Y 49.99] take the first branch, show 49.99, and mark the item
     * yearly.
     */
    private fun handleProductDetailsResponse(productDetailsList: List<ProductDetails>) {
        productDetailsList.forEach { product ->
            if (product.productType == BillingClient.ProductType.SUBS) {
                product.subscriptionOfferDetails?.forEach { offerDetails ->
                    val pricingPhases = offerDetails.pricingPhases

                    val secondPhase = if (pricingPhases.pricingPhaseList.size > 1) {
                        pricingPhases.pricingPhaseList[1]
                    } else null

                    val firstPhase = if (pricingPhases.pricingPhaseList.size == 1) {
                        pricingPhases.pricingPhaseList[0]
                    } else null

                    if (secondPhase != null) {
                        if (renewalList.contains(offerDetails.basePlanId)) {
                            val item = TIPayConfigItemsGoogleVip()
                            item.info = getString(R.string.str_cancel_anytime)
                            item.price = secondPhase.formattedPrice
                            // 根据 billingPeriod 设置相应的属性
                            item.productDetails = product
                            item.hasFree = true
                            item.subscriptionOfferDetails = offerDetails
                            // billingPeriod is an ISO 8601 duration such as P1M or P1Y. P3M gets
                            // the monthly title, and any period not listed gets an empty title
                            // with the cancel-anytime info.
                            when (secondPhase.billingPeriod) {
                                "P1M" -> {
                                    item.title = getStringGeneral(R.string.str_monthly)
                                    item.info = getString(R.string.str_continuous_monthly)
                                }
                                "P3M" -> {
                                    item.title = getStringGeneral(R.string.str_monthly)
                                    item.info = getString(R.string.str_cancel_anytime)
                                }
                                "P1Y" -> {
                                    item.title = getStringGeneral(R.string.str_annual)
                                    item.selectHint = getString(R.string.str_3_day_free_trial) +
                                            secondPhase.formattedPrice +
                                            getString(R.string.str_per_year_until_canceled)
                                    item.isYearly = true
                                    // This item becomes the preselected one, replacing any yearly
                                    // item stored earlier in this pass.
                                    paySelectConfigItemsVip = item
                                    item.info = getString(R.string.str_continuous_annual)
                                }
                                else -> {
                                    item.title = ""
                                    item.info = getString(R.string.str_cancel_anytime)
                                }
                            }
                            // Added only after its title and info are set, so listeners on the
                            // finish tag see complete items.
                            productAllList.add(item)

                            LogUtils.e("dao",
                                "productAllList.size==>" + productAllList.size)
                        }
                    }else if (firstPhase != null) {
                        if (renewalList.contains(offerDetails.basePlanId)) {
                            val item = TIPayConfigItemsGoogleVip()
                            item.info = getString(R.string.str_cancel_anytime)
                            item.price = firstPhase.formattedPrice
                            // 根据 billingPeriod 设置相应的属性
                            item.productDetails = product
                            item.subscriptionOfferDetails = offerDetails
                            // Single-phase offers never set hasFree here. P1M and P1Y offers get a
                            // hint built from the plain recurring price; P3M and other periods get
                            // no hint.
                            when (firstPhase.billingPeriod) {
                                "P1M" -> {
                                    item.title = getStringGeneral(R.string.str_monthly)
                                    item.info = getString(R.string.str_continuous_monthly)
                                    item.selectHint = getString(R.string.str_auto_renews_for) + " " +
                                            firstPhase.formattedPrice +
                                            getString(R.string.str_per_month_until_canceled)
                                }
                                "P3M" -> {
                                    item.title = getStringGeneral(R.string.str_monthly)
                                    item.info = getString(R.string.str_cancel_anytime)
                                }
                                "P1Y" -> {
                                    item.title = getStringGeneral(R.string.str_annual)
                                    item.isYearly = true
                                    // Same rule as the trial branch: the latest yearly item built
                                    // replaces paySelectConfigItemsVip.
                                    paySelectConfigItemsVip = item

                                    item.selectHint = getString(R.string.str_auto_renews_for) + " " +
                                            firstPhase.formattedPrice +
                                            getString(R.string.str_per_year_until_canceled)

                                    item.info = getString(R.string.str_continuous_annual)
                                }
                                else -> {
                                    item.title = ""
                                    item.info = getString(R.string.str_cancel_anytime)
                                }
                            }
                            productAllList.add(item)
                            Log.e("dao",
                                "=>productAllList=>" + productAllList.size)
                        }
                    }
                }
            } else if (product.productType == BillingClient.ProductType.INAPP) {
                // 添加单次购买项
                var inAppItem = TIPayConfigItemsGoogleVip()
                // Each one-time product becomes one item with isSingleBuy set and no title, info
                // or offer. The price falls back to an empty string when Play returns no one-time
                // offer details.
                inAppItem.productDetails = product
                inAppItem.isSingleBuy = true
                inAppItem.price = product.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                Log.e("dao", "product.price=product.productDetails=>" + inAppItem.productDetails?.productId)
                Log.e("dao", "product.price=单次购买=>" + inAppItem.price)
                // 将单次购买项添加到列表中
                productAllList.add(inAppItem)
            }
        }

        // The load-finished tag is sent only when at least one item was built; an empty result
        // sends nothing.
        if (productAllList.isNotEmpty()) {
            // No tag is sent when the subscription query failed, because this method is then never
            // called.
            sendTag("google_play_load_finish")
        }
    }

    /**
     * Splits text into 10000-character pieces for Log.d. For example, 25000 characters log as
     * 0–9999, 10000–19999 and 20000–24999; null or empty text logs nothing.
     */
    private fun logLongMessage(tag: String, longMessage: String?) {
        val safeMessage = longMessage ?: ""
        val chunkSize = 10000 // Maximum length for each chunk

        var i = 0
        while (i < safeMessage.length) {
            val end = Math.min(safeMessage.length, i + chunkSize)
            val chunk = safeMessage.substring(i, end)
            Log.d(tag, chunk)
            i += chunkSize
        }
    }

    // 过滤出无免费试用的订阅
    private fun filterFreeTrialSubscriptions(subsDetails: List<ProductDetails>): List<ProductDetails> {
        // 创建一个集合存储已经过滤过的 basePlanId
        val seenBasePlanIds = mutableSetOf<String>()

        // 创建一个列表，这个列表将存储最终的过滤结果
        val tempList = mutableListOf<ProductDetails.SubscriptionOfferDetails>()

        // 遍历订阅列表
        subsDetails.forEach { subDetails ->
            tempList.clear()

            // 过滤出有 offerId 的订阅
            subDetails.subscriptionOfferDetails?.forEach { offer ->
                if (!offer.offerId.isNullOrEmpty()) {
                    // An offer with an offerId is kept when its base plan is listed, and that base
                    // plan is recorded as seen.
                    if (renewalList.contains(offer.basePlanId)) {
                        tempList.add(offer)
                        seenBasePlanIds.add(offer.basePlanId)
                    }
                } else {
                    // An offer without an offerId is kept only if its listed base plan has not
                    // been seen yet. The seen set is checked in list order and shared across all
                    // products. For example, [trial on yearly, base yearly, base monthly] becomes
                    // [trial on yearly, base monthly]. If the base offer came before its trial,
                    // both would stay.
                    if (!seenBasePlanIds.contains(offer.basePlanId)) {
                        if (renewalList.contains(offer.basePlanId)) {
                            tempList.add(offer)
                        }
                    }
                }
            }

            // 将过滤后的列表设置回原对象
            subDetails.subscriptionOfferDetails?.clear()
            // The kept offers replace the product's own offer list in place. tempList is cleared
            // for each product, so every product keeps only its own offers, and the returned list
            // holds the same objects as the input.
            subDetails.subscriptionOfferDetails?.addAll(tempList)
        }

        // 返回过滤后的订阅列表
        return subsDetails
    }


    /**
     * For a one-time product, the backend order is made from productId; for a subscription, it is
     * made from the chosen offer's basePlanId, and that offer's token goes into the flow params. A
     * null subscriptionOfferDetails turns both into empty strings. The Play sheet opens only
     * inside the order callback, so outTradeNo is already set when a purchase later reaches
     * onPurchases.
     */
    fun launchBillingFlow(
        productDetails: ProductDetails,
        subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails?,
        orderSource: String,
        activity: FragmentActivity,
    ) {
        val productDetailsArray = arrayListOf<BillingFlowParams.ProductDetailsParams>()
        if (productDetails.productType == BillingClient.ProductType.INAPP) {
            var buildParams: BillingFlowParams.ProductDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
            productDetailsArray.add(buildParams)
            // The parameter list is built before the network call and captured by the callback,
            // which reuses it when the order returns.
            apiService.makeOrderGooglePay(productDetails.productId, orderSource).enqueueWithCallback {
                    outTradeNo = it.data.out_trade_no
                    val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsArray).build()
                    billingClient?.launchBillingFlow(activity, billingFlowParams)
                }
        } else {
            var buildParams: BillingFlowParams.ProductDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    .setOfferToken(subscriptionOfferDetails?.offerToken ?: "").build()

            productDetailsArray.add(buildParams)

            Log.e("dao==>", "subscriptionOfferDetails?.basePlanId ==>${subscriptionOfferDetails?.basePlanId}")
            apiService.makeAutomaticGoogle(subscriptionOfferDetails?.basePlanId ?: "", orderSource).enqueueWithCallback {
                    outTradeNo = it.data.out_trade_no
                    val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsArray).build()
                    billingClient?.launchBillingFlow(activity, billingFlowParams)
                }
        }
    }

    /**
     * Follows the same steps as the FragmentActivity overload but takes a plain Activity. A
     * FragmentActivity argument resolves to the more specific overload above.
     */
    fun launchBillingFlow(
        productDetails: ProductDetails,
        subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails?,
        orderSource: String,
        activity: Activity,
    ) {
        val productDetailsArray = arrayListOf<BillingFlowParams.ProductDetailsParams>()
        if (productDetails.productType == BillingClient.ProductType.INAPP) {
            var buildParams: BillingFlowParams.ProductDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
            productDetailsArray.add(buildParams)
            apiService.makeOrderGooglePay(productDetails.productId, orderSource).enqueueWithCallback {
                outTradeNo = it.data.out_trade_no
                val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsArray).build()
                billingClient?.launchBillingFlow(activity, billingFlowParams)
            }
        } else {
            var buildParams: BillingFlowParams.ProductDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    .setOfferToken(subscriptionOfferDetails?.offerToken ?: "").build()
            productDetailsArray.add(buildParams)

            Log.e("dao==>", "subscriptionOfferDetails?.basePlanId ==>${subscriptionOfferDetails?.basePlanId}")
            // Any out_trade_no from an earlier order is replaced here when this order's response
            // arrives.
            apiService.makeAutomaticGoogle(subscriptionOfferDetails?.basePlanId ?: "", orderSource).enqueueWithCallback {
                outTradeNo = it.data.out_trade_no
                val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsArray).build()
                billingClient?.launchBillingFlow(activity, billingFlowParams)
            }
        }
    }
}
