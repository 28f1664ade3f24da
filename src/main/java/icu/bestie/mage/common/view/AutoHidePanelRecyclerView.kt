/*
 * Resets the PanelSwitchHelper given through setPanelSwitchHelper whenever a touch on the list
 * begins, then handles the touch as usual.
 */
package icu.bestie.mage.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.effective.android.panel.PanelSwitchHelper

/**
 * The chat list: touching it closes the keyboard and any open input panel.
 */
class AutoHidePanelRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var panelSwitchHelper: PanelSwitchHelper? = null

    fun setPanelSwitchHelper(helper: PanelSwitchHelper?) {
        panelSwitchHelper = helper
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Only the first finger going down counts, so a whole drag resets the panels once.
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            panelSwitchHelper?.resetState()
        }
        // The event still goes to RecyclerView, so the same touch also scrolls the list.
        return super.onTouchEvent(e)
    }
}
