/*
 * Fails a request early when the device reports no usable network, before anything is sent.
 * intercept asks isNetworkConnected, which finds an Application through AppGlobal's store, MMKV or
 * a registered factory and then queries its ConnectivityManager. On false it shows a toast on a
 * new thread and throws NoConnectivityException; otherwise the chain proceeds with the unchanged
 * request.
 */
package icu.bestie.mage.http.interceptor

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import icu.bestie.mage.R
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.getString
import icu.bestie.mage.utils.mmkv
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class NetworkCheckInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkConnected()) {
            //在子线程中提示网络不可用
            object : Thread() {
                override fun run() {
                    super.run()
                    ToastUtils.showShort(getString(R.string.str_network_unavailable))
                }
            }.start()
            // Because the exception is an IOException, OkHttp hands it to the caller as a failed
            // call instead of a response.
            throw NoConnectivityException()
        } else {
            return chain.proceed(chain.request())
        }
    }

    /**
     * Returns true only when an Application is found and its active network reports available. No
     * Application, no active network, or any exception gives false, so a failed lookup also blocks
     * the request.
     */
    private fun isNetworkConnected(): Boolean {
        try {
            //依次从内存、MMKV和数据源中读取应用context
            val key = GlobalKeys.APP_CONTEXT
            AppGlobal.checkHasInit()
            val cached = AppGlobal.mStore.getData<Any>(key.name)
            var context: Any? = cached
            try {
                if (cached == null && mmkv.containsKey(key.name)) {
                    val restored = GsonUtils.fromJson<Application>(
                        mmkv.decodeString(key.name),
                        object : TypeToken<Application>() {}.type
                    )
                    AppGlobal.mStore.addData(key.name, restored as Any)
                    context = restored
                }
                if (context == null && AppGlobal.mDataSource.containsKey(key.name)) {
                    val created = AppGlobal.mDataSource[key.name]?.invoke()
                    if (created != null) {
                        AppGlobal.put(key, created)
                        context = created as Application
                    }
                }
            } catch (e: Exception) {
                // A failure while restoring or creating the context drops the key from AppGlobal
                // and leaves context at whatever was found before the failure.
                AppGlobal.remove(key)
            }
            // A cached value that is not an Application makes this cast throw, and the outer catch
            // turns that into false.
            val application = context as Application?
            if (null != application) {
                val mConnectivityManager = application
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val mNetworkInfo = mConnectivityManager.activeNetworkInfo
                if (mNetworkInfo != null) {
                    return mNetworkInfo.isAvailable
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    class NoConnectivityException : IOException() {

        override val message: String
            get() = "请检查网络连接"
    }
}
