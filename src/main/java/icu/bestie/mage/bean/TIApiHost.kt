/*
 * Pairs a host string with a display label, mapped by Gson from the JSON keys host and label and
 * passable between Android components as a Parcelable.
 */
package icu.bestie.mage.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TIApiHost(@SerializedName("host")
                    val host : String,
                    @SerializedName("label")
                    val label : String): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TIApiHost> = object : Parcelable.Creator<TIApiHost> {
            override fun createFromParcel(source: Parcel): TIApiHost {
                // Reads host then label, the same order writeToParcel writes them; a null string
                // in the parcel throws through the !! operator.
                return TIApiHost(source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<TIApiHost?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(host)
        dest.writeString(label)
    }
}
