/*
 * Holds a card type and an optional pop-up content object, and passes them between Android
 * components as a Parcel. writeToParcel and CREATOR must handle the fields in the same order.
 */
package icu.bestie.mage.bean

import android.os.Parcel
import android.os.Parcelable

data class MemberRestriction(
    val card_type: String = "",
    val pop_content: MemberRestrictionPopContent?,
) : Parcelable {
    fun isSuccess(): Boolean = card_type == "success"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(card_type)
        // A 0 or 1 flag tells the reader whether encoded pop content follows.
        if (pop_content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pop_content.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MemberRestriction> {
        override fun createFromParcel(source: Parcel) = MemberRestriction(
            source.readString()!!,
            if (source.readInt() == 0) null else MemberRestrictionPopContent.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<MemberRestriction?> = arrayOfNulls(size)
    }
}
