/*
 * Subscribes to the shared broadcast channel and suspends, forwarding each String event with an
 * accepted tag to block.
 */
package icu.bestie.mage

import com.drake.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * 接收广播中的String事件, tags为空时不过滤标签
 */
suspend fun CoroutineScope.receiveStringEvent(vararg tags: String = emptyArray(), block: suspend CoroutineScope.(String) -> Unit) {
    // Each call opens its own subscription, so two receivers both see every event.
    broadcastChannel.openSubscription().consumeEach { event ->
        if (event.event is String && (tags.isEmpty() || tags.contains(event.tag))) {
            block(event.event as String)
        }
    }
}
