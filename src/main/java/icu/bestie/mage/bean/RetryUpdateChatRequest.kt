/*
 * Holds a chat uuid and a message uuid, both nullable.
 */
package icu.bestie.mage.bean

data class RetryUpdateChatRequest(
	val chat_uuid : String?,
	val message_uuid : String?
)
