/*
 * Pairs a uuid with a gemini_timbre string; neither field may be null.
 */
package icu.bestie.mage.bean

data class UpdateChatGeminiTimbreRequest(var uuid : String,var gemini_timbre : String) {
}
