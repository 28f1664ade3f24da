/*
 * Checks permission groups against mAppContext and reports through a RequestPermissionsCallback,
 * without prompting the user itself. request collects every permission of each group that isn't
 * fully granted. It then either passes that list to noAuthorization, keeping the callback for
 * PermissionRequestActivity to answer later, or calls onGranted and then onHasAlreadyGranted.
 * startPermissionRequestActivity launches the prompt. The single instance comes from the
 * companion.
 */
package icu.bestie.mage.common.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class PermissionManager private constructor() {
    private var mAppContext: Context? = null
    internal var callback: RequestPermissionsCallback? = null

    init {
        mAppContext = AppGlobal.get(GlobalKeys.APP_CONTEXT)
    }

    fun requestAll(callback: RequestPermissionsCallback?) {
        // Each Android version grants only one of the two storage groups, so the other is left out.
        val otherStorage = if (Build.VERSION.SDK_INT > 32) PermissionGroup.STORAGE else PermissionGroup.STORAGE_NEW_13
        // On SDK 33 this requests STORAGE_NEW_13, CAMERA, RECORD_AUDIO, READ_PHONE_STATE and
        // LOCATION.
        request(PermissionGroup.values().filter { it != otherStorage }.toTypedArray(), callback)
    }

    fun request(groups: Array<PermissionGroup>, callback: RequestPermissionsCallback?) {
        val needGrantingPermissions = ArrayList<String>()
        for (p in groups) {
            if (!hasGranted(p)) {
                // Whole groups are added: if only coarse location is granted, both location
                // permissions are still requested.
                needGrantingPermissions.addAll(p.permissions)
            }
        }
        if (!needGrantingPermissions.isEmpty()) { // 存在没有被授权的权限
            // The callback is stored only on this path. PermissionRequestActivity reads it back
            // through the instance when the results arrive.
            this.callback = callback
            Log.e("dao==>","有未授权的权限")
            callback?.noAuthorization(needGrantingPermissions)
        } else { // 已经被授予
            callback?.onGranted()
            callback?.onHasAlreadyGranted()
        }
    }

    /**
     * 开始请求权限
     *
     * @param needGrantingPermissions 需要授权的权限组
     */
    fun startPermissionRequestActivity(needGrantingPermissions: ArrayList<String>) {
        PermissionRequestActivity.show(mAppContext!!, needGrantingPermissions)
    }

    /**
     * 全部权限已经被授予返回true
     */
    private fun hasGranted(group: PermissionGroup): Boolean {
        for (p in group.permissions) {
            if (ContextCompat.checkSelfPermission(
                    mAppContext!!, p
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    companion object {

        /**
         * Renames the Java getter so it doesn't clash with getInstance() below.
         */
        @get:JvmName("instance")
        val instance: PermissionManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PermissionManager() }

        fun getInstance(): PermissionManager = instance
    }
}
