/*
 * Shows a horizontal, page-by-page carousel of chat models fetched from the server and lets the
 * user open a chat with the model on screen. loadData rebuilds the shared list and attaches a new
 * adapter; it runs when the view is created and again on each of three channel tags, but only
 * while the user is logged in. The layout manager's page callback and the two arrow buttons both
 * move selectIndex and show or hide the arrows, and only the page callback updates selectChatBean
 * and the name label. The send button stores a model index in AppGlobal, chosen by the model name,
 * then routes to the chat screen with selectChatBean.
 */
package icu.bestie.mage.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveTag
import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.bean.ChatModelBean
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.databinding.FragmentSelectVideoModelBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.SelectChatModelAdapter
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.setVisible

class SelectVideoModelFragment : BaseFragment<FragmentSelectVideoModelBinding>() {

    /**
     * A new instance is created on every successful load, so this stays uninitialized until the
     * first response arrives.
     */
    private lateinit var adapter: SelectChatModelAdapter
    private lateinit var mLayoutManager: CustomLayoutManager
    /**
     * The chat the send button passes on; null until a load returns a non-empty list.
     */
    private var selectChatBean: ChatListBean? = null
    private var list = ArrayList<ChatModelBean>()
    /**
     * Arrow clicks change this before scrolling, and the page callback sets it again once a page
     * is selected.
     */
    private var selectIndex = 0

    /**
     * Falls back to 0 when no index has been stored yet.
     */
    private fun getModelIndex(): Int {
        return AppGlobal.get<Int>(GlobalKeys.MODEL_INDEX) ?: 0
    }

    private fun setModelIndex(v: Int) {
        AppGlobal.put(GlobalKeys.MODEL_INDEX, v)
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSelectVideoModelBinding {
        return FragmentSelectVideoModelBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each of these tags reruns loadData, which rebuilds the list and swaps in a new adapter.
        receiveTag("initialization_finish") {
          loadData()
        }

        receiveTag("user_login_event") {
            loadData()
        }

        receiveTag("select_default_model") {
            loadData()
        }

        mLayoutManager = CustomLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        binding.recyclerView.layoutManager = mLayoutManager
        mLayoutManager.setOnPageSlideListener(object : OnPageSlideListener {

            override fun onPageRelease(isNext: Boolean, position: Int) {
                // Passes 0 for a forward slide and 1 for a backward one, not the page position.
                releaseVideo(if (isNext) 0 else 1)
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                binding.btnLeft.setVisible(position != 0)
                binding.btnRight.setVisible(position != list.size - 1)
                // Skips reading the list when the position lies past its end, for example after a
                // reload returned fewer models; selectIndex and playVideo still run.
                if (position < list.size) {
                    selectChatBean = list[position].chatBean
                    binding.tvName.text = list[position].chatBean.bot_model?.name
                }
                selectIndex = position
                playVideo()
            }
        })

        binding.btnSend.setOnClickListener {
            // Names must match exactly. For example, "Felix" stores 4, and any unlisted name
            // leaves the stored index unchanged.
            if (selectChatBean?.bot_model?.name != null) {
                when (selectChatBean?.bot_model?.name) {
                    "Angel Sadoo" -> setModelIndex(0)
                    "Devil Sadoo" -> setModelIndex(1)
                    "Aura Sylvia" -> setModelIndex(2)
                    "Nyx Sylvia" -> setModelIndex(3)
                    "Felix" -> setModelIndex(4)
                    "Scarlette" -> setModelIndex(5)
                }
            }

            // selectChatBean is passed as is, so it is null if no list has loaded yet.
            ARouter.getInstance()
                .build("/mage/chat")
                .withParcelable("chatListBean", selectChatBean)
                .navigation()
        }

        binding.btnLeft.setOnClickListener {
            // Clamped at 0, so clicking on the first page keeps index 0 and only scrolls to it
            // again.
            if (selectIndex > 0) {
                selectIndex--
            }

            if (selectIndex == 0) {
                binding.btnLeft.setVisible(false)
                binding.btnRight.setVisible(true)
            } else {
                binding.btnLeft.setVisible(true)
                binding.btnRight.setVisible(true)
            }
            binding.recyclerView.smoothScrollToPosition(selectIndex)
        }

        binding.btnRight.setOnClickListener {
            // With three models, clicks move the index from 0 to 1 to 2 and stop there, which
            // hides the right arrow.
            if (selectIndex < list.size - 1) {
                selectIndex++
            }

            if (selectIndex == list.size - 1) {
                binding.btnLeft.setVisible(true)
                binding.btnRight.setVisible(false)
            } else {
                binding.btnLeft.setVisible(true)
                binding.btnRight.setVisible(true)
            }
            binding.recyclerView.smoothScrollToPosition(selectIndex)

        }

        loadData()
    }

    private fun loadData() {
        // When logged out nothing is fetched, and the list keeps its earlier contents.
        if (TIUserManager.isLogin()) {
            apiService.getChatList().enqueueWithCallback { body ->
                list.clear()
                body.data.list.forEach {
                    Log.d("ChatListActivity", "loadData: it.bot_model.name = ${it.bot_model?.name}    it.personality.name = ${it.bot_model?.uuid}")
                    list.add(ChatModelBean(it.videoModel, it.imageModel, it.imageDrawerModel, it))
                }

                // Preselects the first model so that send works before any page selection is
                // reported.
                if (body.data.list.isNotEmpty()) {
                    selectChatBean = body.data.list[0]
                    binding.tvName.text = body.data.list[0].bot_model?.name
                }

                adapter = SelectChatModelAdapter(requireContext())
                // The adapter gets the fragment's own list object, so later clear and add calls
                // change the adapter's data too.
                adapter.dataSource = list
                binding.recyclerView.adapter = adapter
            }
        }
    }

    fun playVideo(){

    }

    fun releaseVideo(index: Int){

    }
}
