/*
 * Immutable pair of nullable strings, so either model_type or platform may be null.
 */
package icu.bestie.mage.bean

data class DoShareRequest(
    val model_type: String?,
    val platform: String?,
)
