/*
 * A Gemini voice option with a name, a trial URL and a sex.
 */
package icu.bestie.mage.bean

/**
 * 类的功能：Gemini 音色选项 JavaBean
 */
data class GeminiTimbreOptBean(
    var name: String,
    var try_url: String,
    var sex: String,
) {
    /**
     * An exact match, so only lowercase "male" returns true.
     */
    fun isMale() = sex == "male"
}
