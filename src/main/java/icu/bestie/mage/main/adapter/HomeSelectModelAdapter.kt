/*
 * Binds bot models into rows, each tinted with its line color and showing its model image. A tap
 * on the row forwards the model through itemClick.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import android.graphics.Color
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.BotModel
import icu.bestie.mage.databinding.ItemHomeSelectModelBinding

@ItemView(R.layout.item_home_select_model)
class HomeSelectModelAdapter(
    val context: Context,
    val itemClick: (BotModel) -> Unit
) : TemplateAdapter<ItemHomeSelectModelBinding, BotModel>(context) {
    override fun dataBindingValues(
        binder: ItemHomeSelectModelBinding,
        position: Int,
        itemData: BotModel
    ) {
        binder.setData(itemData)

        // Color.parseColor throws IllegalArgumentException when lineColor is not a recognized
        // color string such as "#RRGGBB".
        binder.rectangleView.setBackgroundColor(Color.parseColor(itemData.lineColor))
        binder.modelImageView.setImageResource(itemData.modelSelectImageName)
        binder.constraintLayout.setOnClickListener {
            itemClick.invoke(itemData)
        }

    }

}
