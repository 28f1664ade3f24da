/*
 * Turns a server timestamp string into a chat time label whose wording depends on how recent the
 * message is and on the device's default language. The time getter parses created_at with the
 * default locale, then tests the message against the current moment in a fixed order (same day,
 * yesterday, same week, same year, older) and uses the first match to pick a SimpleDateFormat
 * pattern. The private helpers compare only Calendar fields, so every check uses the default time
 * zone. Nothing is cached, so each read of time parses the string again and reads the clock again.
 */
package icu.bestie.mage.bean

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 聊天页面时间显示封装类
 */
data class ChatMessageTimeBean(
    val created_at: String // 对应接口返回的 created_at 字段 (格式为 "yyyy-MM-dd HH:mm:ss")
) {

    /**
     * 对外提供的格式化时间接口
     * 逻辑：
     * 1. 今天：显示 "12:30"
     * 2. 昨天：显示 "昨天 10:00" (需多语言)
     * 3. 本周：显示 "星期X 10:00"
     * 4. 本年：显示 "02月25日 10:00"
     * 5. 往年：显示 "2023年02月25日 10:00"
     */
    val time: String get() {
        // Any exception thrown while parsing or formatting makes the getter return created_at
        // unchanged.
        return try {
            // 1. 解析原始时间字符串
            val sdfInput = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // A null parse result also returns the raw string, and this return leaves the getter
            // at once.
            val date = sdfInput.parse(created_at) ?: return created_at

            val now = Calendar.getInstance()
            val msgTime = Calendar.getInstance().apply { time = date }

            // 2. 获取当前语言环境
            val currentLocale = Locale.getDefault()
            // Only the language code is checked, so zh-CN and zh-TW both match "zh".
            val lang = currentLocale.language

            // 3. 判断时间区间并构造格式
            val formatPattern = when {
                // 区间 1: 同一天
                isSameDay(now, msgTime) -> {
                    // 中文/日文/阿拉伯语用 24小时制(HH:mm)，其他语言默认给 12小时制(h:mm a)
                    if (lang == "zh" || lang == "ja" || lang == "ar") "HH:mm" else "h:mm a"
                }

                // 区间 2: 昨天
                isYesterday(now, msgTime) -> {
                    // The word goes into the pattern inside single quotes so that SimpleDateFormat
                    // prints it as it is and does not read its letters as date fields.
                    val yesterdayStr = when (lang) {
                        "zh" -> "昨天"
                        "ja" -> "昨日"
                        "vi" -> "Hôm qua"
                        "th" -> "เมื่อวาน"
                        "ko" -> "어제"
                        "ar" -> "أمس"
                        else -> "Yesterday"
                    }

                    when (lang) {
                        "zh", "ja", "ar" -> "'$yesterdayStr' HH:mm"
                        else -> "'$yesterdayStr' HH:mm"
                    }
                }

                // 区间 3: 本周内
                isSameWeek(now, msgTime) -> {
                    // 星期几通常随系统语言自动处理
                    "EEEE HH:mm"
                }

                // 区间 4: 今年
                isSameYear(now, msgTime) -> {
                    // 格式: 日期 + 时间
                    when (lang) {
                        "zh", "ja" -> "MM月dd日 HH:mm"
                        "ar" -> "dd-MM HH:mm" // 阿拉伯语常用 日-月
                        else -> "MMM d, HH:mm" // 默认: Feb 25, 10:00
                    }
                }

                // 区间 5: 往年
                else -> {
                    when (lang) {
                        "zh", "ja" -> "yyyy年MM月dd日 HH:mm"
                        "ar" -> "yyyy-MM-dd HH:mm"
                        else -> "MMM d, yyyy HH:mm"
                    }
                }
            }

            // Formatting with currentLocale gives localized weekday names for EEEE, month names
            // for MMM and the AM/PM marker for a.
            SimpleDateFormat(formatPattern, currentLocale).format(date)

        } catch (e: Exception) {
            // 如果解析失败，返回原字符串，防止崩溃
            created_at
        }
    }

    // --- 辅助比较方法 ---

    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Builds its own current calendar moved back one day, and add carries across the year, so on
     * Jan 1 a message from Dec 31 of the year before still matches.
     */
    private fun isYesterday(now: Calendar, msg: Calendar): Boolean {
        val yesterday = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }
        return isSameDay(yesterday, msg)
    }

    /**
     * Week numbers follow the default locale's first day of the week, and YEAR must also be equal,
     * so late-December days counted in week 1 never match January days of that week.
     */
    private fun isSameWeek(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)
    }

    private fun isSameYear(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
    }
}
