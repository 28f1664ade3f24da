/*
 * Turns a LinearLayoutManager into a pager by attaching a PagerSnapHelper while the RecyclerView
 * is attached. The scroll overrides record the latest delta in drift, and the detach listener uses
 * its sign to report which way a page left. onScrollStateChanged reports a selection once
 * scrolling goes idle, taking the view the snap helper picks. On detach, both hooks are undone in
 * reverse order.
 */
package icu.bestie.mage.main

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that pages: the list snaps to one item at a time, the listener hears of the
 * page that settled in (and whether it is the last one) and of each page that leaves the screen.
 */
class CustomLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private val snapHelper = PagerSnapHelper()
    private var listener: OnPageSlideListener? = null
    // Sign of the last scroll: positive when moving towards the next page.
    private var drift = 0
    private var selectedPosition = RecyclerView.NO_POSITION

    private val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {}

        override fun onChildViewDetachedFromWindow(view: View) {
            // The test is drift >= 0, so a page that detaches with no recorded scroll (drift 0) is
            // reported as going forward.
            listener?.onPageRelease(drift >= 0, getPosition(view))
        }
    }

    fun setOnPageSlideListener(listener: OnPageSlideListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // The snap helper settles each drag or fling on one item; attaching it here ties it to the
        // window attachment.
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(childAttachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeOnChildAttachStateChangeListener(childAttachListener)
        snapHelper.attachToRecyclerView(null)
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Only the idle state reports, so the listener hears once per settle rather than during a
        // fling.
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        val snapView = snapHelper.findSnapView(this) ?: return
        val position = getPosition(snapView)
        // Comparing with selectedPosition drops repeats, such as a drag that settles back on the
        // same page. Example: with 5 items, settling on 4 reports isLast as true.
        if (position != selectedPosition) {
            selectedPosition = position
            listener?.onPageSelected(position, position == itemCount - 1)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // drift stores the requested delta before the base scroll, whose returned amount may be
        // smaller at the ends.
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }
}
