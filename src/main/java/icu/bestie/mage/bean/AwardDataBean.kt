package icu.bestie.mage.bean

/**
 * 任务奖励bean
 */
data class AwardDataBean(
    val daily: ArrayList<AwardBean>,
    val special: ArrayList<AwardBean>
)
