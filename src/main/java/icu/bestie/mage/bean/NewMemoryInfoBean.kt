/*
 * Holds one memory record in mutable fields; read_at and MemoryTags may be null, and isSelect
 * defaults to false but still counts toward data-class equality.
 */
package icu.bestie.mage.bean

import java.util.ArrayList

data class NewMemoryInfoBean(
    var category: String,
    var content: String,
    var created_at: String,
    var id: Int,
    var language: String,
    var memory_at: String,
    var memory_belong: String,
    var personality_uuid: String,
    var read_at: String?,
    var status: String,
    var tags: String,
    var MemoryTags:ArrayList<TagBean>?,
    var updated_at: String,
    var user_id: Int,
    var uuid: String,
    var user_uuid: String,
    var isSelect: Boolean = false
)
