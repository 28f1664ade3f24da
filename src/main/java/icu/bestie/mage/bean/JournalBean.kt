/*
 * Holds one journal record and derives display strings from diary_at by passing formatDateTime
 * different patterns.
 */
package icu.bestie.mage.bean

import icu.bestie.mage.utils.formatDateTime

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
        // Relies on formatDateTime's default pattern.
        return diary_at.formatDateTime()
    }

    val updatedDateString: String get() {
        return diary_at.formatDateTime("yyyy-MM-dd HH:mm:ss")
    }

    fun getDay() : String {
        // The dd pattern gives a zero-padded day, for example 05.
        return diary_at.formatDateTime("dd")
    }

    fun getMonth() : String {
        return diary_at.formatDateTime("MM")
    }

    fun getWeekDay() : String {
        // The EEEE pattern gives the full weekday name rather than a number.
        return  diary_at.formatDateTime("EEEE")
    }

}
