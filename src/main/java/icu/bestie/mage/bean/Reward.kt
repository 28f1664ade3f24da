package icu.bestie.mage.bean

/**
 * 奖励对象
 */
data class Reward(
    val reward_num: Int,
    val reward_type: String
)
