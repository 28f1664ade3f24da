/*
 * Pairs a uuid with reply_model_emoji, which is a non-null string rather than a flag.
 */
package icu.bestie.mage.bean

data class UpdateChatModelEmojiRequest( var uuid : String ,  var reply_model_emoji : String) {
}
