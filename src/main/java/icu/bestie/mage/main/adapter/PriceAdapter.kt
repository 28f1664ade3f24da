/*
 * Shows each price plan as a card bound to its bean, with the plan's description lines in a nested
 * list. Tapping the card passes the bean to the caller's listener.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.PriceInfoBean
import icu.bestie.mage.databinding.ItemPriceBinding

@ItemView(R.layout.item_price)
class PriceAdapter(val context: Context,val itemClickListener: (PriceInfoBean) -> Unit) :
    TemplateAdapter<ItemPriceBinding, PriceInfoBean>(context) {

    override fun dataBindingValues(binder: ItemPriceBinding, position: Int, itemData: PriceInfoBean): Unit = with(binder) {
        this.data = itemData
        // A fresh nested adapter on each bind keeps a recycled card from showing another plan's
        // lines.
        val priceListAdapter = PriceListAdapter(context)
        priceListAdapter.dataSource = itemData.description
        recycleView.adapter = priceListAdapter
        cardView.setOnClickListener {
            itemClickListener(itemData)
        }
    }
}
