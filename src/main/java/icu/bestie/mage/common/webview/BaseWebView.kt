package icu.bestie.mage.common.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView

import org.json.JSONObject

/**
 * A WebView with JavaScript on and a bridge to native handlers. The page calls
 * `nativeBridge.callHandler(name, data, callbackId)` (data a string, usually JSON); the handler
 * registered under that name runs on the main thread, and each answer it gives comes back to the
 * page as `window.nativeBridgeCallBack(callbackId, answer)`. Only a page on the host that the app
 * itself last loaded may call; a site reached by following a link gets no handler.
 */
@SuppressLint("SetJavaScriptEnabled")
class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    fun interface CallBackFunction {
        fun onCallBack(data: String)
    }

    private val handlers = HashMap<String, (data: String, callback: CallBackFunction) -> Unit>()
    private var appHost: String? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(Bridge(), "nativeBridge")
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        appHost = Uri.parse(url).host
        super.loadUrl(url, additionalHttpHeaders)
    }

    fun registerHandler(name: String, handler: (data: String, callback: CallBackFunction) -> Unit) {
        handlers[name] = handler
    }

    private inner class Bridge {
        @JavascriptInterface
        fun callHandler(name: String, data: String?, callbackId: String?) {
            post {
                if (Uri.parse(url ?: "").host != appHost) return@post
                handlers[name]?.invoke(data ?: "") { answer ->
                    if (!callbackId.isNullOrEmpty()) post {
                        evaluateJavascript(
                            "window.nativeBridgeCallBack && window.nativeBridgeCallBack(" +
                                "${JSONObject.quote(callbackId)}, ${JSONObject.quote(answer)});",
                            null
                        )
                    }
                }
            }
        }
    }
}
