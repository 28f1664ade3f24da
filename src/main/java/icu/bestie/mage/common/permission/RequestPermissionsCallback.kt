/*
 * Receives PermissionManager's outcomes: already granted, granted, denied, or the list of
 * permissions still to grant, which can go to startPermissionRequestActivity.
 */
package icu.bestie.mage.common.permission

abstract class RequestPermissionsCallback {
    /**
     * 在request的时候所有的权限已经被拥有
     */
    abstract fun onHasAlreadyGranted()

    /**
     * 所有需要的权限已经被授予
     */
    abstract fun onGranted()

    abstract fun noAuthorization(needGrantingPermissions: ArrayList<String>)


    /**
     * 权限被禁止
     */
    open fun onDenied(){

    }

    fun onShouldShowRequestPermissionRationale() {
    }
}
