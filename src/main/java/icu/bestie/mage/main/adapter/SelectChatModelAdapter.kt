/*
 * Binds each chat model bean to its selection row through data binding and sets the row image from
 * the bean's coverDrawerImage. No click handling is attached here.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.ChatModelBean
import icu.bestie.mage.databinding.ItemSelectChatModelBinding

@ItemView(R.layout.item_select_chat_model)
class SelectChatModelAdapter(
    val context: Context
) : TemplateAdapter<ItemSelectChatModelBinding, ChatModelBean>(context) {
    /**
     * The cover is set straight from its drawable resource id.
     */
    override fun dataBindingValues(binder: ItemSelectChatModelBinding,
        position: Int, itemData: ChatModelBean
    ): Unit = with(binder) {
        data = itemData
        imageModel.setImageResource(itemData.coverDrawerImage)
    }
}
