/*
 * Shows a paged list of memories that can be filtered by tags, with pull-to-refresh and load-more,
 * plus popups for newly added or deleted memory elements. On creation the tag list is fetched
 * first, and its callback then requests the first page of memories. Choosing tags builds a filter
 * string and restarts paging at page zero. currentPage is shared by every list request and is
 * reset to zero before each full reload. The channel tags "memory_change" and "select_memory"
 * trigger a full reload or a new check for the popups.
 */
package icu.bestie.mage.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.channel.receiveTag
import com.drake.channel.sendTag
import com.lxj.xpopup.XPopup
import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.bean.NewMemoryBean
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.bean.TagBean
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityMemoryBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.MemoryAdapter
import icu.bestie.mage.main.adapter.MemoryTypeAdapter
import icu.bestie.mage.main.dialog.SelectMemoryPopup
import icu.bestie.mage.main.lazyViewPager.LazyFragmentPagerAdapter

class MemoryFragment : BaseFragment<ActivityMemoryBinding>(),LazyFragmentPagerAdapter.Laziable {
    /**
     * Number of items asked for in each page request.
     */
    private val pageSize = 10
    /**
     * Zero-based index of the next page to request. It only advances when a page comes back with
     * items.
     */
    private var currentPage = 0
    lateinit var typeAdapter: MemoryTypeAdapter
    lateinit var adapter: MemoryAdapter

    /**
     * Names of the selected tags, each followed by a comma. It is passed unchanged to every list
     * request.
     */
    private var tags = ""

    /**
     * Replaced as a whole by loadData. The add popup reads it at click time, so it gets the latest
     * list.
     */
    private var typeList = ArrayList<TagBean>()

    override fun getViewBinding(inflater: LayoutInflater,parent: ViewGroup?): ActivityMemoryBinding {
        return ActivityMemoryBinding.inflate(inflater, parent, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets paging and reloads both the tags and the first page of memories.
        receiveTag("memory_change") {
            currentPage = 0
            loadData()
        }


        receiveTag("select_memory"){
            loadNewMemoryData()
        }




        binding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 0
            loadMemoryData()
        }

        // Passes false so existing items are kept and paging continues from currentPage.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadMemoryData(false)
        }

        binding.btnChat.setOnClickListener {
      sendTag("to_chat")
        }


        loadData()

        loadNewMemoryData()

        // Selected tags are joined into a comma-separated filter and the list is reloaded
        typeAdapter = MemoryTypeAdapter(requireContext(),){
            tags = ""
            typeAdapter.dataSource.forEach {
                // Selecting "work" and "family", in that order, gives tags = "work,family,".
                if (it.isSelect){
                    tags += it.name + ","
                }
            }
        	Loader.showLoading(requireContext())
            currentPage = 0
            loadMemoryData()
        }
        binding.recycleViewType.adapter = typeAdapter

        adapter = MemoryAdapter(requireContext(),typeList)
        binding.recycleView.adapter = adapter

        binding.btnAdd.setOnClickListener {
            XPopup.Builder(requireContext()).autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .asCustom(AddMemoryPopup(requireContext(), null, typeList)).show()
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Chains the two requests, so the memory list is only requested after the tag list has arrived
     * and been handed to both adapters.
     */
    private fun loadData(){
        Loader.showLoading(requireContext())
        apiService.getCfgTagsV2().enqueueWithCallback {
            typeList = it.data.list
            adapter.tagList = typeList
            typeAdapter.dataSource = it.data.list
            typeAdapter.notifyDataSetChanged()
            loadMemoryData()
        }
    }

    private fun loadMemoryData(isRefresh:Boolean = true){
        if (isRefresh) Loader.showLoading(requireContext())
            apiService.getUserMemoryCateList(currentPage,pageSize,tags).enqueueWithCallback {
                // Both finish calls are made because this one callback serves both refresh and
                // load-more.
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
                if (isRefresh) adapter.dataSource.clear()
                val list = it.data.list
                // An empty first page shows the empty layout. An empty later page only marks that
                // there is no more data.
                if (list.isEmpty()){
                    if (isRefresh){
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.smartRefreshLayout.visibility = View.GONE
                    } else {
                        binding.smartRefreshLayout.setNoMoreData(true)
                    }
                } else {
                    binding.emptyLayout.visibility = View.GONE
                    binding.smartRefreshLayout.visibility = View.VISIBLE
                    adapter.dataSource.addAll(list)
                    // Example: page 0 returns 10 items, so currentPage becomes 1 and the next
                    // load-more requests page 1.
                    currentPage += 1
                }
                // The server's hasMore flag has the final say and overrides the no-more state set
                // above.
                binding.smartRefreshLayout.setNoMoreData(!it.data.hasMore)
                adapter.notifyDataSetChanged()
            }
    }

    /**
     * True while a SelectMemoryPopup opened by this class is showing. Each popup's submit sets it
     * back to false.
     */
    internal var isShowNewDialog = false

    /**
     * Additions are shown first. The deletions popup only opens after the additions are submitted.
     * With no additions, deletions are shown directly, and with neither nothing opens.
     */
    private fun loadNewMemoryData(){
        apiService.getNewMemory().enqueueWithCallback { it: TIResponse<NewMemoryBean> ->
            if (it.data.elements_add.isNotEmpty()){
                isShowNewDialog = true
                XPopup.Builder(requireContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                    .asCustom(SelectMemoryPopup(requireContext(), it.data.elements_add, true, onSubmitClick = {
                        isShowNewDialog = false
                        // After the additions popup closes, show the deletions popup if there are any
                        if (it.data.elements_delete.isNotEmpty()){
                            isShowNewDialog = true
                            XPopup.Builder(requireContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                                .asCustom(SelectMemoryPopup(requireContext(), it.data.elements_delete, onSubmitClick = {isShowNewDialog = false}))
                                .show()
                        }
                    }))
                    .show()
            } else if(it.data.elements_delete.isNotEmpty()){
                isShowNewDialog = true
                XPopup.Builder(requireContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                    .asCustom(SelectMemoryPopup(requireContext(), it.data.elements_delete, onSubmitClick = {isShowNewDialog = false}))
                    .show()
            }
        }
    }
}
