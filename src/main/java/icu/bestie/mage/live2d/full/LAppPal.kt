/*
 * Process-wide helpers: a frame clock whose deltaTime callers read after updateTime, asset reads
 * through LAppDelegate's activity, and a Cubism logger that writes to the Android log.
 */
package icu.bestie.mage.live2d.full

import android.util.Log
import com.live2d.sdk.cubism.core.ICubismLogger

/**
 * Frame clock, asset reading and logging of the chat fragment's Live2D stack.
 */
object LAppPal {
    private const val TAG = "[APP]"

    private var lastNanoTime = 0L

    /** Seconds between the last two [updateTime] calls. */
    @JvmStatic
    var deltaTime = 0f
        private set

    /** Call once per frame. */
    @JvmStatic
    fun updateTime() {
        val now = System.nanoTime()
        // The first call has no earlier frame, so the delta is 0. Example: two calls 16,666,667 ns
        // apart give about 0.0167 s.
        deltaTime = if (lastNanoTime == 0L) 0f else (now - lastNanoTime) / 1_000_000_000f
        lastNanoTime = now
    }

    /**
     * Reads an asset of the delegate's activity; an empty array when it can't be read.
     */
    @JvmStatic
    fun loadFileAsBytes(path: String): ByteArray = try {
        // Any failure, including having no activity yet, is caught and logged, so callers get an
        // empty array instead of an exception.
        LAppDelegate.getInstance().activity!!.assets.open(path).use { it.readBytes() }
    } catch (e: Exception) {
        Log.e(TAG, "cannot read $path", e)
        ByteArray(0)
    }

    class PrintLogFunction : ICubismLogger {
        override fun print(message: String) {
            Log.d(TAG, message)
        }
    }
}
