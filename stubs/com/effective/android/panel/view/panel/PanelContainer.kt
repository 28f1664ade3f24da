// Stand-in for PanelSwitchHelper's PanelContainer and PanelView (com.effective.android.panel): not served by
// the registry. The container holds the PanelViews, hidden until PanelSwitchHelper shows one; a PanelView
// names the view that toggles it with app:panel_triggerView.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class PanelContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) if (getChildAt(i) is PanelView) getChildAt(i).visibility = View.GONE
        visibility = View.GONE
    }
}

class PanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    internal val triggerViewId: Int =
        attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "panel_triggerView", View.NO_ID)
            ?: View.NO_ID
}
