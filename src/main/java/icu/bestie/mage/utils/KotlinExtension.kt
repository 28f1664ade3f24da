/*
 * Extension helpers for the app: click handlers gated by route interceptors, ARouter shortcuts,
 * date parsing and formatting, JSON conversion and Intent extras. With interceptors, each click
 * builds a new InterceptorChain from the view's context, sets the action as its target and starts
 * it; without them the action runs directly. Date and JSON parsers catch their errors and fall
 * back to the current time or null, while formatDateTime throws.
 */
package icu.bestie.mage.utils

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import icu.bestie.mage.common.router.InterceptorChain
import icu.bestie.mage.common.router.MyRouteInterceptor
import org.json.JSONObject
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

fun View.setOnClickListener(
    vararg interceptors: MyRouteInterceptor,
    listener: View.OnClickListener
) {
    // The block form of setOnClickListener here resolves to View's member method, since members
    // win over extensions, so it does not recurse.
    if (interceptors.isNotEmpty()) {
        setOnClickListener {
            val chain = InterceptorChain(context, *interceptors)
            chain.setTarget { listener.onClick(this) }
            chain.start()
        }
    } else {
        setOnClickListener { listener.onClick(this) }
    }
}

fun Array<View>.setOnClickListener(
    vararg interceptors: MyRouteInterceptor,
    listener: View.OnClickListener
) {
    forEach { view ->
        if (interceptors.isNotEmpty()) {
            view.setOnClickListener {
                val chain = InterceptorChain(view.context, *interceptors)
                chain.setTarget { listener.onClick(view) }
                chain.start()
            }
        } else {
            view.setOnClickListener { listener.onClick(view) }
        }
    }
}

/**
 * Unlike the overload above, the action gets no view, so it cannot tell which view was clicked.
 */
fun Array<View>.setOnClickListener(
    vararg interceptors: MyRouteInterceptor,
    routeTarget: () -> Unit
) {
    forEach { view ->
        if (interceptors.isNotEmpty()) {
            view.setOnClickListener {
                val chain = InterceptorChain(view.context, *interceptors)
                chain.setTarget(routeTarget)
                chain.start()
            }
        } else {
            view.setOnClickListener { routeTarget() }
        }
    }
}

fun Postcard.navigation(fragment: Fragment?, requestCode: Int) {
    if (fragment == null) {
        return
    }
    // requestCode is also stored under "REQUEST_CODE" in the fragment's arguments, creating a
    // Bundle if needed; navigation starts from the host activity.
    val args = fragment.arguments ?: Bundle()
    args.putInt("REQUEST_CODE", requestCode)
    fragment.arguments = args
    navigation(fragment.activity, requestCode)
}


fun ARouter.build(clazz: Class<*>): Postcard {
    // The path is the class's simple name without package, so classes sharing a simple name in
    // different packages share a path.
    return build(clazz.simpleName)
}

fun String.dateStrToMillis(pattern: String) = this.dateStrToDate(pattern).time

fun String.dateStrToDate(pattern: String): Date {
    // Parse failures return the current time, so "abc" with pattern "yyyy-MM-dd" yields now, and
    // dateStrToMillis yields now in epoch millis.
    val dateFormat = SimpleDateFormat(pattern)
    var date: Date = Date()
    try {
        date = dateFormat.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return date
}

fun Any.toJSONObject() : JSONObject? {
    val jsonStr = GsonUtils.toJson(this)
    var obj : JSONObject?
    try {
        // A value whose JSON is not an object, such as a String or a List, makes JSONObject throw,
        // so null is returned.
        obj = JSONObject(jsonStr)
    }catch (e : Exception){
        e.printStackTrace()
        obj = null
    }
    return obj
}

fun String.toJSONObject() : JSONObject? {
    if (this.isEmpty()) return null
    return try {
        JSONObject(this)
    }catch (e : Exception){
        e.printStackTrace()
        null
    }
}

/**
 * 多种类型数据拼接进去
 */
fun Intent.putExtra(name: String, anyValue: Any){
    // Each branch smart-casts the value to pick the matching Intent.putExtra overload; String is
    // tested before CharSequence and Serializable, so it stays a String. Unmatched values are not
    // added.
    when (anyValue) {
        is Int -> this.putExtra(name,anyValue)
        is Byte ->this.putExtra(name,anyValue)
        is Char -> this.putExtra(name,anyValue)
        is Short -> this.putExtra(name,anyValue)
        is Long -> this.putExtra(name,anyValue)
        is Float -> this.putExtra(name,anyValue)
        is Double -> this.putExtra(name,anyValue)
        is Boolean ->this.putExtra(name,anyValue)
        is Bundle -> this.putExtra(name,anyValue)
        is String ->this.putExtra(name,anyValue)
        is IntArray ->this.putExtra(name,anyValue)
        is ByteArray ->this.putExtra(name,anyValue)
        is CharArray ->this.putExtra(name,anyValue)
        is LongArray ->this.putExtra(name,anyValue)
        is FloatArray ->this.putExtra(name,anyValue)
        is Parcelable ->this.putExtra(name,anyValue)
        is ShortArray ->this.putExtra(name,anyValue)
        is DoubleArray ->this.putExtra(name,anyValue)
        is BooleanArray ->this.putExtra(name,anyValue)
        is CharSequence ->this.putExtra(name,anyValue)
        is Serializable ->this.putExtra(name,anyValue)
        is Array<*> -> {
            try {
                val stringList = (anyValue as? Array<*>)?.filterIsInstance<String>()
                if (!stringList.isNullOrEmpty()) {
                    this.putExtra(name, stringList.toTypedArray())
                } else {
                    val parcelableList = (anyValue as? Array<*>)?.filterIsInstance<Parcelable>()
                    if (!parcelableList.isNullOrEmpty()) {
                        this.putExtra(name, parcelableList.toTypedArray())
                    } else {
                        val charSequenceList = (anyValue as? Array<*>)?.filterIsInstance<CharSequence>()
                        if (!charSequenceList.isNullOrEmpty()) {
                            this.putExtra(name, charSequenceList.toTypedArray())
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}


inline fun <reified T> Intent.getTypedExtra(name: String): T? {
    return try {
        // 以字符串形式的同名 extra 作为默认值
        val stringExtra = getStringExtra(name) ?: ""
        // The same-named String extra, parsed as Int, is the default: String "42" gives 42, Int 7
        // gives 7, else 0. The boxed Int is then cast with as? T, so other T types give null.
        getIntExtra(name, stringExtra.toIntOrNull() ?: 0) as? T
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}


/**
 * 格式化标准时间
 */
fun String.formatDateTime(): String {
    // Needs an ISO-8601 date-time with offset, such as one ending in Z; other input throws
    // DateTimeParseException.
    return OffsetDateTime.parse(this).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
}

/**
 * 格式化标准时间
 */
fun String.formatDateTime(pattern:String): String {
    return OffsetDateTime.parse(this).format(DateTimeFormatter.ofPattern(pattern))
}

fun View.setSkinTextColor(id: Int) {
}
