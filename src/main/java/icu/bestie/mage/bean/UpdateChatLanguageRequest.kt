/*
 * Pairs a uuid with a language string; both are non-null and mutable.
 */
package icu.bestie.mage.bean

data class UpdateChatLanguageRequest(var uuid : String,var language : String) {
}
