/*
 * Pairs a chat_uuid with a timbre string for a video room request.
 */
package icu.bestie.mage.bean

data class ChatVideoRoomRequest(
    var chat_uuid: String,
    var timbre: String
)
