/*
 * Enum of view-type ids: SeventhDay is 0, OtherDay is 1.
 */
package icu.bestie.mage.main.adapter

enum class DailyRewardItemType(val type: Int) {
    SeventhDay(0),//第7天
    OtherDay(1),//第1-6天
}
