/*
 * Pairs a uuid with a bot_nsfw_relationship value; both are non-null, reassignable strings.
 */
package icu.bestie.mage.bean

data class UpdateChatBotNSFWRelationshipRequest( var uuid : String,var bot_nsfw_relationship : String) {
}
