/*
 * Names the folders for shared and saved images; both paths are asked anew from blankj's PathUtils
 * on each read.
 */
package icu.bestie.mage.utils

import com.blankj.utilcode.util.PathUtils

object FileUtils {

    /**
     * Folder for images written to be shared with another app.
     */
    val SHARE_PATH: String
        get() = PathUtils.getExternalAppCachePath() + "/share"

    /**
     * Folder for images the user saves.
     */
    fun getSavePath(): String = PathUtils.getExternalAppPicturesPath()
}
