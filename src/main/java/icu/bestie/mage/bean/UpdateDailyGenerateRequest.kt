/*
 * Holds one nullable case_daily_generate string, with value equality from the data class.
 */
package icu.bestie.mage.bean

data class UpdateDailyGenerateRequest(
    val case_daily_generate: String?
)
