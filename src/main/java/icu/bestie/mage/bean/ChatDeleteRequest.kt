/*
 * Carries one nullable uuid as the whole chat delete request.
 */
package icu.bestie.mage.bean

data class ChatDeleteRequest(val uuid:String?)
