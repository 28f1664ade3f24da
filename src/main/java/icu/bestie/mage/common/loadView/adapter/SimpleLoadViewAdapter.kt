/*
 * Turns a load status and its optional extras into the content of a loading or result view, and
 * keeps a table of retry tasks for failed loads. Each failure-like status with a retry key records
 * its task, both here and in the optional parent adapter, so that one retry press can rerun every
 * pending load. A later success, code_2000 or code_2001 with the same key removes that task from
 * both tables again. getViewTypeMap says which view class stands for which status: LoadingView for
 * loading and LoadFinishView for the empty and failure states.
 */
package icu.bestie.mage.common.loadView.adapter

import android.view.View
import icu.bestie.mage.R
import icu.bestie.mage.common.loadView.loadView.LoadStatus
import icu.bestie.mage.common.loadView.loadView.LoadStatusExtra
import icu.bestie.mage.common.loadView.loadView.LoadViewAdapter
import icu.bestie.mage.common.loadView.view.LoadFinishView
import icu.bestie.mage.common.loadView.view.LoadingView
import icu.bestie.mage.utils.getStringGeneral

open class SimpleLoadViewAdapter(targetView: View) :
    LoadViewAdapter<LoadStatus, LoadStatusExtra>(targetView) {

    /**
     * When set, retry tasks are mirrored into this parent's table, and this adapter's loading view
     * is hidden while the parent's loading view is showing.
     */
    var parentAdapter: SimpleLoadViewAdapter? = null

    override fun viewForStatus(
        targetView: View,
        status: LoadStatus,
        extras: LoadStatusExtra?,
        loadView: View?
    ) {
        // A task is stored for every status except loading, empty, success, code_2000 and
        // code_2001, so unknown and the empty_my_* statuses also register one; a second task under
        // the same key replaces the first.
        if (extras?.retryTaskKey != null && status != LoadStatus.loading && status != LoadStatus.empty && status != LoadStatus.success
            && status != LoadStatus.code_2000 && status != LoadStatus.code_2001
        ) {
            retryTaskDict[extras.retryTaskKey!!] = extras.retryTask
            // retryTaskDict is private, but the parent is also a SimpleLoadViewAdapter, so this
            // class can write to its table directly.
            parentAdapter?.retryTaskDict?.set(extras.retryTaskKey!!, extras.retryTask)
        }

        // Only a LoadFinishView has a retry button, so a LoadingView or a null view skips the
        // button setup.
        val finishView = if (loadView is LoadFinishView) loadView else null
        finishView?.apply {
            // The listener runs every stored task, not only the one for this status, so a single
            // press retries all pending loads, including those mirrored in from child adapters.
            bt_retry.setOnClickListener {
                retryTaskDict.values.forEach { it?.invoke() }
            }
            // For code_4012 only the label changes to the login text; the click still runs the
            // same retry tasks.
            bt_retry.text = if (status == LoadStatus.code_4012) {
                getStringGeneral(R.string.str_go_to_login)
            } else {
                getStringGeneral(R.string.str_refresh)
            }
        }

        when (status) {
            LoadStatus.loading -> {
                // This avoids showing two spinners at once when a parent adapter is already
                // showing its own loading view.
                if (parentAdapter?.getLoadView(LoadStatus.loading)?.visibility == View.VISIBLE) {
                    loadView?.visibility = View.GONE
                }
            }
            LoadStatus.no_network -> {
                loadView?.apply {
                    if (this is LoadFinishView)
                        configView(
                            R.drawable.icon_no_network,
                            extras?.message ?: getStringGeneral(
                                R.string.str_network_issue
                            ), true
                        )
                }
            }
            LoadStatus.empty -> {
                loadView?.apply {
                    if (this is LoadFinishView)
                        // A non-null extras.message overrides the default text; the empty case is
                        // the only one that passes false as the third argument.
                        configView(
                            R.drawable.icon_empty,
                            extras?.message ?: getStringGeneral(R.string.str_nothing_here_yet_custom), false
                        )
                }
            }

            // fail, code_500 and code_5002 share one layout, with the load-failed text as the
            // default.
            LoadStatus.fail,
            LoadStatus.code_500,
            LoadStatus.code_5002-> {
                loadView?.apply {
                    if (this is LoadFinishView)
                        configView(
                            R.drawable.icon_empty,
                            extras?.message ?: getStringGeneral(R.string.str_load_failed),
                            true
                        )
                }
            }

            LoadStatus.code_403,
            LoadStatus.code_4003 -> {
                loadView?.apply {
                    if (this is LoadFinishView)
                        configView(
                            R.drawable.icon_empty,
                            extras?.message ?: getStringGeneral(R.string.str_no_access),
                            true
                        )
                }
            }

            LoadStatus.code_404,
            LoadStatus.code_4004-> {
                loadView?.apply {
                    if (this is LoadFinishView)
                        configView(
                            R.drawable.icon_empty,
                            extras?.message ?: getStringGeneral(R.string.str_content_not_found),
                            true
                        )
                }
            }

            LoadStatus.code_4012 -> {
                loadView?.apply {
                    if (this is LoadFinishView)
                        configView(
                            R.drawable.icon_empty,
                            extras?.message ?: getStringGeneral(R.string.str_not_logged_in),
                            true
                        )
                }
            }
            // For example, a fail with key "feed" stores its task, and a later success with key
            // "feed" drops it here, so the retry button no longer reruns that load.
            LoadStatus.code_2000, LoadStatus.success -> {
                if (extras?.retryTaskKey != null) {
                    retryTaskDict.remove(extras.retryTaskKey)
                    parentAdapter?.retryTaskDict?.remove(extras.retryTaskKey)
                }
            }
            LoadStatus.code_2001 -> {
                if (extras?.retryTaskKey != null) {
                    retryTaskDict.remove(extras.retryTaskKey)
                    parentAdapter?.retryTaskDict?.remove(extras.retryTaskKey)
                }
            }

            // unknown has no entry in getViewTypeMap, so this branch changes something only when
            // the view passed in is a LoadFinishView.
            LoadStatus.unknown -> {
                loadView?.apply {
                    if (this is LoadFinishView)
                        configView(
                            R.drawable.icon_empty,
                            extras?.message ?: getStringGeneral(R.string.str_load_failed_again),
                            true
                        )
                }
            }

            else -> {}
        }
    }

    /**
     * A new map is built on each call; every failure and empty status maps to LoadFinishView, even
     * though the empty_my_* and empty_comment statuses get no configuration in viewForStatus.
     */
    override fun getViewTypeMap(): HashMap<LoadStatus, Class<*>> {
        val map = hashMapOf<LoadStatus, Class<*>>()
        map[LoadStatus.loading] = LoadingView::class.java
        map[LoadStatus.no_network] = LoadFinishView::class.java
        map[LoadStatus.empty] = LoadFinishView::class.java
        map[LoadStatus.empty_my_collect_post] = LoadFinishView::class.java
        map[LoadStatus.empty_my_create_dynamic] = LoadFinishView::class.java
        map[LoadStatus.empty_my_create_post] = LoadFinishView::class.java
        map[LoadStatus.empty_my_like_post] = LoadFinishView::class.java
        map[LoadStatus.empty_my_like_dynamic] = LoadFinishView::class.java
        map[LoadStatus.empty_comment] = LoadFinishView::class.java
        map[LoadStatus.fail] = LoadFinishView::class.java
        map[LoadStatus.code_500] = LoadFinishView::class.java
        map[LoadStatus.code_5002] = LoadFinishView::class.java
        map[LoadStatus.code_403] = LoadFinishView::class.java
        map[LoadStatus.code_4003] = LoadFinishView::class.java
        map[LoadStatus.code_4012] = LoadFinishView::class.java
        map[LoadStatus.code_404] = LoadFinishView::class.java
        map[LoadStatus.code_4004] = LoadFinishView::class.java
        return map
    }

    /**
     * Keyed by retryTaskKey; entries are added for failures and removed on success, code_2000 or
     * code_2001, and child adapters can write into it as well.
     */
    private val retryTaskDict: HashMap<String, (() -> Unit)?> = hashMapOf()
}
