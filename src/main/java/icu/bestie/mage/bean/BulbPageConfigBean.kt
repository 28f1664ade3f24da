/*
 * Holds a single page URL string that may be null.
 */
package icu.bestie.mage.bean

data class BulbPageConfigBean(
    val bulb_page_url: String?,
)
