/*
 * Mutable data holder pairing a RewardConfigBean list with a boolean flag and a task_uuid string.
 */
package icu.bestie.mage.bean

import java.util.ArrayList

data class ContinuousCheckInConfigBean(
    var reward_config: ArrayList<RewardConfigBean>,
    var sign_in_today: Boolean,
    var task_uuid: String
)
