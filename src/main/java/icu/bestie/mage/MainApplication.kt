/*
 * Starts the shared services once per process and builds the Retrofit service the app calls.
 * onCreate fixes the order: the instance, MMKV, the global store and helpers, activity tracking
 * and routing, then the day flag and device values, and last the API service with its token
 * header. instance and apiService are unset until onCreate runs.
 */
package icu.bestie.mage

import android.app.Application
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import icu.bestie.mage.http.APIBuilder
import icu.bestie.mage.http.apiService.AXApiService
import icu.bestie.mage.http.interceptor.NetworkCheckInterceptor
import icu.bestie.mage.http.interceptor.RequestEncryptInterceptor
import icu.bestie.mage.http.interceptor.ResponseHandlerInterceptor
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.ContextTools
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LaunchHelper
import icu.bestie.mage.utils.TIActivityManager
import okhttp3.Interceptor
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Calendar

class MainApplication : Application() {

    /**
     * Assigned only at the end of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiService: AXApiService
        private set

    override fun onCreate() {
        super.onCreate()
        // Set first so that any code run by the init calls below can already reach instance.
        application = this
        // MMKV comes before AppGlobal.init because stored values are decoded from MMKV, as
        // TIUserManager.getGlobal does.
        MMKV.initialize(this)
        // AppGlobal.init also initialises blankj's Utils.
        AppGlobal.init(this)
        ContextTools.init(this)
        registerActivityLifecycleCallbacks(TIActivityManager)
        ARouter.init(this)
        LaunchHelper.init()
        refreshAppDayTimestamp()
        putDeviceInfo()
        // The header lambda reads ACCESS_TOKEN on each request, so a login or logout applies
        // without rebuilding the service; with no token an empty value is sent.
        apiService = APIBuilder.Builder()
            .setTimeOut(30, 30, 30)
            // The API host knows the caller by the raw token in Authorization, as
            // WebViewFragment.addHeaders sends it to the app's own hosts.
            .addInterceptor(Interceptor { it.proceed(it.request().newBuilder().header("Authorization", AppGlobal.get<String>(GlobalKeys.ACCESS_TOKEN).orEmpty()).build()) },
                NetworkCheckInterceptor(), RequestEncryptInterceptor(), ResponseHandlerInterceptor())
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build(AXApiService::class.java)
    }

    /**
     * Stores the device and app values that the check-in, the checkout and the web pages' headers send.
     */
    private fun putDeviceInfo() {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        AppGlobal.put(GlobalKeys.DEVICE_BRAND, Build.BRAND)
        AppGlobal.put(GlobalKeys.DEVICE_MODEL, Build.MODEL)
        AppGlobal.put(GlobalKeys.DEVICE_OS_TYPE, "Android ${Build.VERSION.RELEASE}")
        AppGlobal.put(GlobalKeys.DEVICE_ROM_TYPE, Build.DISPLAY)
        AppGlobal.put(GlobalKeys.APP_PLATFORM, "android")
        AppGlobal.put(GlobalKeys.APP_CLIENT, packageName)
        AppGlobal.put(GlobalKeys.APP_VERSION_NAME, packageInfo.versionName)
        AppGlobal.put(GlobalKeys.APP_VERSION_CODE, PackageInfoCompat.getLongVersionCode(packageInfo).toString())
        AppGlobal.put(GlobalKeys.ANDROID_ID, Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
    }

    /**
     * Keeps the start of the current day; on a new day the day-scoped flags start again.
     */
    fun refreshAppDayTimestamp() {
        // E.g. a call at 15:42 moves the calendar back to 00:00:00.000 of the same day in the
        // default time zone, so every call that day yields one value.
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // On a first run nothing is stored, so the day and the sign-in flag are both written.
        if (AppGlobal.get<Long>(GlobalKeys.APP_DAY_TIMESTAMP) != today) {
            AppGlobal.put(GlobalKeys.APP_DAY_TIMESTAMP, today)
            AppGlobal.put(GlobalKeys.HAVE_YOU_SIGNED_IN_TODAY, "0")
        }
    }

    companion object {
        /** The API host; requests to it are signed and sent to the API_BASE_URL setting when it is set. */
        const val BASE_URL = "https://api.service.example/"

        private lateinit var application: MainApplication

        val instance: MainApplication
            /**
             * JvmName keeps this getter from clashing on the JVM with getInstance() below.
             */
            @JvmName("instance") get() = application

        fun getInstance(): MainApplication = application
    }
}
