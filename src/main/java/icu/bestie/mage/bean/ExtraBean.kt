/*
 * Holds nullable extra user data: invite codes, the selected AI model, license balances and the
 * equity end time.
 */
package icu.bestie.mage.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading for all six fields.
 */
@Parcelize
data class ExtraBean(
    val me_input_invite_code: InviteCodeBean?,
    val user_invite_code: InviteCodeBean?,
    val select_bestie_ai_model: AiModelDetailBean?,
    val balance_chat_audio_live_license: Int?,
    val balance_chat_realtime_live_license: Int?,
    val left_equity_unix: String?
) : Parcelable
