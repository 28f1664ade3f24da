/*
 * Callback pair for paged sliding: a page being released or selected.
 */
package icu.bestie.mage.main

interface OnPageSlideListener {
    fun onPageRelease(isNext: Boolean, position: Int)
    fun onPageSelected(position: Int, isBottom: Boolean)
}
