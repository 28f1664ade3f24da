/*
 * Mutable data holder carrying a room_uuid and a speak_data string.
 */
package icu.bestie.mage.bean

data class DoLiveChatSpeakRequest(
    var room_uuid: String,
    var speak_data: String,
)
