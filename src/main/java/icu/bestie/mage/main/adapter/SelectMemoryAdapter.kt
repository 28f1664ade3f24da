/*
 * Shows each memory entry as a checkable row with its content text and a nested list of tags, and
 * flips the entry's isSelect flag when the row is tapped. The selection lives on the
 * NewMemoryInfoBean objects themselves, so whoever receives itemClick reads the chosen entries
 * back from the data.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import android.util.Log
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.NewMemoryInfoBean
import icu.bestie.mage.databinding.ItemSelectMemoryBinding
import icu.bestie.mage.utils.setVisible

@ItemView(R.layout.item_select_memory)
class SelectMemoryAdapter(val context: Context, val itemClick: () -> Unit) :
    TemplateAdapter<ItemSelectMemoryBinding, NewMemoryInfoBean>(context) {
    override fun dataBindingValues(
        binder: ItemSelectMemoryBinding,
        position: Int,
        itemData: NewMemoryInfoBean
    ) {
        binder.tvTitle.text =itemData.content

        // A new tag adapter and flexbox manager are built on every bind, so a recycled row does
        // not keep the tags of the entry it showed before.
        val memoryTagAdapter = MemoryTagAdapter(context)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        binder.recycleView.layoutManager = layoutManager
        // With null tags the new adapter keeps its default data source, and the list is hidden
        // just below.
        itemData.MemoryTags?.let {
            memoryTagAdapter.dataSource = it
        }
        binder.recycleView.adapter = memoryTagAdapter
        binder.recycleView.setVisible(!itemData.MemoryTags.isNullOrEmpty())

        binder.checkView.isChecked = itemData.isSelect

        binder.linearLayout.setOnClickListener {
            Log.e(
                "dao",
                "itemData.isSelect=>" + itemData.isSelect + ",binder.checkView.isChecked==>" + binder.checkView.isChecked
            )
            // The bean and the checkbox are flipped one after the other. They agree only because
            // the bind set the box from the bean, so both must keep changing together.
            itemData.isSelect = !itemData.isSelect
            binder.checkView.isChecked = !binder.checkView.isChecked
            // The callback passes no item, and it runs after both flips.
            itemClick()
        }
    }
}
