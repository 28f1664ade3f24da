/*
 * Resolves the app's chosen language to a Locale and applies it to Android resources. getAppLocale
 * reads a stored language type from the AppGlobal in-memory store, falls back first to the mmkv
 * copy and then to a registered data source, and maps the result to a Locale. setAppLanguage
 * writes that Locale into the existing Resources configuration, while getAttachBaseContext returns
 * a new Context built with it.
 */
package icu.bestie.mage.utils

import android.content.Context
import android.content.res.Resources
import android.os.LocaleList
import android.util.DisplayMetrics
import android.util.Log
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * 设置语言使用的上下文
 */
fun getAttachBaseContext(context: Context): Context {
    return setAppLanguageApi24(context)
}

/**
 * 修改使用的语言
 */
fun setAppLanguage(context: Context) {
    val resources = context.resources
    val dm: DisplayMetrics = resources.displayMetrics
    val config = resources.configuration
    val locale: Locale = getAppLocale()
    Log.e("dao==", "locale==>$locale")
    // The configuration is changed and written back, so resources resolved after this call use the
    // new locale.
    config.setLocale(locale)
    resources.updateConfiguration(config, dm)
}

private fun setAppLanguageApi24(context: Context): Context {
    val locale: Locale = getAppLocale()
    val config = context.resources.configuration
    config.setLocale(locale)
    config.setLocales(LocaleList(locale))
    // createConfigurationContext leaves the passed context unchanged, so only the returned context
    // carries the locale and callers must use it.
    val newContext = context.createConfigurationContext(config)
    return newContext
}

private fun getAppLocale(): Locale {
    val key = GlobalKeys.LOCAL_LANGUAGE
    val name = key.name
    AppGlobal.checkHasInit()
    // 依次读取内存缓存、MMKV 备份和注册的数据源，出错时移除该键
    val cached = AppGlobal.mStore.getData<Any>(name)
    var value: Any? = cached
    try {
        // Only on a memory miss is the mmkv copy decoded as a JSON string and cached back into the
        // store; a null decode makes the !! throw, which lands in the catch and removes the key.
        if (cached == null && mmkv.containsKey(name)) {
            val restored: Any? = GsonUtils.fromJson<String>(
                mmkv.decodeString(name), object : TypeToken<String>() {}.type
            )
            AppGlobal.mStore.addData(name, restored!!)
            value = restored
        }
        // If still unresolved, the registered factory is invoked and its result stored through
        // AppGlobal.put; a non-String result makes the cast throw and the key is removed.
        if (value == null && AppGlobal.mDataSource.containsKey(name)) {
            val source = AppGlobal.mDataSource[name] as (() -> Any?)?
            val created = source?.invoke()
            if (created != null) {
                AppGlobal.put(key, created)
                value = created as String
            }
        }
    } catch (e: Exception) {
        AppGlobal.remove(key)
    }
    // This cast sits outside the try, so a non-String value cached in the store throws here.
    val type = value as String?

    return when (type ?: "system") {
        // A null value is replaced by "system" and matched like a stored one; a value matching no
        // LanguageType yields English.
        LanguageType.SYSTEM.type -> {
            return getSystemLocale()
        }

        LanguageType.CHINESE.type -> {
            return Locale.CHINA
        }

        LanguageType.ENGLISH.type -> {
            return Locale.ENGLISH
        }

        LanguageType.JAPANESE.type -> {
            return Locale.JAPANESE
        }

        LanguageType.TRADITIONAL_CHINESE.type -> {
            return Locale.TRADITIONAL_CHINESE
        }

        LanguageType.Arabic.type -> {
            return Locale("ar")
        }

        else -> {
            Locale.ENGLISH
        }
    }
}

/**
 * 获取系统语言
 *
 * @return Locale
 */
fun getSystemLocale(): Locale {
    // 多语言设置时获取顶部的语言
    val locales: LocaleListCompat = ConfigurationCompat.getLocales(
        Resources.getSystem().configuration
    )
    // This reads the device-wide configuration rather than the app's overridden one, so the app
    // locale setting does not affect it; an empty list gives English.
    return locales.get(0) ?: Locale.ENGLISH
}
