/*
 * Lists VIP price options using a layout passed straight to the base adapter. It shows the free
 * tag when an option has one, and a tap selects that option before reporting it to the caller.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.TIPayConfigItemsGoogleVip
import icu.bestie.mage.databinding.ItemMemberPriceBinding
import icu.bestie.mage.utils.setVisible

class MemberPriceAdapter(val context: Context, private val itemClick: (TIPayConfigItemsGoogleVip) -> Unit) :
    TemplateAdapter<ItemMemberPriceBinding, TIPayConfigItemsGoogleVip>(context, R.layout.item_member_price) {
    override fun dataBindingValues(binder: ItemMemberPriceBinding,
        position: Int,
        itemData: TIPayConfigItemsGoogleVip
    ): Unit = with(binder) {
        data = itemData
        tvFree.setVisible(itemData.hasFree)
        constraintLayout.setOnClickListener {
            // Clears isSelect on every item not equal to the tapped one. The full refresh then
            // redraws every row, and only after that is the caller told.
            dataSource.forEach {
                it.isSelect = it == itemData
            }
            notifyDataSetChanged()
            itemClick.invoke(itemData)
        }
    }

}
