/*
 * Base for route interceptors. ARouter calls them through process, and InterceptorChain calls
 * check and grant directly. process finds the current page's Context and runs the matching check
 * overload. It then either lets the route continue or interrupts it and runs grant.
 */
package icu.bestie.mage.common.router

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.mmkv

abstract class MyRouteInterceptor : IInterceptor {

    override fun init(context: Context?) {}

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {

        val key = GlobalKeys.CUR_ACTIVITY_CONTEXT
        AppGlobal.checkHasInit()
        // 依次从内存、mmkv、数据源中取当前页面的 context
        var value: Any? = AppGlobal.mStore.getData(key.name)
        try {
            // Falls back to the JSON stored under the same key in mmkv and caches it in memory. A
            // null decode throws at the non-null assertion and ends in the catch below.
            if (value == null && mmkv.containsKey(key.name)) {
                value = GsonUtils.fromJson<Context>(
                    mmkv.decodeString(key.name),
                    object : TypeToken<Context>() {}.type
                )
                AppGlobal.mStore.addData(key.name, value!!)
            }
            // The last source is the registered supplier, and its result is stored through
            // AppGlobal.put. Any exception clears the key and continues with a null Context.
            if (value == null && AppGlobal.mDataSource.containsKey(key.name)) {
                val contextSource = AppGlobal.mDataSource[key.name]
                val curSource = contextSource?.invoke()
                if (curSource != null){
                    AppGlobal.put(key, curSource)
                    value = curSource as Context
                }
            }
        }catch (e: Exception){
            AppGlobal.remove(key)
            value = null
        }
        val context = value as Context?

        val success = if (postcard != null && callback != null) check(context, postcard) else check(context)

        if (success) {
            callback?.onContinue(postcard)
        } else {
            callback?.onInterrupt(null)

            // grant is posted to the main looper, so its UI work runs on the main thread whatever
            // thread process was called on.
            Handler(Looper.getMainLooper()).post { grant(context,null) }
        }
    }

    open fun check(context: Context?): Boolean {
        return true
    }

    open fun check(context: Context?, postcard: Postcard): Boolean {
        return true
    }

    abstract fun grant(context: Context?, onSuccess: (() -> Unit)?)
}
