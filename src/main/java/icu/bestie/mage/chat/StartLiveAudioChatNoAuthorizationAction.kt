/*
 * When invoked, it asks the permission manager to open its request activity for the permissions it
 * holds. This wraps that call as a no-argument function.
 */
package icu.bestie.mage.chat

import icu.bestie.mage.common.permission.PermissionManager

internal class StartLiveAudioChatNoAuthorizationAction(private val needGrantingPermissions: ArrayList<String>) :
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
