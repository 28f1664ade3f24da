/*
 * Shows the same paged diary list as the activity, but as a fragment that a lazy view pager can
 * host. The view setup, the "journal_change" tag, pull-to-refresh and load-more all feed loadData,
 * which replaces the list on refresh and appends otherwise. currentPage is the state these paths
 * share: refreshes reset it to zero, and each non-empty response moves it forward by one.
 */
package icu.bestie.mage.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.channel.receiveTag
import com.drake.channel.sendTag
import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityJournalBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.JournalAdapter
import icu.bestie.mage.main.dialog.JournalDetailsPopup
import icu.bestie.mage.main.lazyViewPager.LazyFragmentPagerAdapter

class JournalFragment : BaseFragment<ActivityJournalBinding>(), LazyFragmentPagerAdapter.Laziable {

    lateinit var adapter: JournalAdapter

    /**
     * Zero-based page index used by the next request; e.g. it is 1 after the first non-empty page,
     * so load-more then fetches items 10 to 19.
     */
    private var currentPage = 0 // 当前页为第零页
    private val pageSize = 10 // 每页10条数据

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityJournalBinding {
        // Passing false leaves attaching the view to the fragment machinery instead of adding it
        // to the container here.
        return ActivityJournalBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reloads from the first page when another component reports that diaries changed.
        receiveTag("journal_change") {
            currentPage = 0
            loadData(true)
        }

        // The popup is shown with the child fragment manager, so it belongs to this fragment.
        adapter = JournalAdapter(requireContext()) {
            val popup = JournalDetailsPopup(requireContext(), it)
            popup.show(childFragmentManager, "JournalDetailsPopup")
        }
        binding.recycleView.adapter = adapter

        binding.smartRefreshLayout.setOnRefreshListener {
            // Reset before loading, since loadData builds its request from currentPage.
            currentPage = 0
            loadData(true)
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadData(false)
        }

        // Only broadcasts the tag; this fragment stays in place.
        binding.btnChat.setOnClickListener {
            // 通知切换到聊天
            "to_chat".sendTag()
        }

        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            Loader.showLoading(requireContext())
        }

        apiService.getDiaryList(
            currentPage,
            pageSize
        )
            .enqueueWithCallback {
                // Both indicators are finished, because either gesture may have started the
                // request.
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()

                if (isRefresh) {
                    adapter.dataSource.clear()
                }
                // With no items, a refresh shows the empty layout, while a load-more just marks
                // that no more data exists.
                if (it.data.list.isEmpty()) {
                    if (isRefresh) {
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.smartRefreshLayout.visibility = View.GONE
                    } else {
                        binding.smartRefreshLayout.setNoMoreData(true)
                    }
                } else {
                    binding.emptyLayout.visibility = View.GONE
                    binding.smartRefreshLayout.visibility = View.VISIBLE
                    adapter.dataSource.addAll(it.data.list)
                    // Incremented only on a non-empty page, so retries after an empty response
                    // request the same page.
                    currentPage++
                }
                // Applied last, so the server's hasMore flag sets the final no-more-data state.
                binding.smartRefreshLayout.setNoMoreData(!it.data.hasMore)
                adapter.notifyDataSetChanged()
            }

    }

}
