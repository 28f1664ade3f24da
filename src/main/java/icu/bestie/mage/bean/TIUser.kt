package icu.bestie.mage.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The logged-in user as the login and profile endpoints send it. token, invite_code, the live
 * licences, select_bestie_ai_model and mainAccountUuid are filled in by the app (TIUserManager and
 * its callbacks), not by the profile JSON.
 */
@Parcelize
data class TIUser(
    var uuid: String = "",
    var username: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var email: String? = null,
    // "male", "female" or "unknown"
    var gender: String? = null,
    var birthday: String? = null,
    var token: String = "",
    // The default companion's model uuid; empty until initialization is done.
    var mod_id: String? = null,
    // "Standard", "Premium", "Deluxe"; null or empty for a free user
    var memberType: String? = null,
    var member_expired_at: String? = null,
    var isStaff: Boolean = false,
    var invite_code: String? = null,
    var account_balance: AccountBalanceBean? = null,
    var register_days: String? = null,
    var total_diary_cnt: String? = null,
    var total_memory_cnt: String? = null,
    var isOpenAgeLimit: Boolean = false,
    var isLockedNsfw: Boolean = false,
    var isClosedTriggerNsfw: Boolean = false,
    var isTriggerNsfw: Boolean = false,
    // "1" while the companions' inner thoughts are locked
    var locked_internal_monolog: String? = null,
    var is_overdraft: Boolean? = null,
    var agree_model_reduce: Int? = null,
    var is_over_try_use_advanced_model: Boolean? = null,
    // seconds left
    var balance_chat_audio_live_license: Int? = null,
    var balance_chat_realtime_live_license: Int? = null,
    var select_bestie_ai_model: AiModelDetailBean? = null,
    // "open" or "close"
    var case_daily_generate: String? = null,
    var case_weekly_letter: String? = null,
    var mainAccountUuid: String? = null,
) : Parcelable {

    /**
     * A member is a user with a membership type.
     */
    val isMember: Boolean
        get() = !memberType.isNullOrEmpty()
}
