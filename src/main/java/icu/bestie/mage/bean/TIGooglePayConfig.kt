/*
 * Describes one pay configuration entry; only info is optional and defaults to null.
 */
package icu.bestie.mage.bean

data class TIGooglePayConfig(val is_automatic_renewal: String,
                             val title: String,
                             val info: String? = null,
                             val type: String)
