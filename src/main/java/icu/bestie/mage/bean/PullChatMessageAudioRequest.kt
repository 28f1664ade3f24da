/*
 * Request naming one chat audio clip by its uuid and format.
 */
package icu.bestie.mage.bean

data class PullChatMessageAudioRequest(
    // 音频id
    var uuid: String,

    // 音频格式
    var format: String
)
