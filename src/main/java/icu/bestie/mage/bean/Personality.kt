/*
 * Pairs a uuid with a personality_uuid, bot_model_uuid and language, all non-null.
 */
package icu.bestie.mage.bean

data class Personality(
    val bot_model_uuid: String,
    val language: String,
    val personality_uuid: String,
    val uuid: String
)
