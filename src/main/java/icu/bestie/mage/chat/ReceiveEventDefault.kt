/*
 * Suspends while it collects events from the shared broadcast channel. It passes only events whose
 * payload is a String to the block.
 */
package icu.bestie.mage.chat

import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * 接收 [BroadcastChannel] 事件
 *
 * @param tags 要接收的消息标签, 为空时接收全部消息
 */
public suspend inline fun CoroutineScope.receiveEventDefault(
    tags: Array<String> = emptyArray(),
    crossinline block: suspend CoroutineScope.(Any) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach { event ->
        val msg = event.event
        if (msg is String) {
            // An empty tags array accepts every tag. Non-String payloads are skipped even when
            // their tag matches.
            if (tags.isEmpty() || event.tag in tags) {
                block(msg)

            }
        }
    }
}
