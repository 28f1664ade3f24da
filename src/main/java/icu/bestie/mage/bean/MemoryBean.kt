/*
 * Holds one memory record: its text, owner identifiers, timestamps and two tag lists. Every field
 * is mutable, and only read_at may be null.
 */
package icu.bestie.mage.bean

data class MemoryBean (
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
    var tags: java.util.ArrayList<TagBean>,
    var MemoryTags: java.util.ArrayList<TagBean>,
    var updated_at: String,
    var user_id: Int,
    var uuid: String,
    var user_uuid: String,
)
