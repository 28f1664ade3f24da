/*
 * Keeps the index of the entry on the top card and has the Adapter fill both cards after every
 * change: the top with that index, the bottom with the one after it.
 */
package icu.bestie.mage.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A stack of two cards: the top card shows the current entry and the card under it the next one;
 * a tap on the top card switches to the next entry (after the last comes the first again).
 */
class SwitchCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    abstract class Adapter {
        abstract fun createTopCardView(parent: ViewGroup): View
        abstract fun createBottomCardView(parent: ViewGroup): View
        abstract fun getItemCount(): Int
        abstract fun renderView(position: Int, view: View?)
    }

    private var topCard: View? = null
    private var bottomCard: View? = null
    private var position = 0

    var adapter: Adapter? = null
        set(value) {
            field = value
            // Setting an adapter drops the old cards and starts over at the first entry.
            removeAllViews()
            position = 0
            if (value == null) return
            // The bottom card is added first so the top card, added later, is drawn over it.
            bottomCard = value.createBottomCardView(this).also { addView(it) }
            topCard = value.createTopCardView(this).also { addView(it) }
            topCard?.setOnClickListener { switchToNext() }
            render()
        }

    private fun switchToNext() {
        val count = adapter?.getItemCount() ?: 0
        // With fewer than two entries a tap changes nothing.
        if (count < 2) return
        position = (position + 1) % count
        render()
    }

    private fun render() {
        val adapter = adapter ?: return
        val count = adapter.getItemCount()
        topCard?.visibility = if (count > 0) View.VISIBLE else View.GONE
        bottomCard?.visibility = if (count > 1) View.VISIBLE else View.GONE
        if (count > 0) adapter.renderView(position, topCard)
        // Example with 3 entries at position 2: the top shows entry 2 and the bottom wraps to
        // entry 0.
        if (count > 1) adapter.renderView((position + 1) % count, bottomCard)
    }
}
