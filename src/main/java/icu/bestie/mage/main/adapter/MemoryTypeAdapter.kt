/*
 * Renders each tag as a toggle button whose text color and border come from the bean's select
 * color resources, and flips the bean's isSelect on each tap.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.TagBean
import icu.bestie.mage.databinding.ItemMemoryTypeBinding
import icu.bestie.mage.utils.getColor

@ItemView(R.layout.item_memory_type)
class MemoryTypeAdapter(
    val context: Context,
    val itemClickListener: () -> Unit
) :
    TemplateAdapter<ItemMemoryTypeBinding, TagBean>(context) {

    override fun dataBindingValues(binder: ItemMemoryTypeBinding, position: Int, itemData: TagBean): Unit = with(binder) {
        data = itemData
        btnMemoryType.text = itemData.show_name
        btnMemoryType.setTextColor(getColor(itemData.selectTextColor))
        btnMemoryType.borderPositiveColor = getColor(itemData.selectColor)
        btnMemoryType.setOnClickListener {
            itemData.apply {
                // The bean is changed in place, so rebinding this position picks up whatever
                // selectTextColor and selectColor now return. The listener gets no argument and
                // must read the selection from the data.
                isSelect = !isSelect
            }
            notifyItemChanged(position)
            itemClickListener()
        }
    }
}
