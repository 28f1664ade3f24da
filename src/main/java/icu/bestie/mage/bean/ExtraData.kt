/*
 * Mutable holder of update time, description, cover, scheme and a read-config flag.
 */
package icu.bestie.mage.bean

/**
 * The read-config flag defaults to false.
 */
data class ExtraData(
    var updateAt: String,
    var description: String,
    var cover: String,
    var scheme: String,
    var has_done_read_config: Boolean = false,
)
