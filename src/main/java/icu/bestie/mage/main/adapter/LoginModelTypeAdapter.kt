/*
 * Colors each login model type button by selection: a selected bean gets the theme color as its
 * fill, and any other bean gets the normal background color.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.LoginModelBean
import icu.bestie.mage.databinding.ItemLoginModelTypeBinding
import icu.bestie.mage.utils.getColor

@ItemView(R.layout.item_login_model_type)
class LoginModelTypeAdapter(val context: Context) :
    TemplateAdapter<ItemLoginModelTypeBinding, LoginModelBean>(context) {

    override fun dataBindingValues(binder: ItemLoginModelTypeBinding,
        position: Int,
        itemData: LoginModelBean
    ): Unit = with(binder) {
        // Only isSelect is read here, so the rows must be rebound after a selection change for the
        // colors to update.
        btnType.solidPositiveColor = (if (itemData.isSelect) getColor(R.color.skin_content_theme_color_1) else getColor(R.color.skin_background_normal_color_5))
    }
}
