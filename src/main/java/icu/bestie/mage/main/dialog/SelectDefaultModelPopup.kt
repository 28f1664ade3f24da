/*
 * Shows a bottom sheet for choosing a default model from modelList, using two RecyclerViews fed
 * the same list. recycleView pages through models one at a time, and recycleViewType acts as a
 * strip of tabs. Tapping a tab scrolls the pager to that item. When the pager comes to rest on a
 * single item, the selection flags are updated and the tab strip scrolls to match. selectChatBean
 * tracks the current choice, and Start sends its bot_model_uuid, then broadcasts a tag, refreshes
 * user info and closes.
 */
package icu.bestie.mage.main.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.channel.sendTag
import com.lxj.xpopup.core.BottomPopupView
import icu.bestie.mage.R
import icu.bestie.mage.bean.AddChatBean
import icu.bestie.mage.bean.UpdateDefaultModelRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.SelectDefaultModelPopupBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.AddChatAdapter
import icu.bestie.mage.main.adapter.AddChatTypeAdapter

class SelectDefaultModelPopup(context: Context, private val modelList: ArrayList<AddChatBean>) :
    BottomPopupView(context) {
    private var _binding: SelectDefaultModelPopupBinding? = null
    private val binding get() = _binding!!
    private lateinit var adapter: AddChatAdapter
    private lateinit var adapterType: AddChatTypeAdapter
    /**
     * Remains uninitialized when modelList is empty, which is why the Start handler checks
     * isInitialized before reading it.
     */
    private lateinit var selectChatBean: AddChatBean
    override fun getImplLayoutId(): Int {
        return R.layout.select_default_model_popup
    }

    override fun onCreate() {
        super.onCreate()
        _binding = SelectDefaultModelPopupBinding.bind(popupImplView)
        binding.apply {

            // init adapter
            adapter = AddChatAdapter(context)
            recycleView.adapter = adapter
            // A tab tap sets the choice right away, and the scroll listener sets it again once the
            // pager settles.
            adapterType = AddChatTypeAdapter(context, itemClickListener = { position, itemBean ->
                //点击事件
                selectChatBean = itemBean
                recycleView.smoothScrollToPosition(position)
            })
            // Preselecting the first model means both lists start with it highlighted and Start
            // works without any swipe.
            if (modelList.isNotEmpty()) {
                modelList[0].isSelected = true
                selectChatBean = modelList[0]
            }
            adapter.setDataSource(modelList)
            // The listener indexes into this list using pager positions, which only works because
            // both adapters receive modelList in the same order.
            adapterType.dataSource = modelList
            //滑动停止定位当前选中
            PagerSnapHelper().attachToRecyclerView(recycleView)
            recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val firstVisibleItemPosition =
                            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                                ?: return
                        val lastVisibleItemPosition =
                            (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                                ?: return
                        // Acts only when exactly one valid item is visible. For example, resting
                        // on item 2 gives first 2 and last 2, so item 2 is selected. A pause with
                        // items 1 and 2 both visible gives 1 and 2, so nothing changes.
                        if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition == lastVisibleItemPosition) {
                            //当前第一个位置
                            adapterType.dataSource.forEachIndexed { index, addChatBean ->
                                addChatBean.isSelected = index == firstVisibleItemPosition
                            }
                            selectChatBean = adapterType.dataSource[firstVisibleItemPosition]
                            // Redraws the whole tab strip so both the old and the new highlight
                            // update.
                            adapterType.notifyDataSetChanged()
                            recycleViewType.scrollToPosition(firstVisibleItemPosition)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
            recycleViewType.adapter = adapterType
            binding.btnStart.setOnClickListener {
                if (!::selectChatBean.isInitialized) return@setOnClickListener
                Loader.showLoading(context)
                apiService.updateDefaultModel(
                    UpdateDefaultModelRequest(mod_id = selectChatBean.personality.bot_model_uuid)
                ).enqueueWithCallback {
                    // Runs in the request callback: other screens receive the
                    // "select_default_model" tag, the user info is refreshed, and the sheet
                    // closes.
                    sendTag("select_default_model")
                    //刷新用户信息
                    TIUserManager.refreshUserInfo()
                    dismiss()
                }
            }
        }
    }

}
