/*
 * Carries type, email, password and verify_code, each read-only and nullable.
 */
package icu.bestie.mage.bean

data class PasswordLoginCodeRequest(
    val type: String?,
    val email: String?,
    val password: String?,
    val verify_code: String?
)
