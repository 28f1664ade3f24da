/*
 * Opens the permission request activity for the permissions it was built with when invoked. This
 * lets the request be passed around as a plain no-argument function.
 */
package icu.bestie.mage.chat

import icu.bestie.mage.common.permission.PermissionManager

internal class StartAudioChatNoAuthorizationAction(private val needGrantingPermissions: ArrayList<String>) :
    () -> Unit {

    private fun startPermissionRequest() {
        PermissionManager.getInstance()
            .startPermissionRequestActivity(
                needGrantingPermissions
            )
    }

    override fun invoke() {
        startPermissionRequest()
    }
}
