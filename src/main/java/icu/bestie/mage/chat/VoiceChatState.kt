package icu.bestie.mage.chat

/**
 * UI states for VideoChatView; each value selects which indicators and status text updateBtn
 * shows.
 */
enum class VoiceChatState {
    Connecting,     // 链接中
    Listening,      // 角色倾听中
    Upload,         // 思考中
    AISpeaking,     // 角色说话中
    Mute            // 静音
}
