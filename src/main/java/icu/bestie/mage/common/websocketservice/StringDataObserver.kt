/*
 * Each String change first calls requireNextStringData on the view model, then passes only
 * non-null values to onReceive.
 */
package icu.bestie.mage.common.websocketservice

import androidx.lifecycle.Observer

abstract class StringDataObserver(
    private val webSocketServiceViewModel: WebSocketServiceViewModel
) : Observer<String?> {

    final override fun onChanged(t: String?) {
        webSocketServiceViewModel.requireNextStringData()
        t?.let { onReceive(t = it) }
    }

    abstract fun onReceive(t: String)
}
