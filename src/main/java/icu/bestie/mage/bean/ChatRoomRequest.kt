/*
 * Wraps a single chatuuid string for a chat room request.
 */
package icu.bestie.mage.bean

data class ChatRoomRequest(
    var chatuuid: String,
)
