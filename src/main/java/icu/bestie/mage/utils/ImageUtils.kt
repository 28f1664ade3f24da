/*
 * Holds image helpers: one writes a bitmap to a cache file, one copies an image stream into the
 * device's Pictures collection through MediaStore, and one builds the picture picker's style from
 * theme colours and drawables. They share no state, and the style is built anew on every call or
 * property read.
 */
package icu.bestie.mage.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import icu.bestie.mage.R
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Writes the bitmap to the app's cache as "name.extension" (JPEG for jpeg/jpg, PNG otherwise) and
 * returns the file.
 */
fun bitmapToFile(context: Context, bitmap: Bitmap, name: String, extension: String): File {
    // A file of the same name in the cache directory is overwritten.
    val file = File(context.cacheDir, "$name.$extension")
    // The match is exact and case-sensitive: "jpg" gives JPEG, while "JPG" or "webp" give PNG.
    val format = if (extension == "jpeg" || extension == "jpg") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
    // Quality 100 is the highest JPEG setting, and PNG ignores it; use closes the stream even if
    // compress throws.
    FileOutputStream(file).use { bitmap.compress(format, 100, it) }
    return file
}

/**
 * Copies the image stream into the shared Pictures album as fileName and returns the new image's
 * uri as a string ("" when the album refuses it). The stream is closed.
 */
fun insert2Album(context: Context, inputStream: InputStream, fileName: String): String {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        // The MIME type is the text after the last dot: "cat.png" gives "image/png", and a name
        // with no dot uses the whole name.
        put(MediaStore.Images.Media.MIME_TYPE, "image/" + fileName.substringAfterLast('.'))
        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    // use closes the input stream on every path, the early empty-string returns included.
    inputStream.use { input ->
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return ""
        // Opens the new entry for writing and copies the whole input into it.
        context.contentResolver.openOutputStream(uri)?.use { input.copyTo(it) } ?: return ""
        return uri.toString()
    }
}

/**
 * The image picker's look: theme-coloured status bar and numbered selection, themed bottom bar.
 */
fun getPictureSelectorStyle(): PictureSelectorStyle {
    val mainStyle = SelectMainStyle()
    mainStyle.statusBarColor = getColorCompat(R.color.skin_content_theme_color_1)
    mainStyle.isSelectNumberStyle = true
    mainStyle.isPreviewSelectNumberStyle = true
    mainStyle.selectBackground = R.drawable.ps_demo_blue_num_selector
    mainStyle.mainListBackgroundColor = getColorCompat(R.color.skin_content_on_theme_bg_color)
    mainStyle.previewSelectBackground = R.drawable.ps_demo_preview_blue_num_selector
    mainStyle.selectNormalTextColor = getColorCompat(R.color.skin_content_normal_color_2)
    mainStyle.selectTextColor = getColorCompat(R.color.skin_content_theme_color_1)
    mainStyle.selectText = getString(R.string.ps_completed)
    val bottomNavBarStyle = BottomNavBarStyle()
    bottomNavBarStyle.bottomPreviewNormalTextColor = getColorCompat(R.color.skin_content_normal_color_3)
    bottomNavBarStyle.bottomPreviewSelectTextColor = getColorCompat(R.color.skin_content_theme_color_1)
    bottomNavBarStyle.bottomNarBarBackgroundColor = getColorCompat(R.color.skin_content_on_theme_bg_color)
    bottomNavBarStyle.bottomSelectNumResources = R.drawable.ps_demo_blue_num_selected
    bottomNavBarStyle.bottomEditorTextColor = getColorCompat(R.color.skin_content_normal_color_1)
    bottomNavBarStyle.bottomOriginalTextColor = getColorCompat(R.color.skin_content_normal_color_1)
    val selectorStyle = PictureSelectorStyle()
    selectorStyle.selectMainStyle = mainStyle
    selectorStyle.bottomBarStyle = bottomNavBarStyle
    return selectorStyle
}

/**
 * The JvmName gives this getter a JVM name that differs from getPictureSelectorStyle, which it
 * would otherwise clash with; each read builds a new style.
 */
val pictureSelectorStyle: PictureSelectorStyle
    @JvmName("pictureSelectorStyle") get() = getPictureSelectorStyle()
