package icu.bestie.mage.utils

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 图片加载策略
 */
@Parcelize
data class AXImageLoadLevel(
    /**
     * 图片加载宽度最小像素点
     */
    @SerializedName("startPX")
    val startPX: Int,
    /**
     * 图片加载宽度最大像素点
     */
    @SerializedName("endPX")
    val endPX: Int,
    /**
     * 图片加载策略
     */
    @SerializedName("params")
    val params: String
) : Parcelable
