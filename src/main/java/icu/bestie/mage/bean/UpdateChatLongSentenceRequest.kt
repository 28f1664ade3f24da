/*
 * Pairs a uuid with reply_model_long_sentence, which is typed as a string rather than a boolean.
 */
package icu.bestie.mage.bean

data class UpdateChatLongSentenceRequest( var uuid : String ,  var reply_model_long_sentence : String) {
}
