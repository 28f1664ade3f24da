/*
 * Holds a chat room's channel_name, channel, token and left_equity_unix, all as strings.
 */
package icu.bestie.mage.bean

data class ChatRoomBean(
    var channel_name: String,
    var channel: String,
    var token: String,
    var left_equity_unix:String,
)
