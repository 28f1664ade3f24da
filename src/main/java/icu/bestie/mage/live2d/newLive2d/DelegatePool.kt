/*
 * Registry ordered by registration: add moves a delegate to the end, remove drops it, and judge
 * compares identities so only the last entry draws.
 */
package icu.bestie.mage.live2d.newLive2d

/**
 * The live delegates, newest last. The Cubism framework is shared, so only the newest live
 * delegate (the screen on top) draws.
 */
object DelegatePool {
    private val delegates = mutableListOf<Delegate>()

    @Synchronized
    fun add(delegate: Delegate) {
        // Removing first makes a repeated add move the delegate to the end instead of listing it
        // twice.
        delegates.remove(delegate)
        delegates.add(delegate)
    }

    @Synchronized
    fun remove(delegate: Delegate) {
        delegates.remove(delegate)
    }

    /** Runs [draw] only when [delegate] is the newest live delegate. */
    fun judge(delegate: Delegate, draw: () -> Unit) {
        // Only the check holds the lock; draw runs outside it, so a long draw never blocks add or
        // remove.
        val isFront = synchronized(this) { delegates.lastOrNull() === delegate }
        if (isFront) {
            draw()
        }
    }
}
