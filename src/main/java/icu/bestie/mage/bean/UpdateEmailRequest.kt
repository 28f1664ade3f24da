package icu.bestie.mage.bean

/**
 * 更新邮箱
 * @param email String? 邮箱地址
 */
data class UpdateEmailRequest(val email: String?)
