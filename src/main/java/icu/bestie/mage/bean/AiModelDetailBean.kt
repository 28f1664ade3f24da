/*
 * Holds one AI model entry and lets it cross Android component boundaries as a Parcel.
 * writeToParcel writes every field in constructor order, and Creator.createFromParcel reads them
 * back in exactly that order, so the two methods must change together field by field. Strings are
 * written directly, while each nullable Int is written as a 1/0 presence flag followed by the
 * value only when present.
 */
package icu.bestie.mage.bean

import android.os.Parcel
import android.os.Parcelable

data class AiModelDetailBean(
    val ai_model: String?,
    val ai_type: String?,
    val context: String?,
    val created_at: String?,
    val is_pro_model: Int?,
    val model_description: String?,
    val model_level: String?,
    val power_consume: Int?,
    val power_consume_discard: Int?,
    val show_name: String?,
    val updated_at: String?,
    val uuid: String?,
    val id: Int?,
    var isSelected: Boolean = false
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AiModelDetailBean> = Creator()
    }

    class Creator : Parcelable.Creator<AiModelDetailBean> {
        override fun createFromParcel(parcel: Parcel): AiModelDetailBean {
            // Arguments are read positionally, so each line must match the write order. For
            // nullable Ints the flag is read first: flag 1 then 5 gives 5, while flag 0 gives null
            // and reads nothing more.
            return AiModelDetailBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AiModelDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ai_model)
        out.writeString(ai_type)
        out.writeString(context)
        out.writeString(created_at)
        // The presence flag lets null survive the round trip; reading a bare int would turn null
        // into a value.
        if (is_pro_model != null) {
            out.writeInt(1)
            out.writeInt(is_pro_model)
        } else {
            out.writeInt(0)
        }
        out.writeString(model_description)
        out.writeString(model_level)
        if (power_consume != null) {
            out.writeInt(1)
            out.writeInt(power_consume)
        } else {
            out.writeInt(0)
        }
        if (power_consume_discard != null) {
            out.writeInt(1)
            out.writeInt(power_consume_discard)
        } else {
            out.writeInt(0)
        }
        out.writeString(show_name)
        out.writeString(updated_at)
        out.writeString(uuid)
        if (id != null) {
            out.writeInt(1)
            out.writeInt(id)
        } else {
            out.writeInt(0)
        }
        // The Boolean travels as an int, and on reading any nonzero value becomes true.
        out.writeInt(if (isSelected) 1 else 0)
    }
}
