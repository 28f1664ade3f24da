/*
 * Receives label clicks together with the owning adapter, the clicked item and its position.
 */
package icu.bestie.mage.common.view

/**
 * Description : Tag click interface
 */
interface OnLabelClickListener<T : Any, VH : BaseLabelViewHolder> {

    fun onLabelClick(adapter: BaseLabelViewAdapter<T, VH>, data: T, position: Int)

}
