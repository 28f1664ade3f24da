/*
 * Shows each plain string as a row's title text; PriceAdapter uses it to list one plan's
 * description lines inside a price card.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.databinding.ItemPriceListBinding

@ItemView(R.layout.item_price_list)
class PriceListAdapter(val context: Context) :
    TemplateAdapter<ItemPriceListBinding, String>(context) {

    override fun dataBindingValues(binder: ItemPriceListBinding, position: Int, itemData: String): Unit = with(binder) {
        tvTitle.text = itemData
    }
}
