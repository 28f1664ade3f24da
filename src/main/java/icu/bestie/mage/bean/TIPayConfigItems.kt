/*
 * Lists VIP pay entries, empty when none is passed.
 */
package icu.bestie.mage.bean

data class TIPayConfigItems(
    val vip:ArrayList<TIPayConfigItemsVip> = arrayListOf()
)
