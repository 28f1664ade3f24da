/*
 * Suspend handler that takes a coroutine scope and a ChatListBean event.
 */
package icu.bestie.mage

import icu.bestie.mage.bean.ChatListBean

import kotlinx.coroutines.CoroutineScope

suspend fun handleChatListEvent(scope: CoroutineScope, event: ChatListBean) {

}
