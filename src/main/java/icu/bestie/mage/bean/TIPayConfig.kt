/*
 * Wraps the pay config items, which may be null.
 */
package icu.bestie.mage.bean

data class TIPayConfig(
    val items: TIPayConfigItems?
)
