package icu.bestie.mage.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 获取邀请码，成功时的返回
 *
 * invite_code : 邀请码字符串
 * created_at  : 申请邀请码的时间
 * */
@Parcelize
@Keep
data class InviteCodeBean(
    val created_at: String,
    val invite_code: String
) : Parcelable
