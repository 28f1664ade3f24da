/*
 * Wraps one message string and sends it through a Parcel as a single string.
 */
package icu.bestie.mage.bean

import android.os.Parcel
import android.os.Parcelable

data class MemberRestrictionPopContent(
    val msg: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(msg)
    }

    companion object CREATOR : Parcelable.Creator<MemberRestrictionPopContent> {
        /**
         * The non-null assertion makes reading throw if the parcel holds a null string at this
         * position.
         */
        override fun createFromParcel(source: Parcel) = MemberRestrictionPopContent(
            source.readString()!!
        )

        override fun newArray(size: Int): Array<MemberRestrictionPopContent?> = arrayOfNulls(size)
    }
}
