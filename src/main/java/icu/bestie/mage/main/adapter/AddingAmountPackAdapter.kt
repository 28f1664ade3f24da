/*
 * Lists TIPayConfigItemsGoogleVip pay options, with the row layout passed to the base constructor.
 * A tap moves the selection to the tapped item, redraws the list and hands that item to itemClick.
 */
package icu.bestie.mage.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.TIPayConfigItemsGoogleVip
import icu.bestie.mage.databinding.ItemAddingAmountPackBinding

class AddingAmountPackAdapter(
    val context: Context,
    private val itemClick: (TIPayConfigItemsGoogleVip) -> Unit
) :
    TemplateAdapter<ItemAddingAmountPackBinding, TIPayConfigItemsGoogleVip>(context, R.layout.item_adding_amount_pack) {

    @SuppressLint("NotifyDataSetChanged")
    override fun dataBindingValues(
        binder: ItemAddingAmountPackBinding,
        position: Int,
        itemData: TIPayConfigItemsGoogleVip
    ) {
        binder.data = itemData
        LogUtils.e("dao", "itemData.title==>${itemData.title}")
        binder.constraintLayout.setOnClickListener {
            dataSource.forEach {
                // Uses ==, so the bean's equals decides the match. Every item is reset before the
                // redraw, so a previously selected row shows as unselected.
                it.isSelect = it == itemData
            }
            notifyDataSetChanged()
            itemClick.invoke(itemData)
        }
    }
}
