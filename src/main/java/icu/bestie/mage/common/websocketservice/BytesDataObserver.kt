/*
 * Adapts a nullable ByteString LiveData stream: each change first calls requireNextBytesData, then
 * forwards only non-null values to onReceive.
 */
package icu.bestie.mage.common.websocketservice

import androidx.lifecycle.Observer
import okio.ByteString

abstract class BytesDataObserver(private val webSocketServiceViewModel: WebSocketServiceViewModel) :
    Observer<ByteString?> {

    final override fun onChanged(b: ByteString?) {
        webSocketServiceViewModel.requireNextBytesData()
        b?.let { onReceive(b = it) }
    }

    abstract fun onReceive(b: ByteString)
}
