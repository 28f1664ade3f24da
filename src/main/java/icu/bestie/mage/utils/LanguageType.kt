/*
 * Lists the languages the app offers, each paired with a locale-style type string.
 */
package icu.bestie.mage.utils

enum class LanguageType(val type : String) {
    SYSTEM("system"),
    CHINESE("zh_CN_#Hansc"),
    ENGLISH("en_AS"),
    JAPANESE("ja_JP"),
    Arabic("ar_EG"),
    TRADITIONAL_CHINESE("zh_HK_#Hant"),
}
