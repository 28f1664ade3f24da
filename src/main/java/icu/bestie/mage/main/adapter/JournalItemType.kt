/*
 * Enum of view-type ids: FirstMessage is 0, OtherMessage is 1.
 */
package icu.bestie.mage.main.adapter

enum class JournalItemType(val type: Int) {
    FirstMessage(0),
    OtherMessage(1),
}
