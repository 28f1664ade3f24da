// Stand-in for PanelSwitchHelper's ContentScrollMeasurerBuilder (com.effective.android.panel): not served by
// the registry. Says which content view moves, and how far, when a panel opens (see PanelSwitchHelper).
package com.effective.android.panel.interfaces

import android.view.View

class ContentScrollMeasurerBuilder {
    internal var distance: (Int) -> Int = { it }
    internal var viewId: () -> Int = { View.NO_ID }

    fun getScrollDistance(block: (defaultDistance: Int) -> Int) {
        distance = block
    }

    fun getScrollViewId(block: () -> Int) {
        viewId = block
    }
}
