/*
 * Both overrides look up the Activity behind the dialog's context through ActivityUtils and do
 * nothing when no activity is found or it is finishing or destroyed, so such calls are dropped
 * without any error.
 */
package icu.bestie.mage.common.view

import android.app.Dialog
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils

/**
 * Dialog that only shows or dismisses while its host activity is still alive.
 */
 open class LifeCycleDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    override fun show() {
        val activity = ActivityUtils.getActivityByContext(context)
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }

    override fun dismiss() {
        val activity = ActivityUtils.getActivityByContext(context)
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            super.dismiss()
        }
    }
}
