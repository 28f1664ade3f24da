/*
 * Appends a resize and webp query to an image URL, choosing the resize step by requested width
 * from the default levels; URLs with a query already, or widths matching no level, come back
 * unchanged.
 */
package icu.bestie.mage.utils

class AXImageConverter : IImageUrlConverter {
    override fun convertUrl(originUrl: String, imageWidth: Int, imageHeight: Int): String {
        //已有参数，返回原始url
        if (originUrl.contains("?"))
            return originUrl

        val loadLevel = run {
            AXImageLoadConfig.DefaultImageLoadConfig.thumbnailLevels.forEach {
                // Ranges are half-open: width 300 matches 250 to 350, giving
                // "?x-oss-process=image/resize,w_350,m_lfit,limit_1/format,webp".
                if (imageWidth >= it.startPX && imageWidth < it.endPX) {
                    return@run it
                }
            }
            return originUrl
        }

        val size = loadLevel.params
        return "$originUrl?$size,limit_1/format,webp"
    }
}
