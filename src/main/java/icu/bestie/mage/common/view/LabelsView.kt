/*
 * Places its child views with one wrapping pass run twice: onMeasure uses it to find the widest
 * row and the total height, and onLayout uses it to put each child in place. wordMargin from XML
 * separates labels within a row and lineMargin separates rows. Selection lives only in each
 * child's isSelected flag.
 */
package icu.bestie.mage.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import icu.bestie.mage.R

/**
 * Lays its labels out in rows, left to right, wrapping to a new row when one is full; the labels
 * and their selection come from a BaseLabelViewAdapter.
 */
class LabelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * value is the integer the selectType XML attribute holds; NONE (1) is the default.
     */
    enum class SelectType(val value: Int) { NONE(1), SINGLE(2), SINGLE_IRREVOCABLY(3), MULTI(4) }

    var selectType: SelectType
    private val wordMargin: Int
    private val lineMargin: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.labels_view)
        val type = a.getInt(R.styleable.labels_view_selectType, SelectType.NONE.value)
        // A stored value other than 1 to 4 has no match, and first() throws.
        selectType = SelectType.values().first { it.value == type }
        wordMargin = a.getDimensionPixelSize(R.styleable.labels_view_wordMargin, 0)
        lineMargin = a.getDimensionPixelSize(R.styleable.labels_view_lineMargin, 0)
        a.recycle()
    }

    /** Selects the labels at the given positions, after clearing the others. */
    fun setSelects(vararg positions: Int) {
        innerClearAllSelect()
        // getChildAt returns null for positions outside the children, so those are skipped.
        positions.forEach { getChildAt(it)?.isSelected = true }
    }

    fun innerClearAllSelect() {
        for (i in 0 until childCount) getChildAt(i).isSelected = false
    }

    fun ensureLabelClickable() {
        for (i in 0 until childCount) getChildAt(i).isClickable = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width available for labels inside the padding; one row may use all of it.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // x > 0 keeps a label wider than the row on a row of its own instead of wrapping
            // before it. Example: maxWidth 300, labels 120 wide, wordMargin 10: the first ends x
            // at 130, the second fits (250 ≤ 300) and ends x at 260, and the third would end at
            // 380, so it wraps.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + lineMargin
                rowHeight = 0
            }
            x += child.measuredWidth + wordMargin
            // The trailing wordMargin is left out of the widest row.
            widest = maxOf(widest, x - wordMargin)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Must follow the same wrapping rule as onMeasure, or labels would land outside the
        // measured height.
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + lineMargin
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth + wordMargin
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    companion object {
        /** View tag keys that map a label back to its item and position. */
        val KEY_DATA = R.id.tag_key_data
        val KEY_POSITION = R.id.tag_key_position
    }
}
