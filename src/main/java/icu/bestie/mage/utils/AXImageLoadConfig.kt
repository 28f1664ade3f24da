/*
 * Describes image-loading settings as width ranges, each paired with a resize parameter string.
 * There is a list of thumbnail levels plus single origin, hd and sd levels. The SerializedName
 * keys equal the property names, so Gson reads JSON with those same keys. Parcelize makes the
 * config Parcelable, so it can travel in a Bundle or Intent.
 */
package icu.bestie.mage.utils

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 图片加载参数
 */
@Parcelize
data class AXImageLoadConfig(
    @SerializedName("thumbnailLevels")
    val thumbnailLevels: ArrayList<AXImageLoadLevel>,
    @SerializedName("originLevel")
    val originLevel: AXImageLoadLevel,
    @SerializedName("hdLevel")
    val hdLevel: AXImageLoadLevel,
    @SerializedName("sdLevel")
    val sdLevel: AXImageLoadLevel

) : Parcelable {
    companion object {
        /**
         * The thumbnail ranges join end to start from 0 up to 999999, so any width from 0 to
         * 998999... more precisely 0 to 999998, falls in exactly one range. The step is always at
         * or above the range end, except the last, which asks for 4000. For example, width 900
         * falls in 850 to 1440 and gets w_1440. The three single levels give 1440 from width 1440
         * upward, 800 for 0 to 800, and 1440 from 801.
         */
        val DefaultImageLoadConfig = AXImageLoadConfig(
            arrayListOf(
                /*0-50*/
                AXImageLoadLevel(0, 50, "x-oss-process=image/resize,w_50,m_lfit"),
                /*50-150*/
                AXImageLoadLevel(50, 150, "x-oss-process=image/resize,w_150,m_lfit"),
                /*150-250*/
                AXImageLoadLevel(150, 250, "x-oss-process=image/resize,w_250,m_lfit"),
                /*250-350*/
                AXImageLoadLevel(250, 350, "x-oss-process=image/resize,w_350,m_lfit"),
                /*350-450*/
                AXImageLoadLevel(350, 450, "x-oss-process=image/resize,w_450,m_lfit"),
                /*450-550*/
                AXImageLoadLevel(450, 550, "x-oss-process=image/resize,w_550,m_lfit"),
                /*550-650*/
                AXImageLoadLevel(550, 650, "x-oss-process=image/resize,w_650,m_lfit"),
                /*650-750*/
                AXImageLoadLevel(650, 750, "x-oss-process=image/resize,w_750,m_lfit"),
                /*750-850*/
                AXImageLoadLevel(750, 850, "x-oss-process=image/resize,w_850,m_lfit"),
                /*850-1440*/
                AXImageLoadLevel(850, 1440, "x-oss-process=image/resize,w_1440,m_lfit"),
                /*1440-2880*/
                AXImageLoadLevel(1440, 2880, "x-oss-process=image/resize,w_2880,m_lfit"),
                /*2880-∞*/
                AXImageLoadLevel(2880, 999999, "x-oss-process=image/resize,w_4000,m_lfit")

            ), AXImageLoadLevel(1440, 999999, "x-oss-process=image/resize,w_1440,m_lfit"),
            AXImageLoadLevel(
                0, 800, "x-oss-process=image/resize,w_800,m_lfit"
            ),
            AXImageLoadLevel(801, 999999, "x-oss-process=image/resize,w_1440,m_lfit")
        )
    }
}
