/*
 * Wraps one nullable uuid, used as entries in SaveNewMemoryRequest lists.
 */
package icu.bestie.mage.bean

data class SaveNewMemoryInfoBean(
	val uuid: String?
)
