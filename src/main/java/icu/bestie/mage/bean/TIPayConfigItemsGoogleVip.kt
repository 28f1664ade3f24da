/*
 * Holds one Google Play purchase option for the VIP screen, pairing display text with its
 * ProductDetails and chosen SubscriptionOfferDetails. Derived getters turn that state into UI
 * values: a tier label from the base plan id, a button flag from is_can_buy and canClick, and a
 * drawable that follows that flag.
 */
package icu.bestie.mage.bean

import com.android.billingclient.api.ProductDetails
import icu.bestie.mage.R
import icu.bestie.mage.utils.getStringGeneral

data class TIPayConfigItemsGoogleVip(
    var title: String = "",
    var info: String = "",
    var price: String = "",
    var productDetails: ProductDetails? = null,
    var hasFree: Boolean = false,
    var subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails? = null,
    var selectHint: String? = null,
    var isSelect: Boolean = false,
    var isYearly: Boolean = false,
    var description: ArrayList<String>? = null,
    var saveNum: String = "save 40%",
    var canClick: Boolean = true,
    var btn_text: String = "",
    var is_can_buy: String = "",
    var isSingleBuy: Boolean = false
) {

    val typeProString: String get() =
        subscriptionOfferDetails?.let {
            // Checks run in order and the first substring match wins, so a base plan id containing
            // both "standard" and "premium" gets the standard label; no offer or no match yields
            // an empty string.
            if (it.basePlanId.contains("standard")) {
                getStringGeneral(R.string.str_standard)
            } else if (it.basePlanId.contains("premium")) {
                getStringGeneral(R.string.str_premium)
            } else if (it.basePlanId.contains("deluxe")) {
                getStringGeneral(R.string.str_luxury)
            } else {
                ""
            }
        } ?: ""

    // Only the current plan depends on canClick; any other state is always positive
    val btnIsPositive: Boolean
        get() = if (is_can_buy != "is_current") {
            true
        } else {
            canClick
        }

    val btnBackground: Int
        get() = if (btnIsPositive) {
            R.drawable.bg_member_new
        } else {
            R.drawable.bg_member_unset_new
        }

    /**
     * 判断当前商品是否为"最大购买量"（如 60 分钟视频加码包）
     */
    val isMaximumPurchase: Boolean get() =
        productDetails?.productId == "hey_bestie_video_adding_amount_pack_60_minute"
}
