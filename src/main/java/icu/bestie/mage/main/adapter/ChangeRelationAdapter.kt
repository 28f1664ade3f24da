/*
 * Shows relationship options using the shared row layout: the key as the title, a member badge
 * when is_vip_can is true, and a check mark when isSelected is true. A row tap passes the option
 * to itemClick. The host decides whether the choice is allowed and must update isSelected and
 * rebind to move the mark.
 */
package icu.bestie.mage.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.RelationshipOptionsBean
import icu.bestie.mage.databinding.ItemChangeRelationBinding
import icu.bestie.mage.utils.setVisible

@ItemView(R.layout.item_change_relation)
class ChangeRelationAdapter(val context: Context, val itemClick: (RelationshipOptionsBean) -> Unit) :
    TemplateAdapter<ItemChangeRelationBinding, RelationshipOptionsBean>(context){
    @SuppressLint("SetTextI18n")
    override fun dataBindingValues(
        binder: ItemChangeRelationBinding,
        position: Int,
        itemData: RelationshipOptionsBean
    ) {
        binder.tvTitle.text = itemData.key
        binder.btnMember.setVisible(itemData.is_vip_can)
        binder.imageChecked.setVisible(itemData.isSelected)
        binder.linearLayout.setOnClickListener {
            itemClick.invoke(itemData)
        }
    }
}
