/*
 * Installs a WebViewClient on the inner BaseWebView that reads the delegate set through
 * setDelegate and keeps the loadError flag: onPageStarted clears it, a main-frame onReceivedError
 * sets it and shows the failure status, and onPageFinished reports success only while it is still
 * false. Loads started through this class's loadUrl, including retries and reloads of pages that
 * need headers, send the delegate's headers for that URL.
 */
package icu.bestie.mage.common.webview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

import icu.bestie.mage.common.loadView.adapter.SimpleLoadViewAdapter
import icu.bestie.mage.common.loadView.loadView.LoadStatus
import icu.bestie.mage.common.loadView.loadView.LoadStatusExtra
import icu.bestie.mage.databinding.LayoutWebviewLayoutBinding

/**
 * A [BaseWebView] with its progress bar and a failure view. Pages load with the headers the
 * [WebViewDelegate] gives for them, links of the delegate's scheme go to the delegate, and a page
 * that fails to load shows the failure view, whose retry loads it again.
 */
class WebViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated into this layout and attached to it right away.
     */
    private val binding = LayoutWebviewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    val webView: BaseWebView = binding.webview
    val mProgressBar: ProgressBar = binding.progressBar

    /** True when the last main-frame load failed. */
    var loadError = false
        private set

    private var delegate: WebViewDelegate? = null
    private var loadViewAdapter: SimpleLoadViewAdapter? = null

    init {
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // With no delegate, every link is left to the WebView.
                val delegate = delegate ?: return false
                // The scheme comparison ignores case; a URL without a scheme never matches.
                if (request.url.scheme.equals(delegate.getScheme(), ignoreCase = true)) {
                    delegate.handleSchemeUrl(url)
                    return true
                }
                // A page that needs headers is loaded again with them.
                if (request.isForMainFrame && delegate.addHeaders(url).isNotEmpty()) {
                    loadUrl(url)
                    return true
                }
                return false
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // A new page starts with no error.
                loadError = false
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished also runs after a failed load, so success is shown only when no
                // main-frame error came since the page started.
                if (!loadError) {
                    loadViewAdapter?.showStatus(LoadStatus.success, LoadStatusExtra(retryTaskKey = RETRY_KEY))
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Failures of images, scripts or frames inside the page are ignored.
                if (!request.isForMainFrame) return
                loadError = true
                val failedUrl = request.url.toString()
                // The status adapter is made on the first failure; before that, the success call
                // finds loadViewAdapter null and does nothing.
                val adapter = loadViewAdapter
                    ?: SimpleLoadViewAdapter(binding.layoutLoadViewContainer).also { loadViewAdapter = it }
                adapter.showStatus(
                    LoadStatus.fail,
                    LoadStatusExtra(retryTaskKey = RETRY_KEY, retryTask = { loadUrl(failedUrl) })
                )
            }
        }
    }

    fun setDelegate(delegate: WebViewDelegate) {
        this.delegate = delegate
    }

    fun loadUrl(url: String) {
        // Without a delegate, the page loads with no extra headers.
        webView.loadUrl(url, delegate?.addHeaders(url) ?: emptyMap())
    }

    fun destoryWebView() {
        // Stops loading and takes the view out of its parent before destroy(); webView cannot be
        // used afterwards.
        webView.stopLoading()
        webView.webChromeClient = null
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }

    private companion object {
        const val RETRY_KEY = "webview"
    }
}
