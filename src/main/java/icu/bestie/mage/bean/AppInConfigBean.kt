/*
 * Mutable holder for three boolean switches, one string and a GeminiTimbreOptBean list.
 */
package icu.bestie.mage.bean

data class AppInConfigBean(
    var open_live_voice_chat: Boolean,
    var open_video_chat: Boolean,
    var open_real_time_voice: Boolean,
    var system_nsfw_only_websites: String,
    var gemini_timbre_opt: ArrayList<GeminiTimbreOptBean>
)
