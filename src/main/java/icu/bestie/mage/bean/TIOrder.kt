/*
 * Maps the JSON keys out_trade_no, weichatpay and Alipay onto fields through Gson; every field is
 * nullable, so any of them may be absent.
 */
package icu.bestie.mage.bean

import com.google.gson.annotations.SerializedName

data class TIOrder(@SerializedName("out_trade_no")
                   val outTradeNo: String?,
                   @SerializedName("weichatpay")
                   val weichatpay: AXWechatOrder?,
                   @SerializedName("Alipay")
                   val alipayOrderInfo: String?)
