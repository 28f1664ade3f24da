/*
 * Pairs a uuid with a bot_relationship value; both are non-null and reassignable.
 */
package icu.bestie.mage.bean

data class UpdateChatBotRelationshipRequest(var uuid: String, var bot_relationship: String) {

}
