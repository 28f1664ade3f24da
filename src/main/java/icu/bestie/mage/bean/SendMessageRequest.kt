/*
 * Requires chat uuid and content; file_url and is_nsfw have defaults.
 */
package icu.bestie.mage.bean

data class SendMessageRequest(
	var chat_uuid: String,
	var content : String,
	var file_url : String = "",
	var is_nsfw : Boolean = false
)
