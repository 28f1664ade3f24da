// Stand-in for WheelPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker): not served by the
// registry. Year, month and day NumberPickers kept within the range; every change reports the date;
// the indicator lines mark the selected row.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.SimpleDateFormatter
import java.util.Calendar

class DateWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val formatter = SimpleDateFormatter()
    private val yearWheel = wheel { formatter.formatYear(it) }
    private val monthWheel = wheel { formatter.formatMonth(it) }
    private val dayWheel = wheel { formatter.formatDay(it) }
    private val indicator = Paint().apply { strokeWidth = resources.displayMetrics.density }
    private var start = DateEntity(1900, 1, 1)
    private var end = DateEntity(2100, 12, 31)
    private var listener: ((year: Int, month: Int, day: Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
        yearWheel.setOnValueChangedListener { _, _, _ -> updateRanges(); notifySelected() }
        monthWheel.setOnValueChangedListener { _, _, _ -> updateRanges(); notifySelected() }
        dayWheel.setOnValueChangedListener { _, _, _ -> notifySelected() }
        setRange(start, end, DateEntity(2000, 1, 1))
    }

    fun setRange(startValue: DateEntity, endValue: DateEntity, defaultValue: DateEntity) {
        start = startValue
        end = endValue
        yearWheel.range(start.year, end.year)
        yearWheel.value = defaultValue.year
        updateRanges()
        monthWheel.value = defaultValue.month
        updateRanges()
        dayWheel.value = defaultValue.day
    }

    /** 0: year, month and day; 1: year and month; 2: month and day. */
    fun setDateMode(dateMode: Int) {
        yearWheel.visibility = if (dateMode == 2) GONE else VISIBLE
        dayWheel.visibility = if (dateMode == 1) GONE else VISIBLE
    }

    fun setIndicatorColor(color: Int) {
        indicator.color = color
        invalidate()
    }

    fun setOnDateSelectedListener(listener: (year: Int, month: Int, day: Int) -> Unit) {
        this.listener = listener
    }

    private fun wheel(label: (Int) -> String) = NumberPicker(context).also {
        it.setFormatter { value -> label(value) }
        it.wrapSelectorWheel = false
        it.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    private fun updateRanges() {
        val year = yearWheel.value
        monthWheel.range(if (year == start.year) start.month else 1, if (year == end.year) end.month else 12)
        val month = monthWheel.value
        val days = Calendar.getInstance().run { set(year, month - 1, 1); getActualMaximum(Calendar.DAY_OF_MONTH) }
        dayWheel.range(if (year == start.year && month == start.month) start.day else 1,
            if (year == end.year && month == end.month) end.day else days)
    }

    // Widens first, so the bounds never cross on the way; the value is then clamped into the new range.
    private fun NumberPicker.range(low: Int, high: Int) {
        minValue = minOf(minValue, low)
        maxValue = maxOf(maxValue, high)
        minValue = low
        maxValue = high
    }

    private fun notifySelected() {
        listener?.invoke(yearWheel.value, monthWheel.value, dayWheel.value)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The lines sit at one third and two thirds of the height, around the middle of
        // NumberPicker's three rows; the library's WheelView draws its own indicator around the
        // selected item.
        canvas.drawLine(0f, height / 3f, width.toFloat(), height / 3f, indicator)
        canvas.drawLine(0f, height * 2 / 3f, width.toFloat(), height * 2 / 3f, indicator)
    }
}
