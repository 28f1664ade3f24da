/*
 * Turns the WebView's file chooser request into a call of the abstract one-argument
 * onShowFileChooser; the WebView itself and the chooser options are not passed on.
 */
package icu.bestie.mage.common.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * A WebChromeClient that hands a page's file chooser (an `<input type=file>`) to
 * [onShowFileChooser] with a [ValueCallbackDelegate] to answer it.
 */
abstract class FileSupportWebChromeClient : WebChromeClient() {

    abstract fun onShowFileChooser(valueCallbackDelegate: ValueCallbackDelegate)

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        onShowFileChooser(ValueCallbackDelegate(filePathCallback))
        // Returning true means the page waits for the delegate's answer.
        return true
    }
}
