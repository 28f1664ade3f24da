// Stand-in for DslTabLayout (com.angcyo.tablayout): not served by the registry.
// A horizontal LinearLayout whose children are the tabs: tapping one selects it (fromUser = true),
// setCurrentItem selects by code; the selected child gets the selected state and the config hears of it.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tabLayoutConfig = DslTabLayoutConfig()
    private var currentIndex = -1

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
    }

    fun observeIndexChange(action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit) {
        configTabLayoutConfig {
            onSelectIndexChange = { from, list, reselect, fromUser -> action(from, list.first(), reselect, fromUser) }
        }
    }

    fun setCurrentItem(index: Int) {
        if (index != currentIndex) select(index, false)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { select(indexOfChild(it), true) }
    }

    private fun select(index: Int, fromUser: Boolean) {
        if (index !in 0 until childCount) return
        val from = currentIndex
        currentIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        tabLayoutConfig.onSelectIndexChange(from, listOf(index), from == index, fromUser)
    }
}
