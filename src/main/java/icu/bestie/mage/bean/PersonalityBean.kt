/*
 * Holds one personality entry as a Parcelable. writeToParcel writes the five strings and then the
 * Int. CREATOR rebuilds the object through the Parcel constructor, which reads the values back in
 * that same order.
 */
package icu.bestie.mage.bean

import android.os.Parcel
import android.os.Parcelable

data class PersonalityBean(
    var name: String, //名称
    var uuid: String, //uuid
    var cover: String, //封面
    var status: String, //状态
    var language: String,
    var sort_weight: Int,
) : Parcelable {
    /**
     * Each read must match the order of writeToParcel. Every string read is asserted non-null with
     * !!, so a parcel carrying a null string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uuid)
        parcel.writeString(cover)
        parcel.writeString(status)
        parcel.writeString(language)
        parcel.writeInt(sort_weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalityBean> {
        override fun createFromParcel(parcel: Parcel): PersonalityBean {
            return PersonalityBean(parcel)
        }

        override fun newArray(size: Int): Array<PersonalityBean?> {
            return arrayOfNulls(size)
        }
    }
}
