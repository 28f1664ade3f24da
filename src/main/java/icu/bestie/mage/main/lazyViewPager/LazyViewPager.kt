/*
 * Reads the threshold once from XML, then on every scroll callback checks both neighbouring pages
 * and adds whichever lazy one the drag has revealed enough of, before the normal ViewPager
 * handling runs.
 */
package icu.bestie.mage.main.lazyViewPager

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

import icu.bestie.mage.R

/**
 * A ViewPager for a [LazyFragmentPagerAdapter]: while a page is dragged, a lazy page is created
 * once the drag has come init_lazy_item_offset (0..1 of a page width, 0.5 by default) of the way
 * towards it.
 */
class LazyViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private val initLazyItemOffset: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LazyViewPager)
        // Out-of-range values are clamped, so 1.5 acts as 1 and a negative value as 0.
        initLazyItemOffset =
            a.getFloat(R.styleable.LazyViewPager_init_lazy_item_offset, 0.5f).coerceIn(0f, 1f)
        a.recycle()
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        val lazyAdapter = adapter as? LazyFragmentPagerAdapter
        if (lazyAdapter != null && offset > 0f) {
            // Moving right shows position + 1 by offset, moving left shows position by 1 - offset.
            if (offset >= initLazyItemOffset) addLazyItem(lazyAdapter, position + 1)
            // Example with threshold 0.5 and offset 0.7: position + 1 is added because 0.7 ≥ 0.5,
            // while position is not because 0.3 < 0.5.
            if (1f - offset >= initLazyItemOffset) addLazyItem(lazyAdapter, position)
        }
        super.onPageScrolled(position, offset, offsetPixels)
    }

    private fun addLazyItem(lazyAdapter: LazyFragmentPagerAdapter, position: Int) {
        if (!lazyAdapter.isLazyItem(position)) return
        // Runs outside the pager's own update, so it opens and commits a transaction of its own.
        lazyAdapter.startUpdate(this)
        lazyAdapter.addLazyItem(this, position)
        lazyAdapter.finishUpdate(this)
    }
}
