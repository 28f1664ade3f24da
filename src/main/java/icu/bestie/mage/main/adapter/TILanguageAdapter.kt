/*
 * Lists languages with a check or uncheck icon and keeps the choice single-select. Tapping a row
 * marks the tapped language across the whole data source, redraws all rows, then reports the
 * tapped item.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.TILanguage
import icu.bestie.mage.databinding.ItemLanguageBinding

class TILanguageAdapter(val context: Context, private val itemClick: (TILanguage) -> Unit) :
    TemplateAdapter<ItemLanguageBinding, TILanguage>(
        context,
        R.layout.item_language
    ) {
    override fun dataBindingValues(
        binder: ItemLanguageBinding,
        position: Int,
        itemData: TILanguage
    ) {
        binder.data=itemData
        binder.selectedView.setImageResource(if (itemData.isSelect) R.drawable.icon_check else R.drawable.icon_uncheck)
        binder.constraintLayout.setOnClickListener {
            // Each flag is set by == against the tapped item, so any items equal to it are marked
            // too.
            dataSource.forEach {
                it.isSelect=it==itemData
            }
            // A full refresh is needed because the previously checked row, elsewhere in the list,
            // must redraw its unchecked icon.
            notifyDataSetChanged()
            itemClick(itemData)
        }
    }
}
