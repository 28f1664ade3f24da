/*
 * Shows a pager of chat models for a logged-in user and opens the chat screen for the one chosen.
 * loadData fetches the chat list and moves the last-used model to the front. It then fills the
 * page data and page fragments in step, and attaches a fresh ViewPager2 adapter. A second request
 * merges topic configs into the same bean objects. Arrow buttons, a HOME_SELECT_MODEL event and
 * page changes all move the pager. onPageSelected keeps the index, selected bean and title in step
 * and broadcasts the model uuid.
 */
package icu.bestie.mage.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.drake.channel.receiveEvent
import com.drake.channel.receiveTag
import com.drake.channel.sendEvent
import com.google.gson.reflect.TypeToken
import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.bean.ChatModelBean
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.databinding.FragmentSelectModelBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.selectModel.ModelFragment
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LanguageType
import icu.bestie.mage.utils.inTypeModelNameBold
import icu.bestie.mage.utils.mmkv

class SelectModelFragment : BaseFragment<FragmentSelectModelBinding>() {

    /**
     * Mirrors the pager's current page; the arrow buttons keep it within 0 to list.size - 1.
     */
    private var selectIndex = 0
    /**
     * fragmentList and list are filled together in loadData, so position i in each refers to the
     * same ChatListBean; the adapter reads fragmentList and onPageSelected reads list at the same
     * position.
     */
    private val fragmentList = ArrayList<ModelFragment>()
    private val pathList = ArrayList<String>()
    private var list = ArrayList<ChatModelBean>()
    internal var selectChatBean: ChatListBean? = null
    /**
     * Holds the very list object returned by the server, so after loadData it is in the reordered
     * order, and its indices match pager positions for HOME_SELECT_MODEL.
     */
    internal var chatList = ArrayList<ChatListBean>()

    // Reads from the memory store, then MMKV, then the registered data source
    private var modelIndex: Int
        get() {
            // A value found in MMKV is cached in the memory store so later reads skip JSON
            // decoding; a decode failure removes the key and returns 0 at once, without trying the
            // data source.
            val key = GlobalKeys.MODEL_INDEX
            AppGlobal.checkHasInit()
            var value: Any? = AppGlobal.mStore.getData(key.name)
            if (value == null) {
                try {
                    if (mmkv.containsKey(key.name)) {
                        value = GsonUtils.fromJson<Int>(mmkv.decodeString(key.name),
                            object : TypeToken<Int>() {}.type)
                        AppGlobal.mStore.addData(key.name, value!!)
                    }
                } catch (e: Exception) {
                    AppGlobal.remove(key)
                    return 0
                }
            }
            try {
                // The registered supplier is tried only when neither store had a value; its result
                // is written back through AppGlobal.put, and an exception from the call or the Int
                // cast removes the key and the getter falls back to 0.
                if (value == null && AppGlobal.mDataSource.containsKey(key.name)) {
                    val fromSource = (AppGlobal.mDataSource[key.name] as Function0<*>?)?.invoke()
                    if (fromSource != null) {
                        AppGlobal.put(key, fromSource)
                        value = fromSource as Int
                    }
                }
            } catch (e: Exception) {
                AppGlobal.remove(key)
            }
            return value as Int? ?: 0
        }
        set(value) {
            AppGlobal.put(GlobalKeys.MODEL_INDEX, value)
        }

    /**
     * Same layered lookup as modelIndex with an empty-string default; loadData uses it to pick the
     * model moved to the first page.
     */
    private var lastChatModelUuid: String
        get() {
            val key = GlobalKeys.LAST_CHAT_MODEL_UUID
            AppGlobal.checkHasInit()
            var value: Any? = AppGlobal.mStore.getData(key.name)
            if (value == null) {
                try {
                    if (mmkv.containsKey(key.name)) {
                        value = GsonUtils.fromJson<String>(mmkv.decodeString(key.name),
                            object : TypeToken<String>() {}.type)
                        AppGlobal.mStore.addData(key.name, value!!)
                    }
                } catch (e: Exception) {
                    AppGlobal.remove(key)
                    return ""
                }
            }
            try {
                if (value == null && AppGlobal.mDataSource.containsKey(key.name)) {
                    val fromSource = (AppGlobal.mDataSource[key.name] as Function0<*>?)?.invoke()
                    if (fromSource != null) {
                        AppGlobal.put(key, fromSource)
                        value = fromSource as String
                    }
                }
            } catch (e: Exception) {
                AppGlobal.remove(key)
            }
            return value as String? ?: ""
        }
        set(value) {
            AppGlobal.put(GlobalKeys.LAST_CHAT_MODEL_UUID, value)
        }

    /**
     * Same layered lookup with "system" as the default; onViewCreated compares it with the Arabic
     * language type to set the arrow orientation.
     */
    private var localLanguage: String
        get() {
            val key = GlobalKeys.LOCAL_LANGUAGE
            AppGlobal.checkHasInit()
            var value: Any? = AppGlobal.mStore.getData(key.name)
            if (value == null) {
                try {
                    if (mmkv.containsKey(key.name)) {
                        value = GsonUtils.fromJson<String>(mmkv.decodeString(key.name),
                            object : TypeToken<String>() {}.type)
                        AppGlobal.mStore.addData(key.name, value!!)
                    }
                } catch (e: Exception) {
                    AppGlobal.remove(key)
                    return "system"
                }
            }
            try {
                if (value == null && AppGlobal.mDataSource.containsKey(key.name)) {
                    val fromSource = (AppGlobal.mDataSource[key.name] as Function0<*>?)?.invoke()
                    if (fromSource != null) {
                        AppGlobal.put(key, fromSource)
                        value = fromSource as String
                    }
                }
            } catch (e: Exception) {
                AppGlobal.remove(key)
            }
            return value as String? ?: "system"
        }
        set(value) {
            AppGlobal.put(GlobalKeys.LOCAL_LANGUAGE, value)
        }

    override fun getViewBinding(inflater: LayoutInflater,
                                container: ViewGroup?): FragmentSelectModelBinding =
        FragmentSelectModelBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any of these four tags reloads the list, so finished initialization, login and chat
        // setting changes all rebuild the pages from the server.
        receiveTag(*arrayOf<String>("initialization_finish",
            "user_login_event",
            "chat_setting_change",
            "select_default_model")) {
            loadData()
        }
        // Jump to the page whose model uuid matches the received event
        receiveEvent<String>("HOME_SELECT_MODEL") { realEvent ->
            Log.e("dao", "HOME_SELECT_MODEL==>$realEvent")
            // With no matching uuid the index stays 0 and the pager shows the first page; with
            // several matches the last one wins, because the loop keeps overwriting index.
            var index = 0
            chatList.forEachIndexed { i: Int, bean: ChatListBean ->
                if (bean.bot_model_uuid == realEvent) {
                    index = i
                }
            }
            // Passing false jumps straight to the page without the scroll animation.
            binding.viewPager.setCurrentItem(index, false)
        }


        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) {
                // 当 positionOffset > 0.5f 时，表示用户更多地滑向了下一页（即更靠右的页面）
                val dominantPosition = if (positionOffset > 0.5f) position + 1 else position

                Log.d(
                    "ViewPager",
                    "Current dominant page: $dominantPosition"
                ) // 你可以根据这个 dominantPosition 来更新UI。
            }

            override fun onPageSelected(position: Int) {
                selectIndex = position
                // list has the same positions as the adapter's fragmentList, so list[position] is
                // the bean of the page now showing.
                selectChatBean = list[position].chatBean
                binding.tvName.text = list[position].chatBean.bot_model?.name?.uppercase()
                // The uuid is broadcast under the tag "select_model_uuid"; nothing is sent when
                // the bean or its uuid is null.
                selectChatBean?.bot_model_uuid?.sendEvent("select_model_uuid")
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // For Arabic the left arrow keeps its unrotated direction and the right arrow is turned
        // 180 degrees, the reverse of the other languages.
        if (localLanguage == LanguageType.Arabic.type) {
            binding.btnLeft.rotation = 360f
            binding.btnRight.rotation = 180f
        } else {
            binding.btnLeft.rotation = 180f
            binding.btnRight.rotation = 0f
        }


        binding.btnSend.setOnClickListener {
            // Passes the selected bean with its path and uuid; before any bean is selected, the
            // path and uuid go as empty strings.
            ARouter.getInstance().build("/mage/chat").withParcelable("chatListBean", selectChatBean)
                .withString("path", selectChatBean?.pathModel ?: "")
                .withString("modelUuid", selectChatBean?.bot_model_uuid ?: "").navigation()
        }
        binding.btnLeft.setOnClickListener {
            // Stops at the first page; the right button stops at list.size - 1 in the same way.
            if (selectIndex > 0) {
                selectIndex--
                binding.viewPager.setCurrentItem(selectIndex, false)
            }
        }
        binding.btnRight.setOnClickListener {
            if (selectIndex < list.size - 1) {
                selectIndex++
                binding.viewPager.setCurrentItem(selectIndex, false)
            }
        }
        binding.tvName.inTypeModelNameBold()

        // Loads once when the view is created; the tags registered above trigger later reloads.
        loadData()
    }

    private fun initViewPager() {

        // Keeps up to five pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 5
        // 禁用 ViewPager2 自身的用户滑动功能
        // 这样，手指滑动时，ViewPager2 根本不会响应，也就不会移动。
        binding.viewPager.isUserInputEnabled = false
        // A new adapter is set on every load so the pager rebuilds from the refilled fragmentList;
        // createFragment hands back the stored instances instead of building new ones.
        binding.viewPager.adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = fragmentList.size
                override fun createFragment(position: Int): Fragment = fragmentList[position]
            }
    }

    fun sendMessage() {

        ARouter.getInstance().build("/mage/chat")
            .withParcelable("chatListBean", selectChatBean)
            .withString("path", selectChatBean?.pathModel ?: "")
            .withString("modelUuid", selectChatBean?.bot_model_uuid ?: "")
            .navigation()
    }

    private fun loadData() {

        // When no user is logged in nothing is fetched, and the pager keeps whatever adapter it
        // already has.
        if (TIUserManager.isLogin()) {
            apiService.getChatList().enqueueWithCallback {
                // Both lists are cleared before refilling so they stay the same length and aligned
                // by position.
                list.clear()
                fragmentList.clear()
                chatList = it.data.list
                // Example: with uuids [a, b, c] and lastChatModelUuid b, index is 1 and b is moved
                // to the front, giving [b, a, c]; with no match, index is -1 and the order is
                // kept.
                val index = it.data.list.indexOfLast { bean ->
                    bean.bot_model_uuid == lastChatModelUuid
                }
                if (index != -1) {
                    val bean = it.data.list.get(index)
                    it.data.list.removeAt(index)
                    it.data.list.add(0, bean)
                }
                it.data.list.forEach { bean ->
                    list.add(ChatModelBean(
                        bean.videoModel,
                        bean.imageModel,
                        bean.imageDrawerModel,
                        bean
                    ))
                    fragmentList.add(ModelFragment.newInstance(bean.pathModel,
                        bean.modelBgUrl,
                        bean.bot_model_uuid))
                }
                // Page 0 is the starting page, so its bean, uuid event and title are set directly
                // here rather than waiting for a page change.
                if (it.data.list.isNotEmpty()) {
                    selectChatBean = it.data.list[0]
                    selectChatBean?.bot_model_uuid?.sendEvent("select_model_uuid")

                    binding.tvName.text = it.data.list[0].bot_model?.name?.uppercase()
                }
                // The beans are updated in place, so the ChatModelBean entries in list, which hold
                // the same bean objects, also see the merged topic config; each chat bean is
                // compared against every config by uuid.
                apiService.personalityConfigV3().enqueueWithCallback {
                    chatList.forEach { bean ->
                        val list1 = it.data.toList()
                        list1.forEach { configBean ->
                            if (configBean.uuid == bean.bot_model_uuid) {
                                bean.bot_model?.bot_model_topic_config = configBean.bot_model_topic_config
                            }
                        }

                    }
                    if (chatList.isNotEmpty()) {
                        // After the topic configs are merged, the selection follows the page
                        // that is showing.
                        selectChatBean = chatList.getOrNull(binding.viewPager.currentItem) ?: chatList[0]
                    }
                }
                // The adapter is attached right after the chat list arrives, without waiting for
                // the personality config request to finish.
                initViewPager()
            }
        }
    }
}
