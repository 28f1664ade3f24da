/*
 * Holds one chat-list entry with its conversation settings, an optional bot model and an optional
 * personality, and lets it pass between Android components as a Parcelable. writeToParcel writes
 * every constructor field in a fixed order, and Creator.createFromParcel reads them back in that
 * same order, so the two must always change together. The computed getters turn raw fields into
 * display values. Reply flags become booleans, language codes become native language names, and
 * the bot model name or bot_model_uuid selects a media URL, an asset path or a drawable ID.
 * Unmatched keys yield an empty string or a fallback drawable.
 */
package icu.bestie.mage.bean

import android.os.Parcel
import android.os.Parcelable
import icu.bestie.mage.R
import icu.bestie.mage.utils.LanguageType
import icu.bestie.mage.utils.formatDateTime

/**
 * isSelect is in the primary constructor, so the data-class equals, hashCode and copy include it,
 * and two entries that differ only in selection are not equal.
 */
data class ChatListBean(
    var chat_cnt: Int,
    var created_at: String,
    var status: String,
    var topic_uuid: String,
    var updated_at: String,
    var user_id: Int,
    var uuid: String,
    var title :String,
    var conversation_id :String,
    var prompt_uuid :String,
    var personality_uuid :String,
    var bot_model_uuid :String,
    var reply_model_emoji :String,
    var reply_model_long_sentence :String,
    var gemini_timbre :String?,
    var language :String?,
    var bot_relationship :String?,
    var bot_nsfw_relationship :String?,

    var bot_model :BotModel?,
    var personality :  PersonalityBean?,

    var isSelect: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatListBean> = Creator()
    }

    class Creator : Parcelable.Creator<ChatListBean> {
        override fun createFromParcel(parcel: Parcel): ChatListBean {
            // Arguments are read strictly in the order writeToParcel wrote them. Each nested
            // object is preceded by an int flag, where 0 means null and anything else means the
            // nested CREATOR reads that object's fields next.
            return ChatListBean(
                parcel.readInt(), // chat_cnt (Int)
                parcel.readString()!!, // created_at (String)
                parcel.readString()!!, // status (String)
                parcel.readString()!!, // topic_uuid (String)
                parcel.readString()!!, // updated_at (String)
                parcel.readInt(), // user_id (Int)
                parcel.readString()!!, // uuid (String)
                parcel.readString()!!, // title (String)
                parcel.readString()!!, // conversation_id (String)
                parcel.readString()!!, // prompt_uuid (String)
                parcel.readString()!!, // personality_uuid (String)
                parcel.readString()!!, // bot_model_uuid (String)
                parcel.readString()!!, // reply_model_emoji (String)
                parcel.readString()!!, // reply_model_long_sentence (String)
                parcel.readString(), // gemini_timbre (String?)
                parcel.readString(), // language (String?)
                parcel.readString(), // bot_relationship (String?)
                parcel.readString(), // bot_nsfw_relationship (String?)
                if (parcel.readInt() != 0) BotModel.CREATOR.createFromParcel(parcel) else null,  // bot_model (BotModel?)
                if (parcel.readInt() != 0) PersonalityBean.CREATOR.createFromParcel(parcel) else null,  // personality (PersonalityBean?)
                parcel.readInt() != 0
            )
        }

        /**
         * The element type is nullable because arrayOfNulls fills every slot with null.
         */
        override fun newArray(size: Int): Array<ChatListBean?> = arrayOfNulls(size)
    }

    val isLongReply: Boolean get() {
        // This is a case-sensitive exact match, so "on" gives true and any other value, such as
        // "ON" or "off", gives false.
        return reply_model_long_sentence == "on"
    }

    /**
     * Uses the same exact "on" rule as isLongReply, applied to reply_model_emoji.
     */
    val isEmojiReply: Boolean get() {
        return reply_model_emoji=="on"
    }

    fun getDateString() : String {
        // Formatting is delegated to the formatDateTime extension, and it uses the creation time,
        // not updated_at.
        return created_at.formatDateTime();
    }

    // Unknown languages fall back to English
    val languageString: String get() {
        // Each branch accepts either the short code or the matching LanguageType type value, and
        // the branches are checked top to bottom.
        if (language ==  "zh" || language == LanguageType.CHINESE.type) {
            return "简体中文"
        } else if (language == "ja" || language == LanguageType.JAPANESE.type) {
            return "日本語"
        }else if (language ==  "zh-TW" || language == LanguageType.TRADITIONAL_CHINESE.type) {
            return "繁體中文"
        } else if (language == "en" || language == LanguageType.ENGLISH.type||(language != "ar" && language != LanguageType.Arabic.type)) {
            // This branch is reached for "en" and the English type. It is also reached for any
            // value, null included, that is neither "ar" nor the Arabic type. So only those two
            // values reach the Arabic name below.
            return "English"
        } else
            return "اللغة العربية"
    }

    /**
     * Keyed by bot_model?.name. A null bot_model becomes "", which falls to the else branch, and
     * five names have a video URL.
     */
    val videoModel: String get() {
        return when (bot_model?.name ?: "") {

            "Angel Sadoo" ->{
                 "https://static.companion.example/live2d/pictorial/S1a.mp4"
            }

            "Aura Sylvia" ->{
                "https://static.companion.example/live2d/pictorial/S2a.mp4"
           }

            "Nyx Sylvia" ->{
                "https://static.companion.example/live2d/pictorial/S2d.mp4"
           }

            "Devil Sadoo" ->{
                "https://static.companion.example/live2d/pictorial/S1d.mp4"
           }

            "Felix" ->{
                "https://static.companion.example/live2d/video/F1_A2_002.mp4"
            }

            else ->""
        }
    }

    /**
     * Uses the same name-based lookup as videoModel but covers six names. An unknown name or a
     * null bot_model returns "", so callers must handle an empty URL.
     */
    val imageModel: String get() {
        return when (bot_model?.name ?: "") {

            "Angel Sadoo" ->{
                "https://static.companion.example/u_img/app/1730185880102476859_VtnJhR.jpg"
            }

            "Aura Sylvia" ->{
                "https://static.companion.example/u_img/app/1730190359524471516_80vRkv.jpg"
            }

            "Nyx Sylvia" ->{
                "https://static.companion.example/u_img/app/1730190386234445446_4nGc6W.jpg"
            }

            "Devil Sadoo" ->{
                "https://static.companion.example/u_img/app/1730190216602302498_8ZZtzT.jpg"
            }


            "Scarlette" ->{
                "https://static.companion.example/u_img/app/1734580510177797415_6eNKCQ.jpg"
            }


            "Felix" ->{
                "https://static.companion.example/u_img/app/1731664729299264059_2bpQd0.jpg"
            }

            else ->""
        }
    }


    /**
     * Returns a drawable resource ID and never an empty value. Any name without its own branch,
     * including a null bot_model, gets the same drawable as the first branch.
     */
    val imageDrawerModel: Int get() {
        return when (bot_model?.name ?: "") {

            "Angel Sadoo" ->{
                R.drawable.sadoo_a
            }

            "Aura Sylvia" ->{
                R.drawable.sylvia_a
            }


            "Devil Sadoo" ->{
                R.drawable.sadoo_e
            }


            "Scarlette" ->{
                R.drawable.scarlette
            }

            "Felix" ->{
                R.drawable.felix
            }

            else ->R.drawable.sadoo_a
        }
    }


    /**
     * Keyed by bot_model_uuid rather than the model name. An unrecognized uuid falls back to the
     * same avatar as the first branch, so this always returns a valid resource.
     */
    fun getImageAvatarDrawerModel() : Int {
        return when (bot_model_uuid ) {

            // dylan
            "f1f7d213-6b23-493f-aeb6-b0cfa81125dd" ->{
                R.drawable.icon_dylan_avatar
            }

            // angel sadoo
            "a84d58d0-049a-4e32-b323-670ea96b9e1e" ->{
                R.drawable.icon_angel_sadoo_avatar
            }

            // aura sylvia
            "d5a0c7b1-89e0-4eba-be83-8780a58aff8c" ->{
                R.drawable.icon_sylvia_avatar
            }

            // devil sadoo
            "f546a92e-1c67-4a8b-bb49-85a5d8f17ad3" ->{
                R.drawable.icon_devil_sadoo_avatar
            }

            // scarlette
            "89883914-7764-423b-80db-39499d9c892a" ->{
                R.drawable.icon_scarlette_avatar
            }

            // felix
            "9a7458f8-a9c7-4b7b-a2b0-d83179156f9f" ->{
                R.drawable.icon_felix_avatar
            }

            // zayn
            "8e1098a0-cb5e-43d5-9603-2b273f12d3d1" ->{
                R.drawable.icon_zayn_avatar
            }

            // sila
            "fa58353f-7e75-48ff-8199-7e04ebdfe9fb" ->{
                R.drawable.icon_sila_avatar
            }

            else ->R.drawable.icon_dylan_avatar
        }
    }


    /**
     * Returns a relative path to a .model3.json file for each known bot_model_uuid. Any other uuid
     * gives "", which callers need to check before loading.
     */
    val pathModel: String get() {
        return when (bot_model_uuid ) {

            // dylan
            "f1f7d213-6b23-493f-aeb6-b0cfa81125dd" ->{
                "dylan/dylan.model3.json"
            }

            // angel sadoo
            "a84d58d0-049a-4e32-b323-670ea96b9e1e" ->{
                "Sadoo/sadoo_angel.model3.json"
            }

            // aura sylvia
            "d5a0c7b1-89e0-4eba-be83-8780a58aff8c" ->{
                "Sylvia/s2_a.model3.json"
            }

            // devil sadoo
            "f546a92e-1c67-4a8b-bb49-85a5d8f17ad3" ->{
                "Sadoo/sadoo_devil.model3.json"
            }

            // scarlette
            "89883914-7764-423b-80db-39499d9c892a" ->{
                "Scarlette/s3_2048.model3.json"
            }

            // felix
            "9a7458f8-a9c7-4b7b-a2b0-d83179156f9f" ->{
                "F1_A2_002/FELIX.model3.json"
            }

            // zayn
            "8e1098a0-cb5e-43d5-9603-2b273f12d3d1" ->{
                "Zayn/zayn.model3.json"
            }

            // sila
            "fa58353f-7e75-48ff-8199-7e04ebdfe9fb" ->{
                "Sila/sila.model3.json"
            }

            else ->""
        }
    }



    val modelBgUrl: String get() {
        return when (bot_model_uuid ) {

            // dylan
            "f1f7d213-6b23-493f-aeb6-b0cfa81125dd" ->{
                "file:///android_asset/dylan_bg.png"
            }

            // angel sadoo
            "a84d58d0-049a-4e32-b323-670ea96b9e1e" ->{
                "file:///android_asset/sadoo_angel_bg.png"
            }

            // aura sylvia
            "d5a0c7b1-89e0-4eba-be83-8780a58aff8c" ->{
                "file:///android_asset/sylvia_angel_bg.png"
            }


            "89883914-7764-423b-80db-39499d9c892a" ->{
                "file:///android_asset/sylvia_devil_bg.png"
            }

            // devil sadoo
            "f546a92e-1c67-4a8b-bb49-85a5d8f17ad3" ->{
                "file:///android_asset/sadoo_devil_bg.png"
            }

            // felix
            "9a7458f8-a9c7-4b7b-a2b0-d83179156f9f" ->{
                "file:///android_asset/felix_bg.png"
            }

            // zayn
            "8e1098a0-cb5e-43d5-9603-2b273f12d3d1" ->{
                "file:///android_asset/zayn_bg.png"
            }

            // sila
            "fa58353f-7e75-48ff-8199-7e04ebdfe9fb" ->{
                "file:///android_asset/sila_bg.png"
            }

            else ->""
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * parcel.run makes the Parcel the receiver, so each write call appends to it. Adding, removing
     * or reordering a field here requires the same change at the same position in
     * createFromParcel, or every later field will be read misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(chat_cnt)               // chat_cnt (Int)
        writeString(created_at)          // created_at (String)
        writeString(status)              // status (String)
        writeString(topic_uuid)          // topic_uuid (String)
        writeString(updated_at)          // updated_at (String)
        writeInt(user_id)                // user_id (Int)
        writeString(uuid)                // uuid (String)
        writeString(title)               // title (String)
        writeString(conversation_id)     // conversation_id (String)
        writeString(prompt_uuid)         // prompt_uuid (String)
        writeString(personality_uuid)    // personality_uuid (String)
        writeString(bot_model_uuid)      // bot_model_uuid (String)
        writeString(reply_model_emoji)   // reply_model_emoji (String)
        writeString(reply_model_long_sentence) // reply_model_long_sentence (String)
        writeString(gemini_timbre)             // gemini_timbre (String?)
        writeString(language)                 // language (String?)
        writeString(bot_relationship)         // bot_relationship (String?)
        writeString(bot_nsfw_relationship)    // bot_nsfw_relationship (String?)
        // Copying the var property into a local val lets the null check smart-cast it. The nested
        // object's fields are written inline right after the flag, so BotModel's own writeToParcel
        // and CREATOR must also agree with each other.
        val model = bot_model
        if (model == null) {
            writeInt(0) // Represent null for bot_model
        } else {
            writeInt(1) // Represent non-null for bot_model
            model.writeToParcel(this, flags) // Write bot_model fields
        }
        // Follows the same flag-then-fields scheme as bot_model, and createFromParcel reads it
        // second for that reason.
        val personalityBean = personality
        if (personalityBean == null) {
            writeInt(0) // Represent null for personality
        } else {
            writeInt(1) // Represent non-null for personality
            personalityBean.writeToParcel(this,flags) // Write personality fields
        }

        // The Boolean is stored as the int 1 or 0, and createFromParcel treats any non-zero value
        // as true.
        writeInt((if (isSelect) 1 else 0)) // isSelect (Boolean)
    }
}
