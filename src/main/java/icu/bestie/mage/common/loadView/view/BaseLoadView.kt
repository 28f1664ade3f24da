/*
 * Inflates the given layout resource straight into itself, a FrameLayout, as the shared base for
 * load-state views.
 */
package icu.bestie.mage.common.loadView.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

open class BaseLoadView(context: Context, layoutId: Int) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }
}
