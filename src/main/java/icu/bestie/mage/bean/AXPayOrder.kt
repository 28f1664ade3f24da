/*
 * Gson model of a payment result that maps pay_status and message.
 */
package icu.bestie.mage.bean

import com.google.gson.annotations.SerializedName

data class AXPayOrder(
    @SerializedName("pay_status")
    val payStatus: Int? = 0,
    @SerializedName("message")
    val message: String?
)
