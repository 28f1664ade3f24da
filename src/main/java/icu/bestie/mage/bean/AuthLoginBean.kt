/*
 * Carries a single nullable uuid through an Android Parcel, writing it as one string and
 * rebuilding it through the CREATOR companion.
 */
package icu.bestie.mage.bean

import android.os.Parcel
import android.os.Parcelable

data class AuthLoginBean(var uuid: String?) : Parcelable {
    /**
     * Reads back the one string that writeToParcel writes, so a null uuid round-trips as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthLoginBean> {
        override fun createFromParcel(parcel: Parcel): AuthLoginBean {
            return AuthLoginBean(parcel)
        }

        override fun newArray(size: Int): Array<AuthLoginBean?> {
            return arrayOfNulls(size)
        }
    }
}
