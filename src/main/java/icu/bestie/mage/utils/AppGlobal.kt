/*
 * Keeps app-wide values under GlobalKeys names in an in-memory store and also writes keys flagged
 * needCache to mmkv as JSON. init must run first, because put and get throw through checkHasInit
 * until it has run. Reads fall back from memory to mmkv and then to a registered lambda, and copy
 * whatever they find back into memory. Any failure during that lookup removes the key from both
 * stores.
 */
package icu.bestie.mage.utils

import android.app.Application
import android.os.Handler
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import icu.bestie.mage.utils.storage.MemoryStore

object AppGlobal {
    private var mHasInit: Boolean = false
    val mStore = MemoryStore.instance
    /**
     * The no-argument Handler binds to the Looper of the thread that first touches AppGlobal, so
     * that thread must have a Looper.
     */
    private val mHandler = Handler()
    /**
     * Maps a key name to a lambda that get calls when both memory and mmkv miss.
     */
    var mDataSource = HashMap<String, () -> Any>()

    fun init(application: Application) {
        mHasInit = true
        val context = application.applicationContext
        mStore.addData("APP_CONTEXT", context);
        mStore.addData("HANDLER", mHandler);
        Utils.init(application)
    }

    fun checkHasInit() {
        if (!mHasInit) {
            throw RuntimeException("AppGlobal has not init!")
        }
    }

    fun put(key: GlobalKeys, value: Any?, isCommit: Boolean = false): AppGlobal {
        checkHasInit()
        // A null value changes nothing, and returning this lets calls chain, as in put(A,
        // x).put(B, y).
        if (value == null) return this
        mStore.addData(key.name, value)
        if (key.needCache) {
            val jsonValue = GsonUtils.toJson(value)
            mmkv.encode(key.name, jsonValue)
        }
        return this
    }

    fun put(key: GlobalKeys, isCommit: Boolean = false, dataSource: () -> Any) {
        // The lambda is registered first and then run once right away, so the value exists before
        // any get.
        mDataSource[key.name] = dataSource
        put(key, dataSource(), isCommit)
    }

    // Looks the value up in memory first, then in MMKV, then in the registered data source
    inline fun <reified T> get(key: GlobalKeys): T? {
        checkHasInit()
        var data = mStore.getData<Any>(key.name)
        try {
            if (data == null && mmkv.containsKey(key.name)) {
                val value = mmkv.decodeString(key.name)
                // The reified TypeToken keeps generic arguments, so a List<String> decodes with
                // its element type.
                data = GsonUtils.fromJson<T>(value, object : TypeToken<T>() {}.type)
                // If fromJson yields null, this cast throws, and the catch below removes the key.
                mStore.addData(key.name, data as Any)
            }
            if (data == null && mDataSource.containsKey(key.name)) {
                mDataSource[key.name]?.invoke()?.let {
                    put(key, it)
                    data = it as T
                }
            }
        } catch (ex: Exception) {
            // Clears only memory and mmkv, so a lambda in mDataSource can still rebuild the value
            // on a later get.
            remove(key)
        }
        // Returns null instead of throwing when the stored value is not a T.
        return data as? T
    }

    fun remove(key: Enum<*>) {
        remove(key.name)
    }

    /**
     * Skips checkHasInit and leaves mDataSource untouched.
     */
    fun remove(key: String) {
        mStore.removeData(key)
        mmkv.removeValueForKey(key)
    }

    /**
     * Follows the same lookup as get above but returns defValue when every source misses, so
     * get(KEY, 0) gives 0.
     */
    inline fun <reified T> get(key: GlobalKeys, defValue: T): T {
        checkHasInit()
        var data = mStore.getData<Any>(key.name)
        try {
            if (data == null && mmkv.containsKey(key.name)) {
                val value = mmkv.decodeString(key.name)
                data = GsonUtils.fromJson<T>(value, object : TypeToken<T>() {}.type)
                mStore.addData(key.name, data as Any)
            }
            if (data == null && mDataSource.containsKey(key.name)) {
                mDataSource[key.name]?.invoke()?.let {
                    put(key, it)
                    data = it as T?
                }
            }
        } catch (ex: Exception) {
            remove(key)
        }
        return (data ?: defValue) as T
    }
}
