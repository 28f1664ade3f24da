/*
 * Immutable request payload for a Google sign-in, with every field nullable; @Keep keeps its names
 * from being removed or renamed during shrinking.
 */
package icu.bestie.mage.bean

import androidx.annotation.Keep

@Keep
data class GoogleLoginRequest(
    val type: String?,
    val mode: String?,
    val id: String?,
    val idToken: String?,
    val displayName: String?,
    val familyName: String?,
    val givenName: String?,
    val phoneNumber: String?,
    val profilePictureUri: String?,
    val reqType: String?,
    val auth_login_code: String?
)
