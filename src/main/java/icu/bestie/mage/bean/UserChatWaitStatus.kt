package icu.bestie.mage.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserChatWaitStatus(
    var status: String,
    var wait_count: String,
    var wait_time: String,
    // The queue as the waiting row shows it: place and length, whether the user's plan skips it
    // (isEnough 1), the time it frees up and the two texts with a {release_time} placeholder.
    var uuid: String = "",
    var waitPosition: Int = 0,
    var waitTotal: Int = 0,
    var isEnough: Int = 0,
    var needTime: String = "",
    var textWaitHigh: String = "",
    var textWaitLine: String = ""
) : Parcelable {
    /**
     * Exact, case-sensitive match: any other status, even "Active", returns false.
     */
    val isActive: Boolean get() {
        return status == "active"
    }
}
