/*
 * Holds label data and rebuilds a LabelsView from it. Every data change calls
 * notifyDataSetChanged, which clears the view's selection and children, then reuses or creates a
 * holder per position, tags its view with data and position, adds it and calls
 * bindLabelViewHolder. Holders are cached by index until clear(). Clicks and long clicks read a
 * label's position tag and pass the matching data to the registered listener. labelsView must be
 * set first, or rebuilds add no views.
 */
package icu.bestie.mage.common.view

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import icu.bestie.mage.R
import java.lang.ref.WeakReference

/**
 * 封装标签数据源
 *
 * 1、可以使用 notifyDataSetChanged() 去更新标签view
 * 2、数据源变换交由Adapter处理，LabelsView不再需要操作标签view
 * 3、支持BaseLabelViewHolder复用
 */
abstract class BaseLabelViewAdapter<T : Any, VH : BaseLabelViewHolder>(): View.OnClickListener, View.OnLongClickListener {
    /**
     * Held weakly; while it is null or collected, setLabels adds nothing and skips labels that
     * need inflating.
     */
    var labelsView: WeakReference<LabelsView>? = null
    /**
     * Keyed by position, not by data: remove() keeps them, so after removing index 0 the holder
     * cached at index 0 is rebound to the item that moved there; only clear() empties this map.
     */
    private val mLabelViewHolder: HashMap<Int, VH> = HashMap()
    private val mDataList: ArrayList<T> = arrayListOf()
    private var mLabelClickListener: OnLabelClickListener<T, VH>? = null
    private var mLabelLongClickListener: OnLabelLongClickListener<T, VH>? = null

    @LayoutRes
    open fun getLabelViewId(position: Int): Int? {
        return null
    }

    open fun getLabelViewHolder(position: Int): VH? {
        return null
    }

    abstract fun bindLabelViewHolder(labelViewHolder: VH, position: Int, data: T)

    fun addData(data: T) {
        mDataList.add(data)
        notifyDataSetChanged()
    }

    fun addData(dataList: List<T>) {
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getData(position: Int): T {
        return mDataList[position]
    }

    /**
     * Returns the live list, so edits made through it appear only after notifyDataSetChanged.
     */
    fun getAllData(): ArrayList<T> {
        return mDataList
    }

    fun remove(position: Int) {
        mDataList.removeAt(position)
        notifyDataSetChanged()
    }

    fun clear() {
        mDataList.clear()
        mLabelViewHolder.clear()
        notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        setLabels(mDataList)
    }

    fun replaceData(dataList: List<T>) {
        // clear() also drops cached holders, so the new items get fresh ones.
        clear()
        addData(dataList)
        notifyDataSetChanged()
    }

    fun currentLabelsView(): LabelsView? {
        return labelsView?.get()
    }

    private fun setLabels(labels: List<T>?) {
        currentLabelsView()?.innerClearAllSelect()
        currentLabelsView()?.removeAllViews()
        labels?.let {
            it.forEachIndexed { index, _ ->
                var viewHolder: VH? = mLabelViewHolder[index]
                if (viewHolder == null) {
                    viewHolder = getLabelViewHolder(index)
                    if (viewHolder == null) {
                        val layoutId = getLabelViewId(index) ?: R.layout.layout_label
                        val context = currentLabelsView()?.context ?: return@forEachIndexed
                        val view = LayoutInflater.from(context).inflate(layoutId, null, false)
                        // With no subclass holder, the inflated view is wrapped in a plain
                        // BaseLabelViewHolder and cast to VH.
                        viewHolder = BaseLabelViewHolder(view) as VH
                    }
                    mLabelViewHolder[index] = viewHolder
                }
                val labelView = viewHolder!!.labelView
                // onClick and onLongClick read the position tag back to find the item in
                // mDataList.
                labelView.setTag(LabelsView.KEY_DATA, it[index])
                labelView.setTag(LabelsView.KEY_POSITION, index)
                labelView.setOnClickListener(this)
                labelView.setOnLongClickListener(this)
                currentLabelsView()?.addView(labelView)
                bindLabelViewHolder(viewHolder, index, it[index])
            }
        }
        // In this mode one label must stay selected, so the first is selected again after every
        // rebuild.
        if (currentLabelsView()?.selectType === LabelsView.SelectType.SINGLE_IRREVOCABLY) {//至少选一个
            currentLabelsView()?.setSelects(0)
        }
    }

    fun setOnLabelClickListener(listener: OnLabelClickListener<T, VH>) {
        mLabelClickListener = listener
        currentLabelsView()?.ensureLabelClickable()
    }

    fun setOnLabelLongClickListener(listener: OnLabelLongClickListener<T, VH>) {
        mLabelLongClickListener = listener
        currentLabelsView()?.ensureLabelClickable()
    }

    override fun onLongClick(v: View?): Boolean {
        if (v == null)
            return false
        // Views with no Int position tag are ignored and the long click is reported as unhandled.
        val position = v.getTag(LabelsView.KEY_POSITION) as? Int
        if (position != null) {
            val data = mDataList[position]
            if (data == null)
                return false
            if (mLabelLongClickListener != null) {
                return mLabelLongClickListener!!.onLabelLongClick(this, data, position)
            }
        }
        return false
    }

    override fun onClick(v: View?) {
        if (v == null)
            return
        val position = v.getTag(LabelsView.KEY_POSITION) as? Int
        if (position != null) {
            val data = mDataList[position]
            if (data == null)
                return
            if (mLabelClickListener != null) {
                mLabelClickListener!!.onLabelClick(this, data, position)
            }
        }
    }

}
