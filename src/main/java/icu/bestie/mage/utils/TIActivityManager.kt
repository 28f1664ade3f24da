/*
 * Lifecycle callbacks keep an ordered list of weak activity references: create and resume move an
 * activity to the end, and destroy removes it. A separate weak reference marks the activity
 * between its resume and its pause, and both lookups fall back from it to the last live entry in
 * the list.
 */
package icu.bestie.mage.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the app's live activities, most recently resumed last. MainApplication registers it.
 */
object TIActivityManager : Application.ActivityLifecycleCallbacks {

    /**
     * Weak references keep the list from holding activities alive; cleared entries are pruned on
     * each change.
     */
    private val activities = ArrayList<WeakReference<Activity>>()
    private var visibleActivity: WeakReference<Activity>? = null

    /**
     * The top activity: the one last resumed or, failing that, last created.
     */
    val currentActivity: Activity?
        @JvmName("currentActivity") get() = activities.lastOrNull { it.get() != null }?.get()

    fun getCurrentActivity(): Activity? = currentActivity

    /**
     * The resumed activity, or the top one while none is.
     */
    fun getVisibleActivity(): Activity? = visibleActivity?.get() ?: currentActivity

    private fun moveToTop(activity: Activity) {
        // Removing the activity before adding it keeps each one in the list at most once, at the
        // end.
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        moveToTop(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        moveToTop(activity)
        visibleActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // The mark is cleared only when the paused activity is the marked one, so a late pause of
        // an older activity leaves the newer one marked.
        if (visibleActivity?.get() === activity) visibleActivity = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
        if (visibleActivity?.get() === activity) visibleActivity = null
    }
}
