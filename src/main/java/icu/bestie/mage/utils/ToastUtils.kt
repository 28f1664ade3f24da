/*
 * Both methods are JvmStatic, so Java callers reach them on the class, and both pass any non-empty
 * text to blankj's toasts unchanged.
 */
package icu.bestie.mage.utils

/**
 * Toasts over blankj's ToastUtils; a null or empty text (a response without a message) shows
 * nothing.
 */
object ToastUtils {

    @JvmStatic
    fun showShort(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        com.blankj.utilcode.util.ToastUtils.showShort(text)
    }

    @JvmStatic
    fun showLong(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        com.blankj.utilcode.util.ToastUtils.showLong(text)
    }
}
