/*
 * Pairs an audio URL with its duration, both stored as non-null strings.
 */
package icu.bestie.mage.bean

data class ChatMessageAudioBean(
    var audio_duration: String,
    var audio_url: String,
)
