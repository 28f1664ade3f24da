/*
 * Opens the permission request screen for the permissions that were found not granted when a photo
 * was requested.
 */
package icu.bestie.mage.chat

import icu.bestie.mage.common.permission.PermissionManager

internal class ChatActivityGetPhotoNoAuthorization(
    private val needGrantingPermissions: ArrayList<String>
) : (() -> Unit) {
    override fun invoke() {
        PermissionManager.getInstance()
            .startPermissionRequestActivity(needGrantingPermissions)
    }
}
