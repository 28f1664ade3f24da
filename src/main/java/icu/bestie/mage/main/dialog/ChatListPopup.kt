/*
 * Shows the user's chats in a bottom sheet, fetched from the server, with the entry whose uuid
 * equals chatUuid flagged as selected. Tapping an entry posts it under the "select_history" tag
 * and closes the sheet. The add row opens AddChatPopup, and any ChatListBean posted under
 * "add_chat" also closes this sheet. The view binding exists only between onCreate and onDestroy.
 */
package icu.bestie.mage.main.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import icu.bestie.mage.R
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.databinding.ChatListPopupBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.ChatListAdapter
import icu.bestie.mage.utils.setVisible

class ChatListPopup(context: Context,private val chatUuid: String = ""): BottomPopupView(context) {

    private var _binding: ChatListPopupBinding? = null
    lateinit var adapter: ChatListAdapter
    /**
     * Throws if read before onCreate binds the view or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    override fun onCreate() {
        super.onCreate()
        // Closes the list whenever a ChatListBean is posted with the "add_chat" tag, whoever sends
        // it.
        receiveEvent<ChatListBean>("add_chat"){
            dismiss()
        }
        _binding = ChatListPopupBinding.bind(popupImplView)
        binding.titleBar.setTitle("聊天列表")
        binding.titleBar.binding.leftImage.setVisible(false)
        binding.titleBar.binding.rightTv.setVisible(false)
        binding.titleBar.binding.rightImage.setVisible(true)
        binding.titleBar.binding.rightImage.setImageResource(R.drawable.icon_close)
        binding.titleBar.rightClick = {
            dismiss()
        }
        adapter = ChatListAdapter(context){
            sendEvent(it, "select_history")
            dismiss()
        }
        binding.recycleView.setAdapter(adapter)
        binding.recycleView.setLayoutManager(LinearLayoutManager(context))
        // Placeholder rows shown while veil() is active in loadData.
        binding.recycleView.addVeiledItems(10)
        binding.layoutAdd.setOnClickListener {
            // isDestroyOnDismiss(false) keeps the add popup's instance after it closes.
            XPopup.Builder(context).isDestroyOnDismiss(false)
                .asCustom(AddChatPopup(context)).show()
        }
        loadData()
    }

    private fun loadData(){
        binding.recycleView.veil()
        apiService.getChatList().enqueueWithCallback {
            it.data.list.forEach { item ->
                item.isSelect = item.uuid == chatUuid
            }
            adapter.dataSource = it.data.list
            // Placeholders are removed only once the response arrives.
            binding.recycleView.unVeil()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


    override fun getMaxHeight(): Int {
        // Caps the sheet at 85% of the app height, e.g. 2000 px gives 1700.
        return (XPopupUtils.getAppHeight(context) * .85f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return  R.layout.chat_list_popup
    }

}
