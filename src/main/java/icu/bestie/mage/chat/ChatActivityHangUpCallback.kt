/*
 * Runs the video chat view's hang-up routine when it is invoked.
 */
package icu.bestie.mage.chat

internal class ChatActivityHangUpCallback(
    private val activity: ChatActivity
) : (() -> Unit) {
    override fun invoke() {
        activity.binding.videoChatView.hangUpChat()
    }
}
