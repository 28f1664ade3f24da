/*
 * Zero-argument tap callback; nsfwClick is looked up at tap time, not when the callback is built.
 */
package icu.bestie.mage.chat.adapter


/**
 * Forwards the tap to nsfwClick, and does nothing when it is null.
 */
internal class NsfwBlurClickAction(
    private val adapter: ChatAdapter
) : Function0<Unit> {
    override fun invoke() {
        adapter.nsfwClick?.invoke()
    }
}
