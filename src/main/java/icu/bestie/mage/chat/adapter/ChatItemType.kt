/*
 * Kinds of chat list rows, each paired with a fixed integer type code.
 */
package icu.bestie.mage.chat.adapter

enum class ChatItemType(val type: Int) {
    LeftMessage(0), RightMessage(1), Date(2), LeftMessageInit(3), Header(4), AudioLive(5), LeftImageMessage(6),
    LeftWaitingMessage(7), LeftAudioOfflineMessage(8), RightAudioOfflineMessage(9), LeftErrorMessage(10),
    Retry(11), Time(12), NSFWMessage(13)
}
