package icu.bestie.mage.bean

/**
 * UpdateDiaryRequest 更新日记请求体
 * @param id Int? 日记ID
 * @param content String? 日记内容
 * @param diary_at_str String? 日记日期字符串
 */
data class UpdateDiaryRequest(val id: Int?, val content: String?, val diary_at_str: String?)
