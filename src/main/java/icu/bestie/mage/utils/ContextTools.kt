/*
 * Holds the application context in a SoftReference set by init and exposes it through a lazy
 * property. init must run before the first read, or !! throws, and that first read fixes the value
 * for good.
 */
package icu.bestie.mage.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import java.lang.ref.SoftReference
import kotlin.jvm.JvmStatic

object ContextTools {

    private var contextValue: SoftReference<Context>? = null

    private var topActivityValue: SoftReference<Activity>? = null

    @get:JvmName("context")
    val context: Context by lazy {
        contextValue?.get()!!
    }

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun init(application: Application) {
        ContextTools.contextValue = SoftReference(application.applicationContext)
    }
}
