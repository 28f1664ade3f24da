/*
 * Chat wait status that can be parcelled; the count and time are kept as raw strings.
 */
package icu.bestie.mage.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserChatWaitStatus(
    var status: String,
    var wait_count: String,
    var wait_time: String
) : Parcelable {
    /**
     * Matches only the exact, case-sensitive value "active".
     */
    val isActive: Boolean get() {
        return status == "active"
    }
}
