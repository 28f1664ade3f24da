/*
 * Wraps the WebView's file chooser callback so it is answered at most once.
 */
package icu.bestie.mage.common.webview

import android.net.Uri
import android.webkit.ValueCallback

/**
 * Answers a page's file chooser with one picked file, or with null when nothing was picked. Only the
 * first answer reaches the page.
 */
class ValueCallbackDelegate(private var callback: ValueCallback<Array<Uri>>?) {

    fun onReceiveValue(uri: Uri?) {
        callback?.onReceiveValue(uri?.let { arrayOf(it) })
        // Later calls find null and do nothing.
        callback = null
    }
}
