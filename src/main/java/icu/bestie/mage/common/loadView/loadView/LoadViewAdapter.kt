/*
 * Lays per-status load views over a target view and switches between them. The constructor picks
 * the container, then registers each status-to-class pair from getViewTypeMap through setLoadView.
 * setLoadView either reuses a matching child of the container or builds one reflectively and adds
 * it hidden. showStatus hides every load view, reveals the one for the status, then calls
 * viewForStatus and any closures added by setViewForStatus. clearAll drops the map, after which
 * show, lookup and registration of load views do nothing.
 */
package icu.bestie.mage.common.loadView.loadView

import android.content.Context
import android.view.View
import android.view.ViewGroup
import java.util.ArrayList
import java.util.HashMap

/**
 * 加载视图的适配器
 */
abstract class LoadViewAdapter<STATUS, EXTRAS>(target: View) {

    var targetView: View = target

    /**
     * Per-status callbacks that showStatus runs in the order setViewForStatus appended them;
     * registering again for a status adds another callback and never replaces one.
     */
    lateinit var mViewForStatusClosureMap: HashMap<STATUS, ArrayList<(EXTRAS?, View?) -> Unit>>

    private lateinit var loadViewContainer: ViewGroup

    private var mLoadViewMap: HashMap<STATUS, View>? = null

    init {
        // A ViewGroup target hosts its load views itself; any other target puts them in its
        // parent, so that parent must be a ViewGroup or the cast throws.
        loadViewContainer = if (targetView is ViewGroup) {
            targetView as ViewGroup
        } else {
            targetView.parent as ViewGroup
        }
        mLoadViewMap = HashMap<STATUS, View>()
        mViewForStatusClosureMap = HashMap<STATUS, ArrayList<(EXTRAS?, View?) -> Unit>>()
        // getViewTypeMap runs here, inside the base constructor, so a subclass's own property
        // initializers have not run yet when it is called.
        for (entity in getViewTypeMap()) {
            setLoadView(entity.key, entity.value)
        }
    }

    /**
     *  初始化状态视图的对应关系
     */
    abstract fun getViewTypeMap(): HashMap<STATUS, Class<*>>


    fun showStatus(status: STATUS, extras: EXTRAS?) {
        mLoadViewMap?.run {
            for (value in values) {
                if (value.visibility != View.GONE) {
                    value.visibility = View.GONE
                }
            }
            val loadView = get(status)
            if (loadView != null) {
                loadView.visibility = View.VISIBLE
                loadView.bringToFront()
            }

            // loadView is null here when no view is registered for the status, and the abstract
            // hook still runs.
            viewForStatus(targetView, status, extras, loadView)

            val tasks = mViewForStatusClosureMap.get(status)
            if (tasks != null) {
                for (task in tasks) {
                    task.invoke(extras, loadView)
                }
            }
        }
    }

    /**
     * 处理目标视图的状态
     */
    abstract fun viewForStatus(targetView: View, status: STATUS, extras: EXTRAS?, loadView: View?)

    fun setLoadView(status: STATUS, viewType: Class<*>?) {
        mLoadViewMap?.run {
            // 移除不需要的视图
            val loadView = get(status)
            if (loadView != null && viewType == null || loadView != null && viewType != null && loadView.javaClass != viewType) {
                // One view can be mapped under several statuses, so it leaves the container only
                // when this status is its last mapping; for example, a view shared by empty and
                // fail stays attached after fail is remapped.
                var count = 0
                for (value in values) {
                    if (value == loadView) {
                        count++
                    }
                }
                if (count == 1) {
                    loadViewContainer.removeView(loadView)
                }
                remove(status)
            }

            // 添加新的视图，如果没有就动态创建
            if (loadView != null && viewType != null && loadView.javaClass != viewType || loadView == null && viewType != null) {
                var isResultView = false
                // Adopts an existing child whose class is exactly viewType, so a view already in
                // the layout is reused rather than duplicated; subclasses of viewType do not
                // match.
                for (index in 0..loadViewContainer.childCount) {
                    val child = loadViewContainer.getChildAt(index)
                    if (child != null && child.javaClass == viewType) {
                        put(status, child)
                        isResultView = true
                        break
                    }
                }
                if (isResultView) {
                    return
                }

                // 动态创建 LoadView
                val constructor = viewType?.getConstructor(Context::class.java)
                val newLoadView = constructor?.newInstance(targetView.context) as View
                put(status, newLoadView)
                loadViewContainer.addView(newLoadView)
                newLoadView.visibility = View.GONE

                /**
                 * loadViewContainer == targetView 证明 targetView 为 LoadView 的 parent
                 * 否则将目标视图的 params 给 LoadView 避免视图错乱
                 */
                if (loadViewContainer == targetView) {
                    // addView has already given the view the container's default params, which are
                    // widened here to fill it.
                    val params = newLoadView.layoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    newLoadView.layoutParams = params
                } else {
                    newLoadView.layoutParams = targetView.layoutParams
                }
            }
        }
    }

    inline fun <reified VIEW : View>setViewForStatus(status: STATUS, viewType: Class<VIEW>, noinline viewForStatusClosure: (EXTRAS?, VIEW) -> Unit) {
        setLoadView(status, viewType)

        if (mViewForStatusClosureMap.get(status) == null) {
            mViewForStatusClosureMap.put(status, ArrayList<(EXTRAS?, View?) -> Unit>())
        }

        val viewForStatus = mViewForStatusClosureMap.get(status)
        viewForStatus?.add({ extras, view -> viewForStatusClosure(extras, view as VIEW) })
    }

    fun getLoadView(status: STATUS): View? {
        mLoadViewMap?.let {
            return it.get(status)
        }
        return null
    }

    fun clearAll() {
        mLoadViewMap?.clear()
        mLoadViewMap = null
    }

    fun bringLoadViewToFront() {
        mLoadViewMap?.run {
            for (value in values) {
                if (value.visibility == View.VISIBLE) {
                    value.bringToFront()
                }
            }
        }

    }

}
