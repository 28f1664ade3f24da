/*
 * Groups AI model entries into three nullable lists, ultra, advanced and basic, and parcels them
 * in that fixed order. Each list is written as a presence flag, then its size, then every element
 * through AiModelDetailBean's own writeToParcel. createFromParcel reads the same sequence back and
 * rebuilds each element with AiModelDetailBean.CREATOR. A null list and an empty list stay
 * distinct: null writes only 0, while empty writes 1 then a size of 0.
 */
package icu.bestie.mage.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class AiModelLevelBean(
    val ultra: ArrayList<AiModelDetailBean>?,
    val advanced: ArrayList<AiModelDetailBean>?,
    val basic: ArrayList<AiModelDetailBean>?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AiModelLevelBean> = Creator()
    }

    class Creator : Parcelable.Creator<AiModelLevelBean> {
        override fun createFromParcel(parcel: Parcel): AiModelLevelBean {
            return AiModelLevelBean(
                if (parcel.readInt() != 0) {
                    // The size is used both as the initial capacity and as the loop count. For
                    // example, flag 1 and size 2 lead to two beans being read back to back.
                    val readInt = parcel.readInt()
                    ArrayList<AiModelDetailBean>(readInt).also { list ->
                        for (i in 0 until readInt) {
                            // Each element read consumes exactly the fields its writeToParcel
                            // wrote, which leaves the parcel positioned at the next list's
                            // presence flag.
                            list.add(AiModelDetailBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val readInt = parcel.readInt()
                    ArrayList<AiModelDetailBean>(readInt).also { list ->
                        for (i in 0 until readInt) {
                            list.add(AiModelDetailBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val readInt = parcel.readInt()
                    ArrayList<AiModelDetailBean>(readInt).also { list ->
                        for (i in 0 until readInt) {
                            list.add(AiModelDetailBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<AiModelLevelBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Lists are written in the order ultra, advanced, basic, and the reader assumes this
        // order. Swapping two blocks would put beans into the wrong list.
        if (ultra != null) {
            out.writeInt(1)
            out.writeInt(ultra.size)
            // The caller's flags are passed through unchanged to each nested bean.
            ultra.forEach { bean -> bean.writeToParcel(out, flags) }
        } else {
            out.writeInt(0)
        }

        if (advanced != null) {
            out.writeInt(1)
            out.writeInt(advanced.size)
            advanced.forEach { bean -> bean.writeToParcel(out, flags) }
        } else {
            out.writeInt(0)
        }

        if (basic != null) {
            out.writeInt(1)
            out.writeInt(basic.size)
            basic.forEach { bean -> bean.writeToParcel(out, flags) }
        } else {
            out.writeInt(0)
        }
    }
}
