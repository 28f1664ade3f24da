/*
 * Hands each AddChatBean to the generated item_add_chat binding, so what a row shows comes from
 * the layout's data-binding expressions and not from code here.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.AddChatBean
import icu.bestie.mage.databinding.ItemAddChatBinding

@ItemView(R.layout.item_add_chat)
class AddChatAdapter(val context: Context):TemplateAdapter<ItemAddChatBinding, AddChatBean>(context) {

    override fun dataBindingValues(
        binder: ItemAddChatBinding,
        position: Int,
        itemData: AddChatBean
    ) {
        binder.data = itemData
    }
}
