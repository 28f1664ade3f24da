/*
 * Groups the monthly and annual price options; either list may be null.
 */
package icu.bestie.mage.bean

data class PriceBean(
    var monthly: ArrayList<PriceInfoBean>? = null,
    var annually: ArrayList<PriceInfoBean>? = null
)
