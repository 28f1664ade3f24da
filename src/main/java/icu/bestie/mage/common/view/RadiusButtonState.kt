/*
 * Enumerates the three display states that select a RadiusButton's colors.
 */
package icu.bestie.mage.common.view

enum class RadiusButtonState(status: Int) {
    Positive(1),
    Negative(-1),
    Neutral(0),
}
