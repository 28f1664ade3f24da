/*
 * Mutable data holder wrapping a single room_uuid string, with generated equality and copy.
 */
package icu.bestie.mage.bean

data class DoLiveChatStopRequest(
    var room_uuid: String,
)
