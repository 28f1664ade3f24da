/*
 * Holds a single nullable email string; null is not rejected here.
 */
package icu.bestie.mage.bean

data class SendVerificationCodeRequest(
    val email : String?
)
