/*
 * Carries two nullable lists of uuid entries, under add_data and delete_data.
 */
package icu.bestie.mage.bean

import java.util.ArrayList

data class SaveNewMemoryRequest(
	val add_data: ArrayList<SaveNewMemoryInfoBean>?,
	val delete_data : ArrayList<SaveNewMemoryInfoBean>?
)
