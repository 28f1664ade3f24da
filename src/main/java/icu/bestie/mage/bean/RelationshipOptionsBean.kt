package icu.bestie.mage.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 聊天关系枚举
 */
@Parcelize
data class RelationshipOptionsBean(
    var is_vip_can: Boolean,//是否是vip可用
    val key: String,
    val value: String,
    var isSelected: Boolean = false
) :
    Parcelable
