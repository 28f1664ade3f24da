package icu.bestie.mage.bean

import com.google.gson.annotations.SerializedName

/**
 * 微信支付请求参数
 */
data class AXWechatOrder(
    @SerializedName("appid")
    val appid: String,
    @SerializedName("partnerid")
    val partnerid: String,
    @SerializedName("prepayid")
    val prepayid: String,
    @SerializedName("noncestr")
    val noncestr: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("package")
    val packageValue: String,
    @SerializedName("sign")
    val sign: String
)
