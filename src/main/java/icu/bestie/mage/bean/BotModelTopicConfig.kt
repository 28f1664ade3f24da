/*
 * Carries one topic entry, made of its own uuid, the owning bot model's uuid and text content, as
 * a Parcelable. writeToParcel writes the three strings and CREATOR reads them back in the same
 * order, which BotModel depends on because it inlines a list of these into its own parcel.
 */
package icu.bestie.mage.bean

import android.os.Parcel
import android.os.Parcelable

data class BotModelTopicConfig(
    val bot_model_uuid: String,
    val content: String,
    val uuid: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(bot_model_uuid)
        writeString(content)
        writeString(uuid)
    }


    companion object CREATOR : Parcelable.Creator<BotModelTopicConfig> {
        override fun createFromParcel(parcel: Parcel): BotModelTopicConfig {
            val bot_model_uuid = parcel.readString()!!
            val content = parcel.readString()!!
            val uuid = parcel.readString()!!
            return BotModelTopicConfig(bot_model_uuid,content,uuid)
        }

        override fun newArray(size: Int): Array<BotModelTopicConfig?> {
            return arrayOfNulls(size)
        }
    }
}
