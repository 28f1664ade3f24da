// Stand-in for WheelPicker's SimpleDateFormatter (com.github.gzuliyujiang.wheelpicker): not served by the
// registry. Labels the wheels of DateWheelLayout: the year as is, month and day with two digits.
package com.github.gzuliyujiang.wheelpicker.impl

open class SimpleDateFormatter {
    open fun formatYear(year: Int): String = year.toString()

    open fun formatMonth(month: Int): String = String.format("%02d", month)

    open fun formatDay(day: Int): String = String.format("%02d", day)
}
