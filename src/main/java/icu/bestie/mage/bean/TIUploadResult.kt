package icu.bestie.mage.bean

/**
 * Answer of the image upload: where the stored image is served.
 */
data class TIUploadResult(
    val url: String
)
