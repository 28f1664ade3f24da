/*
 * Keeps one adapter per target view so callers can show a LoadStatus by passing only the view.
 * Lookups for a null or unregistered view return null, and showStatus then does nothing.
 */
package icu.bestie.mage.common.loadView.loadView

import android.app.Activity
import android.view.View
import java.util.ArrayList
import java.util.WeakHashMap

object LoadViewManager {

    private val mAdapterMap = WeakHashMap<View, LoadViewAdapter<LoadStatus, LoadStatusExtra>>()

    fun register(adapter : LoadViewAdapter<LoadStatus, LoadStatusExtra>) {
        // One adapter per target view; registering again for the same view replaces the earlier
        // one. BaseActivity unregisters a screen's views when it is destroyed.
        mAdapterMap.put(adapter.targetView, adapter)
    }

    fun unregister(target: View) {
        if (mAdapterMap.containsKey(target)) {
            mAdapterMap.remove(target)
        }
    }

    fun getAdapter(target:View?): LoadViewAdapter<LoadStatus, LoadStatusExtra>? {
        if (target == null) {
            return null
        }
        return mAdapterMap.get(target)
    }

    fun showStatus(target:View?, status: LoadStatus, extras: LoadStatusExtra? = null) {
        val adapter = getAdapter(target)
        adapter?.showStatus(status, extras) ?: return
    }

    fun unregister(activity: Activity) {
        // Matching keys are gathered first and removed afterwards, since removing while iterating
        // mAdapterMap.keys would throw ConcurrentModificationException. Only views whose context
        // equals this activity are dropped.
        val list = ArrayList<View>()
        for (key in mAdapterMap.keys) {
            if (key.context == activity) {
                list.add(key)
            }
        }
        for (key in list) {
            mAdapterMap.remove(key)
        }
    }
}
