package icu.bestie.mage.bean

/**
 * A voice message: content is the Base64 recording, result its recognised text (may be empty).
 */
data class sendOfflineMessageRequest(
    var chat_uuid: String,
    var content: String,
    var result: String = ""
)
