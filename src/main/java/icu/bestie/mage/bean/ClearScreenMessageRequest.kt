/*
 * Holds chat_uuid and message_type for a clear-screen request, and either may be null.
 */
package icu.bestie.mage.bean

data class ClearScreenMessageRequest(
    val chat_uuid: String?,
    val message_type:String?
)
