/*
 * Tracks whether the app is in the background and starts activity intents so that a MainActivity
 * sits below them. init registers a status listener that writes the background flag and a
 * timestamp into AppGlobal; launch checks the activity stack and, when MainActivity is absent,
 * prepends a new-task intent for it.
 */
package icu.bestie.mage.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import icu.bestie.mage.MainActivity
import icu.bestie.mage.MainApplication

object LaunchHelper {
    private var mCacheIntentArray = ArrayList<Intent>()

    fun init() {
        // Seeded as foreground so the flag has a value before the first status callback.
        AppGlobal.put(GlobalKeys.APP_IN_BACKGROUND, false)
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                MainApplication.instance.refreshAppDayTimestamp()
                AppGlobal.put(GlobalKeys.APP_IN_BACKGROUND, false)
            }

            override fun onBackground(activity: Activity?) {
                AppGlobal.put(GlobalKeys.APP_ENTER_BACKGROUND_TIME, System.currentTimeMillis())
                AppGlobal.put(GlobalKeys.APP_IN_BACKGROUND, true)
            }
        })
    }

    fun launch(context: Context, launchContext: Context?, vararg intents: Intent) {

        // With no MainActivity in the stack the list becomes [MainActivity, intents...], so
        // backing out of the targets returns to it; FLAG_ACTIVITY_NEW_TASK lets a non-activity
        // context start it.
        if (!isMainActivityExist()) {
            val intentList = ArrayList<Intent>()
            val mainActivity = Intent(context, MainActivity::class.java)
            mainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intentList.add(mainActivity)
            intentList.addAll(intents)
            startActivities(context, *intentList.toTypedArray())
        } else {
            startActivities(context, *intents)
        }

    }

    fun isMainActivityExist(): Boolean {
        return ActivityUtils.isActivityExistsInStack(MainActivity::class.java)
    }

    fun isAppForeground(): Boolean {
        return AppUtils.isAppForeground()
    }

    private fun startActivities(context: Context, vararg intents: Intent) {
        // A launch with no intents while MainActivity exists therefore starts nothing.
        if (intents.isEmpty()) {
            return
        }
        context.startActivities(intents)
    }
}
