package icu.bestie.mage.bean

/**
 * 更新每周信件的请求体
 * @param case_weekly_letter String? 每周信件设置
 */
data class UpdateWeeklyLetterRequest(val case_weekly_letter: String?)
