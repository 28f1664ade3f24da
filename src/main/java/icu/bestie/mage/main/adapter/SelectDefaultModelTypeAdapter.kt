/*
 * Colours the type button of each item_login_model_type row from the bean's isSelected flag.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.AddChatBean
import icu.bestie.mage.databinding.ItemLoginModelTypeBinding
import icu.bestie.mage.utils.getColor

@ItemView(R.layout.item_login_model_type)
class SelectDefaultModelTypeAdapter(val context: Context) :
    TemplateAdapter<ItemLoginModelTypeBinding, AddChatBean>(context) {
    override fun dataBindingValues(
        binder: ItemLoginModelTypeBinding,
        position: Int,
        itemData: AddChatBean
    ) {
        // The colour comes from a colour resource id on each bind: theme colour 1 when selected,
        // background colour 5 otherwise. This adapter never writes isSelected, so a new selection
        // shows only after the caller changes the beans and the row is bound again.
        binder.btnType.solidPositiveColor = (
            getColor(
                if (itemData.isSelected) {
                    R.color.skin_content_theme_color_1
                } else {
                    R.color.skin_background_normal_color_5
                }
            )
        )
    }
}
