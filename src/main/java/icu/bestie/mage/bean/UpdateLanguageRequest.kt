package icu.bestie.mage.bean

/**
 * 更新语言
 * @param language String? 语言
 */
data class UpdateLanguageRequest(val language: String?)
