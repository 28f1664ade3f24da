/*
 * Binds each chat entry by handing the whole bean to the layout's data binding, which fills the
 * row's views. A tap anywhere on the root layout forwards that entry to itemClickListener, leaving
 * all navigation to the host.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.databinding.ItemChatListBinding

@ItemView(R.layout.item_chat_list)
class ChatListAdapter(val context: Context,val itemClickListener: (ChatListBean)->Unit)
    :TemplateAdapter<ItemChatListBinding,ChatListBean>(context){

    override fun dataBindingValues(
        binder: ItemChatListBinding,
        position: Int,
        itemData: ChatListBean
    ) {
        binder.data = itemData
        binder.constraintLayout.setOnClickListener {
            itemClickListener.invoke(itemData)
        }
    }
}
