/*
 * Subscribes to the shared broadcast channel and suspends, handing each ChatListBean event with an
 * accepted tag to block.
 */
package icu.bestie.mage

import com.drake.channel.broadcastChannel

import icu.bestie.mage.bean.ChatListBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * 接收广播中的ChatListBean事件, tags为空时不过滤标签
 */
suspend fun CoroutineScope.receiveChatListEvent3(vararg tags: String = emptyArray(), block: suspend CoroutineScope.(ChatListBean) -> Unit) {
    // The subscription lives only as long as this consumeEach loop, which ends on channel close or
    // on cancellation.
    broadcastChannel.openSubscription().consumeEach { event ->
        if (event.event is ChatListBean && (tags.isEmpty() || tags.contains(event.tag))) {
            block(event.event as ChatListBean)
        }
    }
}
