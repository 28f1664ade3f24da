/*
 * Makes AddChatBean rows a single-choice list. A tap marks as selected only the beans whose uuid
 * matches the tapped one, redraws every row, then reports the position and bean to the caller.
 */
package icu.bestie.mage.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.AddChatBean
import icu.bestie.mage.databinding.ItemAddChatTypeBinding

@ItemView(R.layout.item_add_chat_type)
class AddChatTypeAdapter(
    val context: Context,
    val itemClickListener: (position: Int, itemData: AddChatBean) -> Unit
):TemplateAdapter<ItemAddChatTypeBinding, AddChatBean>(context) {

    @SuppressLint("NotifyDataSetChanged")
    override fun dataBindingValues(
        binder: ItemAddChatTypeBinding,
        position: Int,
        itemData: AddChatBean
    ) {
        binder.data = itemData
        binder.linearLayout.setOnClickListener {
            dataSource.forEach {
                // Matching is by uuid, so beans that share a uuid all become selected together.
                it.isSelected = it.uuid == itemData.uuid
            }
            notifyDataSetChanged()
            itemClickListener.invoke(position, itemData)
        }
    }
}
