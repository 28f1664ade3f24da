/*
 * Shows the diary list as a paged, pull-to-refresh list and opens a details popup when an entry is
 * tapped. The first load, a pull-to-refresh and a "journal_change" tag each reset the page counter
 * to zero and call loadData(true), which replaces the list. Load-more calls loadData(false), which
 * appends. currentPage is the shared state: it is read when each request is built and advances
 * only after a non-empty page arrives.
 */
package icu.bestie.mage.main

import android.os.Bundle
import android.view.View
import com.drake.channel.receiveTag
import com.drake.channel.sendTag
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityJournalBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.JournalAdapter
import icu.bestie.mage.main.dialog.JournalDetailsPopup
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.inTypeFaceSong

class JournalActivity : BaseActivity<ActivityJournalBinding>() {

    lateinit var adapter: JournalAdapter

    /**
     * Zero-based page index sent with each request; e.g. after two non-empty pages it is 2, so the
     * next load-more asks for page 2 with 10 items.
     */
    private var currentPage = 0// 当前页为第零页
    private val pageSize = 10 // 每页10条数据

    override fun getImmersionTitleBarView(): View? {
        return binding.titleBar
    }

    override fun getViewBinding(): ActivityJournalBinding {
        return ActivityJournalBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A tag from elsewhere saying diaries changed triggers a full reload from page 0.
        receiveTag("journal_change") {
            currentPage = 0
            loadData(true)
        }

        binding.tvTitle.text = getStringGeneral(R.string.str_diary)
        binding.tvTitle.inTypeFaceSong()
        binding.leftImage.setOnClickListener { finish() }

        adapter = JournalAdapter(this) {
            val popup = JournalDetailsPopup(this, it)
            popup.show(supportFragmentManager, "JournalDetailsPopup")
        }
        binding.recycleView.adapter = adapter

        binding.smartRefreshLayout.setOnRefreshListener {
            // The reset must happen before loadData, because the request reads currentPage when it
            // is built.
            currentPage = 0
            loadData(true)
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadData(false)
        }

        // Broadcasts the tag and then closes this screen.
        binding.btnChat.setOnClickListener {
            // 通知切换到聊天
            "to_chat".sendTag()
            finish()
        }

        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            Loader.showLoading(this)
        }

        apiService.getDiaryList(
            currentPage,
            pageSize
        )
            .enqueueWithCallback {
                // Both are finished whatever started the load, so neither indicator keeps
                // spinning.
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()

                if (isRefresh) {
                    adapter.dataSource.clear()
                }
                // An empty first page swaps the list for the empty layout, while an empty later
                // page only marks the end of data.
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
                    // The page advances only when items arrived, so an empty response leaves the
                    // next request on the same page.
                    currentPage++
                }
                // This runs after both branches, so the server's hasMore flag decides the final
                // no-more-data state.
                binding.smartRefreshLayout.setNoMoreData(!it.data.hasMore)
                adapter.notifyDataSetChanged()
            }

    }

}
