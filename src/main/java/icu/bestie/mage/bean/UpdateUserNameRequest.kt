/*
 * Request body holding a user's new nickname, which may be null.
 */
package icu.bestie.mage.bean

data class UpdateUserNameRequest(val nickname: String?)
