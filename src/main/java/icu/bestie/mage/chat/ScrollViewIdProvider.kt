/*
 * Supplies the smart_refresh_layout view id as the measured scroll view.
 */
package icu.bestie.mage.chat

import icu.bestie.mage.R

internal object ScrollViewIdProvider : () -> Int {

    override fun invoke(): Int = R.id.smart_refresh_layout
}
