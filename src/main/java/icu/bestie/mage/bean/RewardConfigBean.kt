package icu.bestie.mage.bean

import java.util.ArrayList

/**
 * 奖励配置对象
 */
data class RewardConfigBean(
    var do_check_in: Boolean,
    var rewards: ArrayList<RewardBean>,
    var isShowClaim: Boolean = false
)
