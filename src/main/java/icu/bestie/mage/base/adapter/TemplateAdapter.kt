/*
 * Implements a RecyclerView adapter that inflates one data-binding layout per item and hands each
 * binding, position and list element to the subclass's dataBindingValues. The layout comes from
 * the constructor or, failing that, from an ItemView annotation on the subclass. In cycle mode the
 * list is reported as nearly endless and positions wrap around the data.
 */
package icu.bestie.mage.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class TemplateAdapter<B : ViewDataBinding, E>
@JvmOverloads constructor(
    context: Context,
    @field:LayoutRes var layoutId: Int = -1,
    var dataSource: MutableList<E> = ArrayList(),
    var isCycle: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        // -1 means no layout was passed, so the subclass's ItemView annotation supplies it;
        // without the annotation it stays -1.
        if (layoutId == -1) {
            val annotation =
                javaClass.getAnnotation(
                    ItemView::class.java
                )
            layoutId = annotation?.value ?: -1
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: B = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: B) : RecyclerView.ViewHolder(binding.root)

    @JvmName("updateDataSource")
    fun setDataSource(dataSource: MutableList<E>) {
        /**
         * Only swaps the reference; observers are not notified, so the caller must trigger a
         * refresh.
         */
        this.dataSource = dataSource
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData: E = if (isCycle) {
            // Positions wrap around the data, e.g. with 3 items position 7 maps to index 1, while
            // dataBindingValues still receives 7.
            dataSource[position % dataSource.size]
        } else {
            dataSource[position]
        }
        if (holder is TemplateAdapter<*, *>.ViewHolder) {
            @Suppress("UNCHECKED_CAST")
            val binder: B = holder.binding as B
            dataBindingValues(binder, position, itemData)
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an item's id changes whenever it moves.
        return position.toLong()
    }

    override fun getItemCount(): Int {
        // An empty list cannot be cycled
        return if (isCycle && dataSource.isNotEmpty()) {
            // Reporting Int.MAX_VALUE lets the user keep scrolling through the wrapped list.
            Int.MAX_VALUE
        } else dataSource?.size ?: 0
    }

    /**
     * 由子类去实现
     *
     * @param binder
     * @param position  当前的位置(没有循环,实际的位置)
     * @param itemData
     */
    abstract fun dataBindingValues(binder: B, position: Int, itemData: E)
}
