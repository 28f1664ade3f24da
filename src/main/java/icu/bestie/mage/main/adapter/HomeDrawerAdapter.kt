/*
 * Binds drawer entries and keeps a single selected entry. A tap may post a channel tag, then marks
 * the tapped item selected and reports its position to itemClickListener.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import com.drake.channel.sendTag
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.HomeDrawerBean
import icu.bestie.mage.databinding.ItemHomeDrawerBinding

@ItemView(R.layout.item_home_drawer)
class HomeDrawerAdapter(
    val context: Context,
    var itemClickListener : (index:Int) -> Unit
) : TemplateAdapter<ItemHomeDrawerBinding, HomeDrawerBean>(context) {
    override fun dataBindingValues(
        binder: ItemHomeDrawerBinding,
        position: Int,
        itemData: HomeDrawerBean
    ) {
        binder.setData(itemData)

        binder.layoutHomeDrawer.setOnClickListener {

            // Position 4 posts "select_memory" and position 1 posts "select_reward" through the
            // channel, before the selection changes.
            if (position == 4){
                sendTag("select_memory")
            }
            if (position == 1){
                sendTag("select_reward")
            }
            // Selection matches by name, so entries sharing a name would all become selected.
            // notifyDataSetChanged then redraws every row with its new state.
            dataSource.forEach {
                it.isSelect = it.name == itemData.name
            }

            notifyDataSetChanged()
            itemClickListener.invoke(position)
        }

    }

}
