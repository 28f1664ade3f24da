/*
 * Describes one task award and derives display values from its rewards list by reward_type. Three
 * getters return "+N" for the coin, ai_buld and ai_message types, and three flags tell whether an
 * entry of that type exists.
 */
package icu.bestie.mage.bean

/**
 * 任务奖励bean
 */
data class AwardBean(
    val action: String?,
    val completed_count: Int = 0,
    var completed_status: Boolean = false,
    val cover: String,
    val description: String,
    val invite_code: String,
    val reward_num: String?,
    val reward_type: String,
    val rewards: List<Reward>,
    val task_target_count: Int = 1,
    val task_type: String = "",
    val title: String,
    val uuid: String
) {
    /**
     * If several rewards share the type, the last one wins, and with none the result is "+0"; for
     * example, coin 5 then coin 8 gives "+8".
     */
    fun getRewardString(): String {
        var num = 0
        rewards.forEach {
            if (it.reward_type == "coin") {
                num = it.reward_num
            }
        }
        return "+$num"
    }

    fun getAiBuildString(): String {
        var num = 0
        rewards.forEach {
            if (it.reward_type == "ai_buld") {
                num = it.reward_num
            }
        }
        return "+$num"
    }

    fun getTaskMessageString(): String {
        var num = 0
        rewards.forEach {
            if (it.reward_type == "ai_message") {
                num = it.reward_num
            }
        }
        return "+$num"
    }

    /**
     * True when at least one coin entry exists, whatever its amount, so a coin reward of 0 still
     * shows.
     */
    fun isShowReward(): Boolean {
        var isShow = false
        rewards.forEach {
            if (it.reward_type == "coin") {
                isShow = true
            }
        }
        return isShow
    }

    fun isShowAiBuild(): Boolean {
        var isShow = false
        rewards.forEach {
            if (it.reward_type == "ai_buld") {
                isShow = true
            }
        }
        return isShow
    }

    fun isShowTaskMessage(): Boolean {
        var isShow = false
        rewards.forEach {
            if (it.reward_type == "ai_message") {
                isShow = true
            }
        }
        return isShow
    }
}
