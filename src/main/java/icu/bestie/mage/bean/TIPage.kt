/*
 * Holds one page of list results read from JSON keys named in the SerializedName annotations, and
 * exposes them through PageDataSource so paging code can read items, cursors and flags; every
 * override except list() simply returns its field.
 */
package icu.bestie.mage.bean

import com.google.gson.annotations.SerializedName
import icu.bestie.mage.base.page.PageDataSource

data class TIPage<A>(
    @SerializedName("list")
    var list: ArrayList<A>,
    @SerializedName("totalNum")
    var totalNum: Int = 0,
    @SerializedName("hasMore")
    var hasMore: Boolean = false,
    @SerializedName("nextStart")
    var nextStart: Int = 0,

    @SerializedName("prevStart")
    var prevStart: Int = 0,
    @SerializedName("pageSize")
    var pageSize: Int = 0,
    @SerializedName("pageJumperEnable")
    var pageJumperEnable: Boolean = false,
    @SerializedName("adsLoc")
    var adsLoc: ArrayList<Int>? = null,
    @SerializedName("nextRoute")
    var nextRoute: String? = null,
    @SerializedName("extraData")
    var extraData: ExtraData? = null,
    @SerializedName("status")
    var status: String? = null,
    val label:String = ""
) : PageDataSource<A> {

    /**
     * Copies into a new ArrayList, so adding or removing items on the result leaves this page's
     * list unchanged; the items themselves are shared.
     */
    override fun list(): ArrayList<A> {
        val temp = ArrayList<A>()
        temp.addAll(list)
        return temp
    }

    /**
     * Hands back the backing list itself, so edits made through it show up in later list() copies.
     */
    override fun realTimeList(): ArrayList<A> {
        return list
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun nextStart(): Int {
        return nextStart
    }

    override fun prevStart(): Int {
        return prevStart
    }

    override fun totalNum(): Int {
        return totalNum
    }

    override fun pageSize(): Int {
        return pageSize
    }

    override fun pageJumperEnable(): Boolean {
        return pageJumperEnable
    }

    override fun nextRoute(): String? {
        return nextRoute
    }
}
