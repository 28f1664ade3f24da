/*
 * Mutable data holder wrapping a single chat_uuid string, with generated equality and copy.
 */
package icu.bestie.mage.bean

data class DoLiveChatStartRequest(
    var chat_uuid: String,
)
