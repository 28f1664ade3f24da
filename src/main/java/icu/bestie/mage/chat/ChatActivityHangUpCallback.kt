package icu.bestie.mage.chat

internal class ChatActivityHangUpCallback(
    private val `this$0`: ChatActivity
) : (() -> Unit) {
    /**
     * When invoked, ends the chat held by the activity's videoChatView.
     */
    override fun invoke() {
        `this$0`.binding.videoChatView.hangUpChat()
    }
}
