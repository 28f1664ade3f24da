/*
 * Holds one nullable avatar string; as a data class it compares by value.
 */
package icu.bestie.mage.bean

data class UpdateAvatarRequest(
    val avatar: String?
)
