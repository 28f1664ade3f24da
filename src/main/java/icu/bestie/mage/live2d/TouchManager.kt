/*
 * Both callbacks overwrite lastX and lastY, so the pair always holds the newest point; nothing
 * resets it when a gesture ends.
 */
package icu.bestie.mage.live2d

/**
 * Keeps the last touch point of a single-finger gesture, in device coordinates.
 */
open class TouchManager {
    var lastX = 0f
        private set
    var lastY = 0f
        private set

    fun touchesBegan(x: Float, y: Float) {
        lastX = x
        lastY = y
    }

    fun touchesMoved(x: Float, y: Float) {
        lastX = x
        lastY = y
    }
}
