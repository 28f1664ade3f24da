/*
 * Holds only a non-null out_trade_no string in an immutable data class.
 */
package icu.bestie.mage.bean

data class TIGooglePayOrder(val out_trade_no: String)
