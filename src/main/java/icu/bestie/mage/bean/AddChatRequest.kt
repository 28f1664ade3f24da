/*
 * Carries two identifiers: a personality uuid and a bot model uuid.
 */
package icu.bestie.mage.bean

data class AddChatRequest(
    val personality_uuid: String,
    val bot_model_uuid: String
)
