/*
 * Describes one purchase option. Its price getter uses googleVip's value when that is present and
 * otherwise builds a price from this bean's own fields.
 */
package icu.bestie.mage.bean

data class PriceInfoBean(
    var btn_text: String,
    var canClick: Boolean,
    var currency: String,
    var description: ArrayList<String>,
    var env: String,
    var isAutoRenewal: Boolean,
    var is_can_buy: String,
    var price: String,
    var productId: String,
    var sub_title: String?,
    var save_money: String?,
    var save_rate: String?,
    var title: String?,
    var unit: String,
    var googleVip: TIPayConfigItemsGoogleVip?,
) {

    fun getPriceString(): String {
        // The fallback applies when googleVip or its price is null. For example, currency "$" and
        // price "9.99" give "$9.99".
        return googleVip?.price ?: "$currency$price"
    }

    fun getDateString(): String {
        return "/${googleVip?.title}"
    }

    fun getSelectHintString(): String {
        return googleVip?.selectHint.toString()
    }

    fun getInfoString(): String {
        return googleVip?.info.toString()
    }

    /**
     * 显示 save rate
     */
    fun getSaveRateIsShow(): Boolean {
        return save_rate != null
    }

    /**
     * 显示 save money
     */
    fun getSaveMoneyIsShow(): Boolean {
        return save_money != null
    }
}
