/*
 * Request body carrying a memory's id, tags and content, each of which may be null.
 */
package icu.bestie.mage.bean

data class UpdateMemoryRequest(val id: Int?, val tags: String?, val content: String?)
