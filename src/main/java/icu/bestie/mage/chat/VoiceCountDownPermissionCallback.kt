/*
 * Starts the voice countdown on ChatActivity only when the needed permissions were already held.
 * If some are missing, it shows the storage permission dialog (STORAGE_NEW_13 when the SDK is
 * above 32), whose action opens the permission request activity. A fresh grant from that request
 * does nothing here.
 */
package icu.bestie.mage.chat

import android.os.Build
import icu.bestie.mage.common.permission.PermissionGroup
import icu.bestie.mage.common.permission.PermissionManager
import icu.bestie.mage.common.permission.RequestPermissionsCallback
import icu.bestie.mage.main.dialog.PermissionDialog

class VoiceCountDownPermissionCallback(private val activity: ChatActivity) :
    RequestPermissionsCallback() {

    override fun onHasAlreadyGranted() {
        activity.startVoiceCountDown()
    }

    override fun noAuthorization(needGrantingPermissions: ArrayList<String>) {
        PermissionDialog(
            activity,
            if (Build.VERSION.SDK_INT > 32) PermissionGroup.STORAGE_NEW_13 else PermissionGroup.STORAGE,
            false
        ) {
            PermissionManager.getInstance()
                .startPermissionRequestActivity(needGrantingPermissions)
        }
            .show()
    }

    override fun onGranted() {}
}
