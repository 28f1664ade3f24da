/*
 * Bundles four AiModelLevelBean groups, free_8k, pro_8k, pro_16k and pro_24k, into one Parcelable.
 * Each group is preceded by a presence flag, and when the flag is 1, the group's own nested format
 * follows. createFromParcel reads the four groups in the same order as writeToParcel, so
 * reordering either side misaligns every later field.
 */
package icu.bestie.mage.bean

import android.os.Parcel
import android.os.Parcelable

data class AiModelMoreBean(
    val free_8k: AiModelLevelBean?,
    val pro_8k: AiModelLevelBean?,
    val pro_16k: AiModelLevelBean?,
    val pro_24k: AiModelLevelBean?
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AiModelMoreBean> = Creator()
    }

    class Creator : Parcelable.Creator<AiModelMoreBean> {
        override fun createFromParcel(parcel: Parcel): AiModelMoreBean {
            // When a group's flag is nonzero, AiModelLevelBean.CREATOR consumes that group's three
            // flagged lists before the next flag is read.
            return AiModelMoreBean(
                if (parcel.readInt() != 0) AiModelLevelBean.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) AiModelLevelBean.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) AiModelLevelBean.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) AiModelLevelBean.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<AiModelMoreBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null group writes only a 0; no nested data follows it.
        if (free_8k != null) {
            out.writeInt(1)
            // The nested group writes its own list flags, sizes and beans directly into the same
            // parcel.
            free_8k.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (pro_8k != null) {
            out.writeInt(1)
            pro_8k.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (pro_16k != null) {
            out.writeInt(1)
            pro_16k.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (pro_24k != null) {
            out.writeInt(1)
            pro_24k.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }
}
