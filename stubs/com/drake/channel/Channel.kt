// Stand-in for Channel (com.drake.channel), an in-process event bus: the registry does not serve it.
// Only the calls the app makes, in the forms it makes them (it also calls "tag".sendTag() and
// bean.sendEvent(tag), and reads broadcastChannel).
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/** One message on the bus: an event (or the tag marker, for sendTag) and its tag. */
class ChannelEvent(val event: Any, val tag: String?)

/** The event that sendTag sends: only its tag counts. */
object ChannelTag

/** Hands every event sent to every open subscription, in the order sent. */
class EventBus internal constructor() {
    private val subscriptions = CopyOnWriteArrayList<Channel<ChannelEvent>>()

    /** Receives the events sent from now on, until it is cancelled. */
    fun openSubscription(): ReceiveChannel<ChannelEvent> {
        val subscription = Channel<ChannelEvent>(Channel.UNLIMITED)
        subscriptions += subscription
        subscription.invokeOnClose { subscriptions -= subscription }
        return subscription
    }

    internal fun send(event: ChannelEvent) {
        for (subscription in subscriptions) subscription.trySend(event)
    }
}

val broadcastChannel = EventBus()

/** A null event (a caller passes a nullable value) reaches no receiver, so it is not sent. */
fun sendEvent(event: Any?, tag: String? = null) {
    if (event != null) broadcastChannel.send(ChannelEvent(event, tag))
}

fun sendTag(tag: String?) = broadcastChannel.send(ChannelEvent(ChannelTag, tag))

@JvmName("sendEventOf")
fun Any.sendEvent(tag: String? = null) = sendEvent(this, tag)

@JvmName("sendTagOf")
fun String?.sendTag() = sendTag(this)

/** Runs handle on the main thread for each event sent, until the owner is destroyed. */
private fun LifecycleOwner.receive(live: Boolean, handle: suspend CoroutineScope.(ChannelEvent) -> Unit): Job =
    lifecycleScope.launch {
        broadcastChannel.openSubscription().consumeEach { event ->
            if (live) lifecycle.whenStarted { handle(event) } else handle(event)
        }
    }

private fun Array<out String?>.matches(tag: String?) = isEmpty() || tag in this

/** Receives the tags sent with sendTag, those in tags only (all when none given). */
fun LifecycleOwner.receiveTag(vararg tags: String?, block: suspend CoroutineScope.(tag: String) -> Unit): Job =
    receive(false) { if (it.event === ChannelTag && tags.matches(it.tag)) block(it.tag ?: "") }

/** As receiveTag, but delivers only while the owner is at least STARTED (what came meanwhile, on its start). */
fun LifecycleOwner.receiveTagLive(vararg tags: String?, block: suspend CoroutineScope.(tag: String) -> Unit): Job =
    receive(true) { if (it.event === ChannelTag && tags.matches(it.tag)) block(it.tag ?: "") }

/** Receives the events of type T sent with sendEvent with a tag in tags (any tag when none given). */
inline fun <reified T : Any> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = receiveEventOf(T::class.javaObjectType, tags, block)

@PublishedApi
internal fun <T : Any> LifecycleOwner.receiveEventOf(
    type: Class<T>,
    tags: Array<out String?>,
    block: suspend CoroutineScope.(event: T) -> Unit
): Job = receive(false) {
    val event = it.event
    if (event !== ChannelTag && type.isInstance(event) && tags.matches(it.tag)) block(type.cast(event))
}
