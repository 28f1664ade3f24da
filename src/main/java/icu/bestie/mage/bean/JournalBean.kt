package icu.bestie.mage.bean

import icu.bestie.mage.utils.formatDateTime

/**
 * Every date getter reformats diary_at on each call; nothing is cached.
 */
data class JournalBean(
    val id: Int,
    val content: String,
    val created_at: String,
    val diary_at: String,
    val status: String,
    val updated_at: String,
    val user_id: Int,
    val uuid: String,
    val diary_at_str: String,
    val read_at: String
) {

    fun getDateString() : String {
        return formatDateTime(diary_at)
    }

    fun getUpdatedDateString() : String {
        return formatDateTime(diary_at,"yyyy-MM-dd HH:mm:ss")
    }

    /**
     * Zero-padded day of month, e.g. "05".
     */
    fun getDay() : String {
        return formatDateTime(diary_at,"dd")
    }

    fun getMonth() : String {
        return formatDateTime(diary_at,"MM")
    }

    /**
     * Full weekday name, e.g. "Monday".
     */
    fun getWeekDay() : String {
        return  formatDateTime(diary_at,"EEEE")
    }

}
