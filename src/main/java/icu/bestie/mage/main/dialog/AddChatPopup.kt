/*
 * A bottom popup where the user picks a chat personality and starts a chat with it. One
 * personality list loads asynchronously and feeds two adapters: a pager that snaps to one item at
 * a time, and a type strip whose taps scroll that pager. When the pager comes to rest on a single
 * item, the type selection flags, the selected bean and the strip's scroll position are all
 * brought in line with it. The start button posts the selected personality's uuids to addChat,
 * broadcasts the response as an "add_chat" event and dismisses the popup.
 */
package icu.bestie.mage.main.dialog

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.drake.channel.sendEvent
import com.lxj.xpopup.core.BottomPopupView

import icu.bestie.mage.R
import icu.bestie.mage.bean.AddChatBean
import icu.bestie.mage.bean.AddChatRequest
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.AddChatPopupBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.AddChatAdapter
import icu.bestie.mage.main.adapter.AddChatTypeAdapter

class AddChatPopup(context: Context) : BottomPopupView(context) {
    /**
     * The binding getter throws until onCreate binds this from popupImplView.
     */
    private var _binding: AddChatPopupBinding? = null
    private lateinit var adapter: AddChatAdapter
    private lateinit var adapterType: AddChatTypeAdapter
    /**
     * This is assigned by the first loaded entry, by a type tap or by the pager settling,
     * whichever happens last.
     */
    private lateinit var selectChatBean: AddChatBean
    private val binding get() = _binding!!

    override fun onCreate() {
        super.onCreate()
        _binding = AddChatPopupBinding.bind(popupImplView)
        loadData()
        adapter = AddChatAdapter(context)
        binding.recycleView.adapter = adapter

        adapterType = AddChatTypeAdapter(context) { position, addChatBean ->
            selectChatBean = addChatBean
            binding.recycleView.smoothScrollToPosition(position)
        }
        // 设置PagerSnapHelper
        val pagerSnapHelper = PagerSnapHelper()
        // Snapping makes the pager settle on one item, so the first and last visible positions can
        // match when the scroll goes idle.
        pagerSnapHelper.attachToRecyclerView(binding.recycleView)
        // 设置滚动监听，更新指示器位置
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: return
                    val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: return

                    // The check needs exactly one item visible. For example, resting on item 2
                    // gives first=2 and last=2, so entry 2 is flagged and the rest are cleared. If
                    // items 2 and 3 are both partly visible, nothing changes. The check for a
                    // value of zero or more also excludes -1, which the layout manager returns
                    // when nothing is visible.
                    if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition == lastVisibleItemPosition) {
                        adapterType.dataSource.forEachIndexed { index, any ->
                            any.isSelected = index == firstVisibleItemPosition
                        }
                        selectChatBean = adapterType.dataSource[firstVisibleItemPosition]
                        // A full refresh redraws both the newly flagged entry and the cleared one.
                        adapterType.notifyDataSetChanged()
                        binding.recycleViewType.scrollToPosition(firstVisibleItemPosition)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        binding.recycleViewType.adapter = adapterType

        binding.btnStart.setOnClickListener {
            // If no personality has been selected yet, the click does nothing and no request is
            // sent.
            if (!::selectChatBean.isInitialized) return@setOnClickListener
            Loader.showLoading(context)

            val personalityUuid = selectChatBean.personality.personality_uuid
            val botModelsUuid = selectChatBean.personality.bot_model_uuid
            apiService.addChat(AddChatRequest(personalityUuid, botModelsUuid)).enqueueWithCallback {
                // Listeners tagged "add_chat" receive the response data before the popup closes.
                sendEvent(it.data, "add_chat")
                dismiss()
            }
        }
    }

    private fun loadData() {
        apiService.personalityConfigV3().enqueueWithCallback {
            val list = it.data
            // An empty list leaves nothing selected, so the start button stays inert.
            if (list.isNotEmpty()) {
                list[0].isSelected = true
                // The first entry is shown as selected, so it is also the one a start click uses
                selectChatBean = list[0]
            }
            adapter.dataSource = list
            adapter.notifyDataSetChanged()

            adapterType.dataSource = list
            adapterType.notifyDataSetChanged()
        }
    }

    /**
     * The popup library inflates this layout, and onCreate then binds it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.add_chat_popup
    }
}
