package icu.bestie.mage.bean

/**
 * 更新 NSFW 设置的请求体
 * @param case_nsfw String? NSFW 设置
 */
data class UpdateUserNsfwRequest(val case_nsfw: String?)
