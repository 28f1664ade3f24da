/*
 * Download listener hooks; onProgress must be implemented, and the rest default to doing nothing.
 */
package icu.bestie.mage.http.callback

import java.io.File

abstract class FileCallback {
    open fun onError(message: String?) {}

    abstract fun onProgress(progress: Float, current: Long, total: Long)

    open fun onBefore() {}

    open fun onCancel(file: File?) {}

    open fun onResponse(file: File?) {
    }
}
