/*
 * Keeps one Inbox per message kind; each Inbox owns a LiveData, a queue and a waiting flag, and
 * its offer and requireNext are synchronized on it.
 */
package icu.bestie.mage.common.websocketservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import okio.ByteString

import java.util.ArrayDeque

/**
 * Hands a socket's incoming messages to the screen one at a time: a message received while the
 * observer is still busy waits in a queue until the observer asks for the next one
 * ([StringDataObserver] and [BytesDataObserver] ask as each value arrives).
 */
class WebSocketServiceViewModel : ViewModel() {

    private val strings = Inbox<String>()
    private val bytes = Inbox<ByteString>()

    val stringData: LiveData<String?> get() = strings.data
    val bytesData: LiveData<ByteString?> get() = bytes.data

    /** A text message from the socket (any thread). */
    fun onMessage(text: String) = strings.offer(text)

    /** A binary message from the socket (any thread). */
    fun onMessage(data: ByteString) = bytes.offer(data)

    fun requireNextStringData() = strings.requireNext()

    fun requireNextBytesData() = bytes.requireNext()

    private class Inbox<T> {
        val data = MutableLiveData<T?>()
        private val queue = ArrayDeque<T>()
        // True while the observer waits for a value, so the next message goes out at once.
        private var waiting = true

        @Synchronized
        fun offer(value: T) {
            if (waiting) {
                waiting = false
                // postValue hands the value to the main thread; several posts before it runs would
                // keep only the last, which the queue prevents.
                data.postValue(value)
            } else {
                queue.add(value)
            }
        }

        @Synchronized
        fun requireNext() {
            // Example: A is sent and B queued; requireNext posts B; the next requireNext finds the
            // queue empty and sets waiting, so C goes out as soon as it arrives.
            val next = queue.poll()
            if (next == null) {
                waiting = true
            } else {
                data.postValue(next)
            }
        }
    }
}
