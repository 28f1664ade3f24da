/*
 * Adapter for report reason buttons. Each DoLikeBean supplies the label, text color and border
 * color. A tap makes that item the only one selected, then reports it through itemClick.
 */
package icu.bestie.mage.chat.adapter

import android.content.Context

import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.DoLikeBean
import icu.bestie.mage.databinding.ItemReportChatMessageBinding
import icu.bestie.mage.utils.getColor

@ItemView(R.layout.item_report_chat_message)
class ReportChatMessageAdapter(
    val context: Context, private val itemClick: (item:DoLikeBean) -> Unit
) : TemplateAdapter<ItemReportChatMessageBinding,DoLikeBean>(context) {
    override fun dataBindingValues(binder: ItemReportChatMessageBinding, position: Int, itemData: DoLikeBean) {
        binder.data = itemData
        binder.btnType.setText(itemData.name)
        binder.btnType.setTextColor(getColor(itemData.selectTextColor))
        binder.btnType.borderPositiveColor = getColor(itemData.selectColor)
        binder.btnType.setOnClickListener {
            // Selection is matched by uuid, so items that share the tapped uuid all become
            // selected and every other item is cleared.
            for(i in dataSource){
                i.isSelect = i.uuid==itemData.uuid
            }
            // Rebinds every row so that each binder.data reflects the new isSelect values.
            notifyDataSetChanged()
            itemClick.invoke(itemData) }
    }
}
