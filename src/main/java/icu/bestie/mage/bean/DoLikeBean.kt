/*
 * A selectable named item whose two color resource ids depend on isSelect.
 */
package icu.bestie.mage.bean

import icu.bestie.mage.R

data class DoLikeBean(
    val name: String,
    val uuid: String,
    var isSelect: Boolean = false
) {
    /**
     * Both getters recompute on each read, so changing isSelect switches both colors.
     */
    val selectColor: Int
        get() = if (isSelect) R.color.skin_content_theme_color_1 else R.color.skin_content_normal_color_5

    val selectTextColor: Int
        get() = if (isSelect) R.color.skin_content_theme_color_1 else R.color.skin_content_normal_color_3
}
