/*
 * Binds each AddChatBean row of the item_login_model layout by loading the bean's modelGifUrl into
 * the row's image view.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.AddChatBean
import icu.bestie.mage.databinding.ItemLoginModelBinding
import icu.bestie.mage.utils.loadGifImage

@ItemView(R.layout.item_login_model)
class SelectDefaultModelAdapter(val context: Context) :
    TemplateAdapter<ItemLoginModelBinding, AddChatBean>(context) {
    override fun dataBindingValues(
        binder: ItemLoginModelBinding,
        position: Int,
        itemData: AddChatBean
    ) {

        // The image is the only view this bind sets, so every other view in the row keeps what the
        // layout defines.
        binder.imageModel.loadGifImage(itemData.modelGifUrl)
    }
}
