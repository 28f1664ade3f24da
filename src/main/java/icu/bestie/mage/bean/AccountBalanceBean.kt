/*
 * Parcelable model of an account's balances: chat quota, coins, diamonds and AI chat image quota,
 * with derived remaining and availability values.
 */
package icu.bestie.mage.bean

import android.os.Parcel
import android.os.Parcelable

//账户余额
data class AccountBalanceBean(
    var chat_total_cnt: Int,
    var chat_use_cnt: Int ,
    var coin_cnt: Int? = 0,//余额
    var diamond_cnt: Int? = 0,//钻石
    var ai_chat_image_total_cnt: Int = 0, // 总共可生成ai聊天图数量
    var ai_chat_image_use_cnt: Int = 0, // 总共已生成ai聊天图数量
): Parcelable {


    /**
     * Total minus used, e.g. 10 total and 3 used gives 7; the result goes negative if usage
     * exceeds the total.
     */
    val chatRemainCnt: Int get() = chat_total_cnt - chat_use_cnt

    /**
     * False when the total is 0 or usage has reached the total.
     */
    val canUsedAIChatImage: Boolean
        get() = ai_chat_image_use_cnt < ai_chat_image_total_cnt


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chat_total_cnt)
        parcel.writeInt(chat_use_cnt)
        // Each nullable count is written as a flag, 0 for null or 1 followed by the value, and
        // createFromParcel reads the values back in the same order, so the write and read
        // sequences must change together.
        if (coin_cnt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coin_cnt!!)
        }
        if (diamond_cnt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(diamond_cnt!!)
        }

        parcel.writeInt(ai_chat_image_total_cnt)
        parcel.writeInt(ai_chat_image_use_cnt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountBalanceBean> {
        override fun createFromParcel(parcel: Parcel): AccountBalanceBean {
            // Nullable counts are preceded by a presence flag
            return AccountBalanceBean(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AccountBalanceBean?> {
            return arrayOfNulls(size)
        }
    }
}
