/*
 * Holds only the adapter, so a nsfwClick set after construction still gets the tap.
 */
package icu.bestie.mage.chat.adapter


/**
 * Passes the tap to the adapter's nsfwClick. It is a no-op if unset.
 */
internal class NsfwMessageBlurClickAction(
    private val adapter: ChatAdapter
) : Function0<Unit> {
    override fun invoke() {
        adapter.nsfwClick?.invoke()
    }
}
