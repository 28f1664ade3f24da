/*
 * Bundles chat, message and reply uuids with the content; each of these strings may be null.
 */
package icu.bestie.mage.bean

data class UpdateChatRequest(
    val chat_uuid: String?,
    val content: String?,
    val message_uuid: String?,
    val reply_message_uuid: String?,
    var is_nsfw : Boolean =false
)
