/*
 * Shows an AiModelLevelBean as three nested lists (ultra, advanced and basic), each backed by its
 * own AiModelSmallAdapter. The inner tap callbacks are empty, so a tap on a nested card reaches no
 * caller.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.AiModelLevelBean
import icu.bestie.mage.databinding.ItemAiModelBinding

@ItemView(R.layout.item_ai_model)
class AiModelAdapter(val context: Context) :
    TemplateAdapter<ItemAiModelBinding, AiModelLevelBean>(context) {

    override fun dataBindingValues(
        binder: ItemAiModelBinding,
        position: Int,
        itemData: AiModelLevelBean
    ) {
        // New inner adapters are built on every bind, so a recycled row never keeps the previous
        // item's lists. A null tier leaves its list with whatever data a new adapter starts with.
        val aiModelSmallAdapterUltra = AiModelSmallAdapter(context){ }
        val aiModelSmallAdapterAdvanced = AiModelSmallAdapter(context){ }
        val aiModelSmallAdapterBasic = AiModelSmallAdapter(context){ }

        binder.recycleViewUltra.adapter = aiModelSmallAdapterUltra
        binder.recycleViewAdvanced.adapter = aiModelSmallAdapterAdvanced
        binder.recycleViewBasic.adapter = aiModelSmallAdapterBasic

        // A tier is filled only when it is non-null, and notifyDataSetChanged redraws it after
        // assignment.
        itemData.ultra?.let {
            aiModelSmallAdapterUltra.dataSource = it
            aiModelSmallAdapterUltra.notifyDataSetChanged()
        }
        itemData.advanced?.let {
            aiModelSmallAdapterAdvanced.dataSource = it
            aiModelSmallAdapterAdvanced.notifyDataSetChanged()
        }
        itemData.basic?.let {
            aiModelSmallAdapterBasic.dataSource = it
            aiModelSmallAdapterBasic.notifyDataSetChanged()
        }
    }
}
