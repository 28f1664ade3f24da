package icu.bestie.mage.chat.adapter


/**
 * Forwards the tap to nsfwClick, and does nothing when it is null.
 */
internal class ChatAdapterValues36Lambda1(
    private val adapter: ChatAdapter
) : Function0<Unit> {
    override fun invoke() {
        adapter.nsfwClick?.invoke()
    }
}
