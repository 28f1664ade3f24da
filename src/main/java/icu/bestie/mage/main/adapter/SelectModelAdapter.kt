/*
 * Declares a String-typed row adapter for item_select_model whose bind sets nothing, so rows show
 * the layout as inflated. glRenderer is lateinit and must be assigned before it is read.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.databinding.ItemSelectModelBinding
import icu.bestie.mage.live2d.full.GLRenderer

@ItemView(R.layout.item_select_model)
class SelectModelAdapter(val context: Context) :
    TemplateAdapter<ItemSelectModelBinding, String>(context) {
    lateinit var glRenderer: GLRenderer
    override fun dataBindingValues(binder: ItemSelectModelBinding, position: Int, itemData: String) {

    }

}
