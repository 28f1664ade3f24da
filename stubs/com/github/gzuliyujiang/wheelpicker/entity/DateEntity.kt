// Stand-in for WheelPicker's DateEntity (com.github.gzuliyujiang.wheelpicker): not served by the registry.
package com.github.gzuliyujiang.wheelpicker.entity

class DateEntity(val year: Int, val month: Int, val day: Int) {
    companion object {
        @JvmStatic
        fun target(year: Int, month: Int, day: Int): DateEntity = DateEntity(year, month, day)
    }
}
