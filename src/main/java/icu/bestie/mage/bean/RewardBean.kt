/*
 * Holds a reward count and type, and maps the type string to a drawable resource id.
 */
package icu.bestie.mage.bean

import icu.bestie.mage.R

/**
 * 奖励对象
 */
data class RewardBean(
    var reward_num: Int,
    var reward_type: String
) {
	val rewardImage: Int get() {
		// Unmatched types, including "coin", keep this silver coin icon.
		var res = R.drawable.icon_silver_coin
		when (reward_type) {
			"coin" -> {
				
			}
			
			"diamond" -> {
				res = R.drawable.icon_diamonds
			}
			
			"ai_buld" -> {
				res = R.drawable.icon_ai_bulb
			}
			
			"ai_message" -> {
				res = R.drawable.icon_task_message
			}
		}
		return res
	}
}
