package icu.bestie.mage.common.view

/**
 * Description : Label long press interface
 */
interface OnLabelLongClickListener<T : Any, VH : BaseLabelViewHolder> {

    /**
     * The result reports whether the long press was handled, as in Android's long-click contract.
     */
    fun onLabelLongClick(adapter: BaseLabelViewAdapter<T, VH>, data: T, position: Int): Boolean

}
