/*
 * The pager starts empty and is filled by the chat list request; the same list backs both the
 * adapter and the start chat button.
 */
package icu.bestie.mage.selectModel

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.launcher.ARouter

import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.databinding.ActivitySelectModelBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback

/**
 * The user's companions, one Live2D page each; "start chat" opens the chat with the one shown.
 */
class SelectModelActivity : BaseActivity<ActivitySelectModelBinding>() {

    private val chatList = ArrayList<ChatListBean>()

    override fun getViewBinding(): ActivitySelectModelBinding =
        ActivitySelectModelBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewPage.adapter = object : FragmentStateAdapter(this) {
            // Reads the list live, so the page count follows each replacement of its contents.
            override fun getItemCount(): Int = chatList.size

            override fun createFragment(position: Int): Fragment = chatList[position].let {
                ModelFragment.newInstance(it.pathModel, it.modelBgUrl, it.bot_model_uuid)
            }
        }
        binding.btnStartChat.setOnClickListener {
            // While the list is empty, or the current item is past its end, the tap does nothing.
            val bean = chatList.getOrNull(binding.viewPage.currentItem) ?: return@setOnClickListener
            // The chat route gets the whole bean plus its model path and model uuid as separate
            // extras.
            ARouter.getInstance().build("/mage/chat")
                .withParcelable("chatListBean", bean)
                .withString("path", bean.pathModel)
                .withString("modelUuid", bean.bot_model_uuid)
                .navigation()
        }
        apiService.getChatList().enqueueWithCallback {
            // Replaces rather than appends, so a repeated response leaves no duplicate pages.
            chatList.clear()
            chatList.addAll(it.data.list)
            binding.viewPage.adapter?.notifyDataSetChanged()
        }
    }
}
