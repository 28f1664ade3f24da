/*
 * Converts an image URL into another, with width and height hints defaulting to 0.
 */
package icu.bestie.mage.utils

interface IImageUrlConverter {
    //更新图片链接
    fun convertUrl(originUrl:String,imageWidth: Int = 0,imageHeight: Int = 0): String
}
