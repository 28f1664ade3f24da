/*
 * Decides whether the refresh layout may load more, using the same check the base adapter applies
 * for refresh.
 */
package icu.bestie.mage.chat

import android.view.View
import icu.bestie.mage.main.adapter.ScrollBoundaryDeciderAdapter

class ChatActivityScrollDecider : ScrollBoundaryDeciderAdapter() {
    override fun canLoadMore(content: View): Boolean {
        return super.canRefresh(content)
    }
}
