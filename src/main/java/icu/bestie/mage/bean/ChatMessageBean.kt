package icu.bestie.mage.bean

data class ChatMessageBean(
    /** ChatRoom UUID */
    var chat_uuid: String,
    /** Chat message content */
    var content: String,
    /** Chat message create time */
    var created_at: String,
    /** Chat message sender */
    var sender: String,
    /** Chat message status */
    var status: String,
    /** Chat message update time */
    var updated_at: String,
    /** Chat message user id */
    var user_id: Int,
    /** Chat message UUID */
    var uuid: String,
    var n2platform: String,
    /** Loading Message */
    var isLoading: Boolean = false,
    /** Message type */
    var message_type: String = "",
    /** Internal monolog */
    var internal_monolog: String = "",
    /** Chat type */
    var chat_type: String = "",
    /** Content url */
    var content_url: String = "",
    /** Current mood */
    var current_mood: String = "",
    /** Audio live duration */
    var audio_live_duration: String = "",
    /** Message audio */
    var message_audio: ChatMessageAudioBean? = null,
    /** Is overdraft */
    var is_overdraft: String = "",
    /** Is waiting */
    var is_waiting: Boolean = false,
    /** is open internal monolog */
    var isOpenInternalMonolog: Boolean = false,
    /** File url */
    var file_url: String = "",
    /** Voice time right */
    var voiceTimeRight: String? = "",
    /** Bot model uuid */
    var bot_model_uuid: String? = "",
    /** Is image loaded */
    var isImageLoaded : Boolean = false
){
    val isAI get() = sender == "AI"

    /**
     * The default empty message_type also counts as normal.
     */
    val isNormal get() = message_type == "normal" || message_type == ""

    /**
     * The flag is kept as a string, and only exactly "1" counts as true.
     */
    val isOverdraft get() = is_overdraft == "1"

    val isNotSafe get() = message_type == "not_safe"

    val isTipNotSafe get() = message_type == "tip_not_safe"

    val isAudioLive get() = chat_type == "audio_live"

    val isRealtimeLive get() = chat_type == "realtime_live"

    val isRealtimeLiveAudio get() = chat_type == "realtime_live_audio"

    val isAudioOffline get() = chat_type == "audio_offline"

    /**
     * Maps the mood to 0..9. An empty or unrecognised mood gives -1, so callers must check for it
     * before using the result as an index.
     */
    val motionIndex: Int get() {
        return when(current_mood){
            "speechless" -> 0
            "unhappy" -> 1
            "angry" -> 2
            "curious" -> 3
            "happy" -> 4
            "surprised" -> 5
            "smug" -> 6
            "confused" -> 7
            "afraid" -> 8
            "shy" -> 9
            else -> -1
        }
    }

    /**
     * Returns an empty string when there is no audio. Otherwise the duration is rounded up to a
     * whole number, so 2.1 gives "3" and 3.0 stays "3".
     */
    val voiceTime: String get() {
        if (message_audio != null){
            return Math.ceil(message_audio!!.audio_duration.toDouble()).toInt().toString()
        }
        return ""
    }
}
