package icu.bestie.mage.bean

/**
 * One way to pay for a plan, e.g. "alipay_cycle".
 */
data class TIPayConfigItemsVipPlatform(
    val platform: String = ""
)
