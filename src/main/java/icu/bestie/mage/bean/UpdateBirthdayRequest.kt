/*
 * Holds one nullable birthday string; the type does not check its format.
 */
package icu.bestie.mage.bean

data class UpdateBirthdayRequest(
    val birthday: String?
)
