/*
 * Data class of four mutable, non-null strings, compared and copied by value.
 */
package icu.bestie.mage.bean

data class ChatLiveRoomBean(
    var room_uuid: String,
    var res_speak_data: String,
    var room_status: String,
    var ai_content: String,
)
