/*
 * Bundles type, email and password as read-only, nullable strings.
 */
package icu.bestie.mage.bean

data class PasswordLoginRequest(
    val type: String?,
    val email: String?,
    val password: String?
)
