/*
 * Binds each tag bean to its row layout through data binding, with no other per-row logic.
 * MemoryAdapter creates one per memory row to show that memory's tags.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.TagBean
import icu.bestie.mage.databinding.ItemMemoryTagBinding

@ItemView(R.layout.item_memory_tag)
class MemoryTagAdapter(
    val context: Context) :
    TemplateAdapter<ItemMemoryTagBinding, TagBean>(context) {

    override fun dataBindingValues(binder: ItemMemoryTagBinding, position: Int, itemData: TagBean): Unit = with(binder) {
        this.data = itemData
    }



}
