/*
 * Configures a content scroll measurer with an unchanged scroll distance and the refresh layout as
 * its scroll view.
 */
package icu.bestie.mage.chat

import com.effective.android.panel.interfaces.ContentScrollMeasurerBuilder

internal object ContentScrollMeasurerSetup : (ContentScrollMeasurerBuilder) -> Unit {

    override fun invoke(builder: ContentScrollMeasurerBuilder) {
        builder.getScrollDistance(ScrollDistanceProvider)

        builder.getScrollViewId(ScrollViewIdProvider)
    }
}
