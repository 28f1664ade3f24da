/*
 * Adapter that puts each string into the title of the tips message item layout. When a title is
 * tapped, it reports that string through itemClick.
 */
package icu.bestie.mage.chat.adapter

import android.content.Context

import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.databinding.ItemChatTipsMessageBinding

@ItemView(R.layout.item_chat_tips_message)
class ChatPanelAdapter(
    val context: Context, val itemClick: (item: String) -> Unit
) : TemplateAdapter<ItemChatTipsMessageBinding, String>(
    context
) {

    override fun dataBindingValues(
        binder: ItemChatTipsMessageBinding, position: Int, itemData: String
    ) {
        binder.tvTitle.text = itemData
        // Setting the listener on every bind replaces the one left over from the view's previous
        // item, so a tap reports the current string.
        binder.tvTitle.setOnClickListener { itemClick.invoke(itemData) }
    }
}
