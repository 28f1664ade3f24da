/*
 * Each pager update runs as startUpdate, then any instantiateItem, destroyItem and setPrimaryItem
 * calls, then finishUpdate. Every fragment operation in between goes into one transaction, opened
 * on first need and committed at finishUpdate. A lazy fragment from getItem waits in lazyItems
 * instead of being added, and setPrimaryItem or addLazyItem later moves it into the transaction.
 * Fragments are tagged by pager id and position, so instantiateItem finds an earlier one and
 * reattaches it rather than creating it again.
 */
package icu.bestie.mage.main.lazyViewPager

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter

/**
 * A fragment pager adapter whose [Laziable] pages are added to the fragment manager only when they
 * are first shown (or, in a [LazyViewPager], when a drag reaches them); other pages are added as
 * soon as the pager instantiates them. A page stays attached once added.
 */
abstract class LazyFragmentPagerAdapter(private val fragmentManager: FragmentManager) : PagerAdapter() {

    /** Marks a page fragment that is created only when its page is first shown. */
    interface Laziable

    /**
     * Open transaction of the current update; null between finishUpdate and the next fragment
     * operation.
     */
    private var transaction: FragmentTransaction? = null
    private var currentPrimaryItem: Fragment? = null
    // Lazy pages instantiated by the pager but not added yet, by position.
    private val lazyItems = SparseArray<Fragment>()

    abstract fun getItem(container: ViewGroup?, position: Int): Fragment

    override fun startUpdate(container: ViewGroup) {
        // Fails fast without a pager id, because the id is both the fragments' container and part
        // of each tag.
        check(container.id != View.NO_ID) { "ViewPager with adapter $this requires a view id" }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val tag = makeTag(container.id, position)
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction().attach(fragment)
        } else {
            fragment = getItem(container, position)
            if (fragment is Laziable) {
                lazyItems.put(position, fragment)
            } else {
                transaction().add(container.id, fragment, tag)
            }
        }
        // Only the primary page keeps its menu visible; setPrimaryItem moves the flag.
        if (fragment !== currentPrimaryItem) {
            fragment.setMenuVisibility(false)
        }
        return fragment
    }

    fun isLazyItem(position: Int): Boolean = lazyItems.get(position) != null

    /** Adds the pending lazy page at [position]; call between startUpdate and finishUpdate. */
    fun addLazyItem(container: ViewGroup, position: Int): Fragment? {
        val fragment = lazyItems.get(position) ?: return null
        lazyItems.remove(position)
        transaction().add(container.id, fragment, makeTag(container.id, position))
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // A lazy page that was never added only leaves the pending map; an added page is detached,
        // so its fragment stays in the manager under its tag.
        if (lazyItems.get(position) === `object`) {
            lazyItems.remove(position)
        } else {
            transaction().detach(`object` as Fragment)
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        val fragment = `object` as Fragment
        // Showing a page adds it if it is still pending; for a page already added, or not lazy,
        // this returns null and changes nothing.
        addLazyItem(container, position)
        if (fragment !== currentPrimaryItem) {
            currentPrimaryItem?.setMenuVisibility(false)
            fragment.setMenuVisibility(true)
            currentPrimaryItem = fragment
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        // Runs the batched operations at once, even after state is saved; if nothing was queued
        // the transaction is still null and nothing happens.
        transaction?.commitNowAllowingStateLoss()
        transaction = null
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (`object` as Fragment).view === view
    }

    private fun transaction(): FragmentTransaction =
        transaction ?: fragmentManager.beginTransaction().also { transaction = it }

    private fun makeTag(viewId: Int, position: Int): String = "android:switcher:$viewId:$position"
}
