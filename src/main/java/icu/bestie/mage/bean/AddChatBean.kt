/*
 * Holds one selectable chat entry: display texts and images, a personality, optional per-model
 * topic configs and relationship options, plus a mutable selection flag. The flag chooses a color
 * resource for display, and the uuid alone maps to a bundled GIF asset path.
 */
package icu.bestie.mage.bean

import icu.bestie.mage.R
import java.util.ArrayList

/**
 * Only isSelected and big_cover are var; isSelected defaults to false when not passed, so equality
 * and copies include it.
 */
data class AddChatBean(
    val bot_model_topic_config: ArrayList<BotModelTopicConfig>?,
    val cover: String,
    val desc: String,
    val explain: String,
    val intro: String,
    val login_boot_content: String,
    val model_preview: String,
    val name: String,
    val personality: Personality,
    val tip_content: String,
    val tip_cover: String,
    val tip_cover_bg: String,
    var big_cover: String,
    val uuid: String,
    val model_gif: String?,
    val relationship_options: ArrayList<RelationshipOptionsBean>,
    var isSelected: Boolean = false
) {
    /**
     * Returns a color resource id rather than a resolved color value, so callers resolve it
     * themselves.
     */
    fun getSelectColor(): Int {
        if (isSelected) return R.color.skin_background_normal_color_4
        return R.color.skin_background_normal_color_7
    }

    /**
     * Recomputed on every read from uuid only, ignoring model_gif; an unmatched uuid gives an
     * empty string, never null.
     */
    val modelGifUrl: String get() {
        return when (uuid) {
            "fa58353f-7e75-48ff-8199-7e04ebdfe9fb" -> // sila
                "file:///android_asset/gif/sila_gif.gif"

            "f546a92e-1c67-4a8b-bb49-85a5d8f17ad3" -> // devil sadoo
                "file:///android_asset/gif/devil_sadoo_gif.gif"

            "89883914-7764-423b-80db-39499d9c892a" -> // scarlette
                "file:///android_asset/gif/scarlette_gif.gif"

            "9a7458f8-a9c7-4b7b-a2b0-d83179156f9f" -> // felix
                "file:///android_asset/gif/felix_gif.gif"

            "d5a0c7b1-89e0-4eba-be83-8780a58aff8c" -> // sylvia
                "file:///android_asset/gif/sylvia_gif.gif"

            "8e1098a0-cb5e-43d5-9603-2b273f12d3d1" -> // zayn
                "file:///android_asset/gif/zayn_gif.gif"

            "a84d58d0-049a-4e32-b323-670ea96b9e1e" -> // angel sadoo
                "file:///android_asset/gif/angel_sadoo_gif.gif"

            "f1f7d213-6b23-493f-aeb6-b0cfa81125dd" -> // dylan
                "file:///android_asset/gif/dylan_gif.gif"

            else -> ""
        }
    }
}
