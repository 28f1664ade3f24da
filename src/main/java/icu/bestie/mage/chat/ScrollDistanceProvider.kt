/*
 * Returns the given scroll distance unchanged, with no adjustment applied.
 */
package icu.bestie.mage.chat

internal object ScrollDistanceProvider : (Int) -> Int {

    override fun invoke(distance: Int): Int = distance
}
