/*
 * Holds one bot model's display strings plus an optional list of topic configs, and lets it travel
 * between Android components as a Parcelable. Two computed properties derive a line colour and a
 * selection drawable from the uuid. writeToParcel lays out the optional topic list first and then
 * twelve strings, and the CREATOR companion reads them back in exactly that order, handing each
 * topic item to BotModelTopicConfig's own parcel code, so writer and reader must be changed
 * together.
 */
package icu.bestie.mage.bean

import android.os.Parcel
import android.os.Parcelable
import icu.bestie.mage.R

data class BotModel(
    var bot_model_topic_config: ArrayList<BotModelTopicConfig>?,
    val cover: String,
    val desc: String,
    val chat_avatar: String,
    val explain: String,
    val intro: String,
    val login_boot_content: String,
    val model_preview: String,
    val name: String,
    val tip_content: String,
    val tip_cover: String,
    val tip_cover_bg: String,
    val uuid: String,
) : Parcelable {
    /**
     * Colour string chosen by matching the uuid; any uuid not listed yields "#333333", and two
     * different uuids share "#BA992A".
     */
    val lineColor: String get() {
        return when (uuid) {
            "fa58353f-7e75-48ff-8199-7e04ebdfe9fb" -> "#3071F5"
            "f546a92e-1c67-4a8b-bb49-85a5d8f17ad3" -> "#DD6977"
            "89883914-7764-423b-80db-39499d9c892a" -> "#DD9DD0"
            "9a7458f8-a9c7-4b7b-a2b0-d83179156f9f" -> "#5699C1"
            "d5a0c7b1-89e0-4eba-be83-8780a58aff8c" -> "#FFDCB9"
            "8e1098a0-cb5e-43d5-9603-2b273f12d3d1" -> "#BA992A"
            "a84d58d0-049a-4e32-b323-670ea96b9e1e" -> "#B7DAE3"
            "f1f7d213-6b23-493f-aeb6-b0cfa81125dd" -> "#BA992A"
            else -> "#333333"
        }
    }
    /**
     * Drawable resource id chosen by matching the uuid; an unknown uuid falls back to the same
     * icon as the last listed uuid.
     */
    val modelSelectImageName: Int get() {
        return when (uuid) {
            "fa58353f-7e75-48ff-8199-7e04ebdfe9fb" -> R.drawable.icon_select_sila
            "f546a92e-1c67-4a8b-bb49-85a5d8f17ad3" -> R.drawable.icon_select_devil_sadoo
            "89883914-7764-423b-80db-39499d9c892a" -> R.drawable.icon_select_scarlette
            "9a7458f8-a9c7-4b7b-a2b0-d83179156f9f" -> R.drawable.icon_select_felix
            "d5a0c7b1-89e0-4eba-be83-8780a58aff8c" -> R.drawable.icon_select_sylvia
            "8e1098a0-cb5e-43d5-9603-2b273f12d3d1" -> R.drawable.icon_select_zayn
            "a84d58d0-049a-4e32-b323-670ea96b9e1e" -> R.drawable.icon_select_angel_sadoo
            "f1f7d213-6b23-493f-aeb6-b0cfa81125dd" -> R.drawable.icon_select_dylan
            else -> R.drawable.icon_select_dylan
        }
    }


    /**
     * Returning 0 reports no special content such as file descriptors in this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // presence flag for the nullable list, then its size and items
        if (bot_model_topic_config == null) writeInt(0)
        else {
            writeInt(1)
            // The `!!` is needed because a var property cannot be smart-cast; the null branch
            // above has already been ruled out.
            writeInt(bot_model_topic_config!!.size)
            bot_model_topic_config!!.forEach {
                // Each item writes its three strings inline, so a two-item list puts 1, 2 and then
                // six strings ahead of cover.
                it.writeToParcel(parcel, flags)
            }
        }

        // This sequence is the wire format; createFromParcel reads the same twelve strings in the
        // same order, so reordering only one side would shift every field into the wrong property.
        writeString(cover)
        writeString(desc)
        writeString(chat_avatar)
        writeString(explain)
        writeString(intro)
        writeString(login_boot_content)
        writeString(model_preview)
        writeString(name)
        writeString(tip_content)
        writeString(tip_cover)
        writeString(tip_cover_bg)
        writeString(uuid)
    }


    companion object CREATOR : Parcelable.Creator<BotModel> {
        override fun createFromParcel(parcel: Parcel): BotModel {

            // Mirrors the writer: a flag of 0 gives null, and any other flag reads a count and
            // then that many items, so an empty list comes back as an empty list rather than null.
            val bot_model_topic_config: ArrayList<BotModelTopicConfig>?
            if (parcel.readInt() == 0) {
                bot_model_topic_config = null
            } else {
                val array: ArrayList<BotModelTopicConfig> = arrayListOf()
                val size = parcel.readInt()
                repeat(size) {
                    val o = BotModelTopicConfig.CREATOR.createFromParcel(parcel)
                    array.add(o)
                }
                bot_model_topic_config = array
            }
            // `!!` throws if a string reads back null; parcels from writeToParcel carry only the
            // non-null properties, so they never hit it.
            val cover = parcel.readString()!!
            val desc = parcel.readString()!!
            val chat_avatar = parcel.readString()!!
            val explain = parcel.readString()!!
            val intro = parcel.readString()!!
            val login_boot_content = parcel.readString()!!
            val model_preview = parcel.readString()!!
            val name = parcel.readString()!!
            val tip_content = parcel.readString()!!
            val tip_cover = parcel.readString()!!
            val tip_cover_bg = parcel.readString()!!
            val uuid = parcel.readString()!!
            return BotModel(
                bot_model_topic_config,
                cover,
                desc,
                chat_avatar,
                explain,
                intro,
                login_boot_content,
                model_preview,
                name,
                tip_content,
                tip_cover,
                tip_cover_bg,
                uuid,
            )


        }

        /**
         * Lets the framework allocate typed arrays when a whole array of BotModel is unparceled.
         */
        override fun newArray(size: Int): Array<BotModel?> {
            return arrayOfNulls(size)
        }
    }

}
