/*
 * Declares what WebViewLayout asks its host for: a scheme to intercept, what to do with such
 * links, and request headers for each page.
 */
package icu.bestie.mage.common.webview

/**
 * The host of a [WebViewLayout]: it handles links of its own scheme and gives the request headers
 * for each page the layout loads.
 */
interface WebViewDelegate {
    /** Links with this scheme go to [handleSchemeUrl] instead of the web view. */
    fun getScheme(): String

    fun handleSchemeUrl(url: String)

    /** Headers sent with the request for [url]; empty for none. */
    fun addHeaders(url: String?): Map<String, String>
}
