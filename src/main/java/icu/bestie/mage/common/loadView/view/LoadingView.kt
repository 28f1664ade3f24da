/*
 * Loading placeholder whose indicator animates in or out whenever the view's visibility changes.
 */
package icu.bestie.mage.common.loadView.view

import android.content.Context
import android.view.View
import com.wang.avi.AVLoadingIndicatorView
import icu.bestie.mage.R

class LoadingView(context: Context) : BaseLoadView(context, R.layout.layout_loading_view) {
    /**
     * Found after BaseLoadView's init has inflated the layout, because the superclass is
     * constructed first.
     */
    var avi: AVLoadingIndicatorView = findViewById(R.id.avi)

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            avi.smoothToShow()
        } else {
            avi.smoothToHide()
        }
    }
}
