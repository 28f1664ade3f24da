/*
 * Lists selectable languages in the same row layout as the relationship picker, showing each name
 * and a check mark driven by isSelect. A tap hands the item to itemClick. The adapter never
 * changes isSelect itself, so the host must update the flags and rebind to move the check.
 */
package icu.bestie.mage.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.TILanguage
import icu.bestie.mage.databinding.ItemChangeRelationBinding
import icu.bestie.mage.utils.setVisible

@ItemView(R.layout.item_change_relation)
class ChangLanguageAdapter(val context: Context, val itemClick: (TILanguage) -> Unit) :
    TemplateAdapter<ItemChangeRelationBinding, TILanguage>(context){
    @SuppressLint("SetTextI18n")
    override fun dataBindingValues(
        binder: ItemChangeRelationBinding,
        position: Int,
        itemData: TILanguage
    ) {
        binder.tvTitle.text = itemData.name
        binder.imageChecked.setVisible(itemData.isSelect)
        binder.linearLayout.setOnClickListener {
            itemClick.invoke(itemData)
        }
    }
}
