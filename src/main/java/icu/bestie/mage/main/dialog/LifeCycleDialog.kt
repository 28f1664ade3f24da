/*
 * Dialog base class that skips show and dismiss silently when its context resolves to no activity,
 * or to one that is finishing or destroyed.
 */
package icu.bestie.mage.main.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils

open class LifeCycleDialog(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    override fun show() {
        val activity = ActivityUtils.getActivityByContext(context)
        // Showing a dialog on a dead activity's window would fail, so the call is dropped.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        super.show()
    }

    override fun dismiss() {
        val activity = ActivityUtils.getActivityByContext(context)
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        super.dismiss()
    }
}
