/*
 * Shows the user's memory entries in a paged list that can be filtered by tags, plus pop-ups for
 * newly added and deleted memory elements. Startup fetches the tag list first, and that callback
 * then loads the first memory page. Pull-to-refresh, load-more, tag toggles and the
 * "memory_change" channel event all end in loadMemoryData. They share currentPage and tags as the
 * paging cursor and filter. loadNewMemoryData works on its own, and runs at startup and on
 * "select_memory".
 */
package icu.bestie.mage.main

import android.os.Bundle
import android.view.View
import com.drake.channel.receiveTag
import com.drake.channel.sendTag
import com.lxj.xpopup.XPopup
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.TagBean
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityMemoryBinding
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.http.apiService.getApiService
import icu.bestie.mage.main.adapter.MemoryAdapter
import icu.bestie.mage.main.adapter.MemoryTypeAdapter
import icu.bestie.mage.main.dialog.SelectMemoryPopup
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.inTypeFaceSong

class MemoryActivity : BaseActivity<ActivityMemoryBinding>() {

    override fun getViewBinding(): ActivityMemoryBinding =
        ActivityMemoryBinding.inflate(layoutInflater)

    /**
     * Zero-based index of the next page to request; reset to 0 before any full reload.
     */
    private var currentPage: Int = 0
    private val pageSize: Int = 10

    lateinit var adapter: MemoryAdapter

    /**
     * Comma-joined names of the selected tags, each followed by a comma; empty until a tag is
     * toggled.
     */
    private var tags: String = ""

    /**
     * Replaced wholesale by loadData, so holders of the old list only see the new one if it is
     * reassigned to them.
     */
    private var typeList = ArrayList<TagBean>()
    lateinit var typeAdapter: MemoryTypeAdapter

    /**
     * True while a pop-up from loadNewMemoryData is open.
     */
    var isShowNewDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reloads the tags and then restarts paging from page 0.
        receiveTag("memory_change") {
            currentPage = 0
            loadData()
        }
        receiveTag("select_memory") {
            loadNewMemoryData()
        }

        binding.tvTitle.text = getStringGeneral(R.string.str_memory)
        binding.tvTitle.inTypeFaceSong()
        binding.leftImage.setOnClickListener {
            finish()
        }

        binding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 0
            loadMemoryData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadMemoryData(false)
        }
        binding.btnChat.setOnClickListener {
            sendTag("to_chat")
            finish()
        }
        // The callbacks of these requests touch adapter and typeAdapter, which are only assigned
        // below, so they rely on running after this method returns.
        loadData()
        loadNewMemoryData()
        typeAdapter = MemoryTypeAdapter(this) {
            val str = StringBuilder()
            // For example, with tags A and C selected and B not, tags becomes "A,C,".
            typeAdapter.dataSource.forEachIndexed { index, tagBean ->
                if (tagBean.isSelect) {
                    str.append(tagBean.name).append(",")
                }
            }
            tags = str.toString()
            Loader.showLoading(this)
            currentPage = 0
            loadMemoryData()
        }
        binding.recycleViewType.adapter = typeAdapter
        adapter = MemoryAdapter(this, typeList)
        binding.recycleView.adapter = adapter
        binding.btnAdd.setOnClickListener {
            XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .asCustom(AddMemoryPopup(this, null, typeList))
                .show()
        }
    }

    private fun loadData() {
        Loader.showLoading(this)
        getApiService().getCfgTagsV2().enqueueWithCallback {
            typeList = it.data.list
            // Needed because adapter was built with the earlier list object.
            adapter.tagList = typeList
            typeAdapter.dataSource = it.data.list
            typeAdapter.notifyDataSetChanged()
            loadMemoryData()
        }
    }

    private fun loadNewMemoryData() {
        getApiService().getNewMemory().enqueueWithCallback {
            // The "added" pop-up comes first, and the "deleted" pop-up is opened only from its
            // close callback, so the two never show at once.
            if (it.data.elements_add.isNotEmpty()) {
                isShowNewDialog = true
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(SelectMemoryPopup(this, it.data.elements_add, true) {
                        isShowNewDialog = false
                        if (it.data.elements_delete.isNotEmpty()) {
                            isShowNewDialog = true
                            XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(false)
                                .asCustom(SelectMemoryPopup(this, it.data.elements_delete) {
                                    isShowNewDialog = false
                                })
                                .show()
                        }
                    })
                    .show()
            } else if (it.data.elements_delete.isNotEmpty()) {
                isShowNewDialog = true
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(SelectMemoryPopup(this, it.data.elements_delete) {
                        isShowNewDialog = false
                    })
                    .show()
            }
        }
    }

    /**
     * Passing true replaces the list from page 0 and shows the loader, while false appends the
     * next page.
     */
    private fun loadMemoryData(isRefresh: Boolean = true) {
        if (isRefresh) {
            Loader.showLoading(this)
        }
        getApiService().getUserMemoryCateList(currentPage, pageSize, tags).enqueueWithCallback {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (isRefresh) {
                adapter.dataSource.clear()
            }
            val result = it.data.list
            // An empty first page shows the empty layout, while an empty later page only ends
            // load-more.
            if (result.isEmpty()) {
                if (isRefresh) {
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.smartRefreshLayout.visibility = View.GONE
                } else {
                    binding.smartRefreshLayout.setNoMoreData(true)
                }
            } else {
                binding.emptyLayout.visibility = View.GONE
                binding.smartRefreshLayout.visibility = View.VISIBLE
                adapter.dataSource.addAll(result)
                // Advances only when items arrived: after pages 0 and 1 have loaded, the next
                // request asks for page 2.
                currentPage++
            }
            // The server's hasMore overrides the flag set above, so the final state follows the
            // response.
            binding.smartRefreshLayout.setNoMoreData(!it.data.hasMore)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getImmersionTitleBarView(): View {
        return binding.titleBar
    }
}
