/*
 * Memory tag bean whose selection flag picks its display colours.
 */
package icu.bestie.mage.bean

import icu.bestie.mage.R

/**
 * A memory tag: name is what requests carry, show_name what the user sees. isSelect is the
 * filter/selection state kept by the lists.
 */
data class TagBean(
    val name: String = "",
    val show_name: String = "",
    var isSelect: Boolean = false
) {
    /**
     * The shown name is show_name, not name.
     */
    val tagName: String
        get() = show_name

    /**
     * Colour resource ids, not resolved colours.
     */
    val selectColor: Int
        get() = if (isSelect) R.color.skin_content_theme_color_1 else R.color.skin_content_normal_color_5

    /**
     * Selected text reuses selectColor's theme colour; unselected text uses normal colour 3
     * instead of 5.
     */
    val selectTextColor: Int
        get() = if (isSelect) R.color.skin_content_theme_color_1 else R.color.skin_content_normal_color_3
}
