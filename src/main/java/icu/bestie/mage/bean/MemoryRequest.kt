/*
 * Pairs a tags string with a content string, and either may be null.
 */
package icu.bestie.mage.bean

data class MemoryRequest(
    val tags: String?,
    val content: String?,
)
