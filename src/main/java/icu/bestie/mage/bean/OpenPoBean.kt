/*
 * Groups a uuid, a meta_url, a title and a sub_title as mutable strings.
 */
package icu.bestie.mage.bean

data class OpenPoBean(
    var uuid: String,
    var meta_url: String,
    var title: String,
    var sub_title: String
)
