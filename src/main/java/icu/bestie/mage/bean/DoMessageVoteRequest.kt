/*
 * Mutable data holder of three strings: message_uuid, value and tag_uuid.
 */
package icu.bestie.mage.bean

data class DoMessageVoteRequest(
    var message_uuid: String,
    var value: String,
    var tag_uuid: String
)
