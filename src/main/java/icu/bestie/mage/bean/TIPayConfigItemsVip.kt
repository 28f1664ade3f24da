/*
 * Holds one server-configured VIP option together with its payment platforms.
 */
package icu.bestie.mage.bean

data class TIPayConfigItemsVip(
    val btn_text: String = "",
    val btn_text_tip: String = "",
    val can_click: String = "",
    val intro: String = "",
    val description: String = "",
    val params: TIPayConfigItemsVipParams?,
    val platform: ArrayList<TIPayConfigItemsVipPlatform> = ArrayList(),
    val title: String = "",
    var isSelect: Boolean = false,
    var is_limit_time: Boolean = false
) {
    fun isOnlyAliPay(): Boolean {
        // Each pass overwrites hasAliPay, so only the last platform entry decides the result; an
        // empty list returns true.
        var hasAliPay = false
        platform.forEach {
            hasAliPay = it.platform == "alipay_cycle"
        }
        return !hasAliPay
    }
}
