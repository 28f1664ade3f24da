/*
 * Parcelable drawer entry whose mutable isSelect flag picks both its background and its text
 * color, so toggling it changes both lookups.
 */
package icu.bestie.mage.bean

import android.os.Parcelable
import icu.bestie.mage.R
import kotlinx.parcelize.Parcelize

/**
 * @param icon 抽屉图片资源 ID
 * @param name 抽屉显示的文本
 * */
@Parcelize
data class HomeDrawerBean(
    var icon: Int,
    var name: String,
    var isSelect: Boolean = false
) : Parcelable {
    fun getSelectBg(): Int {
        return if (isSelect) R.drawable.bg_home_drawer_select else R.drawable.bg_home_drawer_unselect
    }

    /**
     * Returns a color resource ID, which callers must resolve to an actual color.
     */
    fun getSelectColor(): Int {
        return if (isSelect) {
            R.color.skin_content_on_theme_bg_color
        } else {
            R.color.skin_content_normal_color_1
        }
    }

}
