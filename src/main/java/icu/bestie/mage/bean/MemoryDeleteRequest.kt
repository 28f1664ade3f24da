/*
 * Carries a single memory id, which may be null.
 */
package icu.bestie.mage.bean

data class MemoryDeleteRequest(
    val id: Int?,
)
