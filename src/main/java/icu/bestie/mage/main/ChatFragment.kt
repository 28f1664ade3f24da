/*
 * Shows one chat conversation next to a Live2D character that a GLRenderer draws on a
 * GLSurfaceView. The selected chat uuid, chat bean and model index are kept in AppGlobal instead
 * of fields, so every read goes back to that store and the values outlive this fragment. The
 * "select_history" and "add_chat" events switch or start a chat. loadData then fetches pages of 10
 * messages into list, which mixes a "header" string, ChatListBean and ChatMessageBean entries for
 * ChatAdapter to render. sendMessage appends placeholder rows and reloads when the send call's
 * callback runs, and the lifecycle methods resume, pause and destroy the GL surface and
 * LAppDelegate.
 */
package icu.bestie.mage.main

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.drake.channel.receiveEvent
import com.github.lany92.keyboard.KeyboardWatcher
import com.github.lany92.keyboard.KeyboardWatcher.OnKeyboardListener
import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.bean.SendMessageRequest
import icu.bestie.mage.chat.adapter.ChatAdapter
import icu.bestie.mage.databinding.ActivityChatBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.live2d.full.GLRenderer
import icu.bestie.mage.live2d.full.LAppDelegate
import icu.bestie.mage.live2d.full.LAppLive2DManager
import icu.bestie.mage.main.adapter.ScrollBoundaryDeciderAdapter
import icu.bestie.mage.main.lazyViewPager.LazyFragmentPagerAdapter
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.SoftKeyboardUtil
import java.net.URL
import kotlin.concurrent.thread

class ChatFragment : BaseFragment<ActivityChatBinding>(),LazyFragmentPagerAdapter.Laziable{
    @JvmField
    var path:String = ""
    /**
     * Paging cursor sent to getChatInfoList. 0 means the first page, which also gets the "header"
     * row. It is replaced by nextStart after each response and reset to 0 by select_history.
     */
    private var start = 0
    /**
     * The adapter shares this list through setDataSource, so each change here needs a notify call
     * on the adapter.
     */
    val list = arrayListOf<Any>()
    private lateinit var adapter: ChatAdapter
    /**
     * Has no backing field: it reads and writes MODEL_INDEX in AppGlobal and gives 0 when nothing
     * is stored.
     */
    private var modelIndex:Int
        set(value) { AppGlobal.put(GlobalKeys.MODEL_INDEX,value) }
        get(){
            return AppGlobal.get<Int>(GlobalKeys.MODEL_INDEX) ?: 0
        }
    /**
     * "" means no chat is selected, and loadData then returns without a request.
     */
    private var selectChatUuid:String
        set(value) {AppGlobal.put(GlobalKeys.SELECT_CHAT_UUID,value) }
        get(){
            return AppGlobal.get<String>(GlobalKeys.SELECT_CHAT_UUID) ?: ""
        }
    /**
     * Can be null. loadData shows it as the only content row when a page comes back empty.
     */
    private var chatBean:ChatListBean?
        set(value) { AppGlobal.put(GlobalKeys.SELECT_CHAT_DATA,value) }
        get(){
            return AppGlobal.get<ChatListBean>(GlobalKeys.SELECT_CHAT_DATA)
        }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityChatBinding {
        return ActivityChatBinding.inflate(inflater,container,false)
    }

    lateinit var glRenderer:GLRenderer
    lateinit var glSurfaceView:GLSurfaceView
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selecting a history chat resets the cursor, stores the chat, switches the Live2D model
        // by bot name and reloads from the first page. A name that matches no branch leaves the
        // model and surface size unchanged, but the chat still loads.
        receiveEvent<ChatListBean>("select_history") { bean ->
            Log.e("alex","chatBean=>"+bean)
            start = 0
            chatBean = bean
            selectChatUuid = bean.uuid
            // Angel Sadoo maps to 0, Devil Sadoo to 1, Aura Sylvia to 2 and Nyx Sylvia to 3. Each
            // branch writes the same index to AppGlobal, the manager and the delegate's view, and
            // skips the view call when the view is null.
            when(bean.bot_model?.name){
                "Angel Sadoo"->{
                    modelIndex = 0
                    LAppLive2DManager.getInstance().currentModel = 0
                    LAppDelegate.getInstance().view?.changeModel(0)
                    // targetHeight holds the screen width and is applied as the width, while
                    // targetWidth holds the screen height. The branches offset the size by -2, 0,
                    // +1 on both axes, and -1 respectively.
                    val targetHeight: Int = ScreenUtils.getScreenWidth() //将要设置的宽度
                    val targetWidth: Int = ScreenUtils.getScreenHeight() -2 //将要设置的高度
                    val layoutParams = glSurfaceView.layoutParams
                    layoutParams.width = targetHeight
                    layoutParams.height = targetWidth
                    glSurfaceView.layoutParams = layoutParams
                }
                "Aura Sylvia"->{
                    modelIndex = 2
                    LAppLive2DManager.getInstance().currentModel = 2
                    LAppDelegate.getInstance().view?.changeModel(2)
                    val targetHeight: Int = ScreenUtils.getScreenWidth() //将要设置的宽度
                    val targetWidth: Int = ScreenUtils.getScreenHeight() //将要设置的高度
                    val layoutParams = glSurfaceView.layoutParams
                    layoutParams.width = targetHeight
                    layoutParams.height = targetWidth
                    glSurfaceView.layoutParams = layoutParams
                }
                "Nyx Sylvia"->{
                    modelIndex = 3
                    LAppLive2DManager.getInstance().currentModel = 3
                    LAppDelegate.getInstance().view?.changeModel(3)
                    val targetHeight: Int = ScreenUtils.getScreenWidth()+1 //将要设置的宽度
                    val targetWidth: Int = ScreenUtils.getScreenHeight()+1 //将要设置的高度
                    val layoutParams = glSurfaceView.layoutParams
                    layoutParams.width = targetHeight
                    layoutParams.height = targetWidth
                    glSurfaceView.layoutParams = layoutParams
                }
                "Devil Sadoo"->{
                    modelIndex = 1
                    LAppLive2DManager.getInstance().currentModel = 1
                    LAppDelegate.getInstance().view?.changeModel(1)
                    val targetHeight: Int = ScreenUtils.getScreenWidth() //将要设置的宽度
                    val targetWidth: Int = ScreenUtils.getScreenHeight() -1 //将要设置的高度
                    val layoutParams = glSurfaceView.layoutParams
                    layoutParams.width = targetHeight
                    layoutParams.height = targetWidth
                    glSurfaceView.layoutParams = layoutParams
                }
            }

            loadData()
        }
        // Starting a new chat replaces the list with only the new chat bean. The handler changes
        // neither selectChatUuid nor start.
        receiveEvent<ChatListBean>("add_chat") { bean ->
            chatBean = bean
            list.clear()
            list.add(bean)
            adapter.notifyDataSetChanged()
        }
        glSurfaceView = GLSurfaceView(requireContext())
        // The ES 2 context version must be set before setRenderer, and GLSurfaceView accepts
        // renderMode only after a renderer is set, so this order matters.
        glSurfaceView.setEGLContextClientVersion(2)
        glRenderer = GLRenderer()
        glSurfaceView.setRenderer(glRenderer)
        glSurfaceView.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        binding.liveLayout.addView(glSurfaceView)
        // After addView the surface has layout params from liveLayout that can be edited. Its
        // starting size is the screen width by the screen height minus 1, the same as the Devil
        // Sadoo branch.
        val targetHeight: Int = ScreenUtils.getScreenWidth() //将要设置的宽度
        val targetWidth: Int = ScreenUtils.getScreenHeight() -1 //将要设置的高度
        val layoutParams = glSurfaceView.layoutParams
        layoutParams.width = targetHeight
        layoutParams.height = targetWidth
        glSurfaceView.layoutParams = layoutParams
        // The adapter gets the uuid value current at creation. Clicking an item clears the list
        // and sends its text as a new message.
        adapter = ChatAdapter(requireContext(),selectChatUuid, itemClick = {
                list.clear()
                sendMessage(it)
            },
            itemWaitClick = {

            })
        adapter.setDataSource(list)
        binding.recycleView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recycleView.setAdapter(adapter)
        binding.recycleView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val totalItemCount = layoutManager.itemCount
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

// 检查是否到达最后一项
                val lastItemView = if (lastVisiblePosition == totalItemCount - 1) {
                    layoutManager.findViewByPosition(lastVisiblePosition)
                } else {
                    null
                }

// 计算并判断是否完全滚动到底部
                val isScrollToBottom = lastItemView?.let {
                    // The last item counts as fully shown when its bottom edge is within the
                    // RecyclerView's height.
                    it.bottom <= recyclerView.height
                } ?: false
                Log.e("dao==>","判断是否完全滚动到底部=>"+isScrollToBottom+"dy===>"+dy +"==lastVisiblePosition=>"+lastVisiblePosition)
                // At the very bottom every row except the last two fades to 0. For example, with 6
                // items, positions 0–3 animate to 0 over 200 ms and 4–5 are set to 1 at once. Only
                // attached holders change, because findViewHolderForAdapterPosition returns null
                // for the others.
                if (isScrollToBottom){
                    (0 until totalItemCount - 2).forEach { index ->
                        recyclerView.findViewHolderForAdapterPosition(index)?.itemView?.animate()?.alpha(0f)?.setDuration(200)?.start()
                    }
                    (totalItemCount - 2 until totalItemCount).forEach { index ->
                        recyclerView.findViewHolderForAdapterPosition(index)?.itemView?.alpha = 1f
                    }
                }else{
                    if (lastVisiblePosition == totalItemCount - 1){
                        // 除最后两项外淡化为0.6，最后两项保持不透明
                        (0 until totalItemCount - 2).forEach { index ->
                            val view = recyclerView.findViewHolderForAdapterPosition(index)?.itemView
                            // Only views resting at exactly 0 or 1 start the 0.6 fade. A view
                            // partway through an animation, or already at 0.6, is not restarted on
                            // every scroll callback.
                            if (view != null && (view.alpha == 0f || view.alpha == 1f)){
                                view.animate()?.alpha(0.6f)?.setDuration(200)?.start()
                            }

                        }
                        (totalItemCount - 2 until totalItemCount).forEach { index ->
                            recyclerView.findViewHolderForAdapterPosition(index)?.itemView?.alpha = 1f
                        }
                    }else{
                        (0 until totalItemCount).forEach { index ->
                            val view = recyclerView.findViewHolderForAdapterPosition(index)?.itemView
                            // Away from the end, rows faded to 0 or 0.6 become fully opaque again.
                            if (view != null && (view.alpha == 0f || view.alpha == 0.6f)){
                                view.alpha = 1f
                            }

                        }
                    }
                }
            }

        })
        binding.btnSend.setOnClickListener {
            val newChatText = binding.editChat.text.toString()
            // Empty text does nothing, but whitespace-only text is still sent.
            if (newChatText == ""){

            }else{
                sendMessage(newChatText)
                adapter.notifyDataSetChanged()
                // The input is cleared and the keyboard hidden only after the text has been read
                // and sent.
                binding.editChat.setText("")
                SoftKeyboardUtil.hideSoftKeyboard(requireActivity())
            }
        }
        binding.smartRefreshLayout.setEnableRefresh(false)//关闭刷新
        binding.smartRefreshLayout.setEnableAutoLoadMore(true)//执行自动加载
        binding.smartRefreshLayout.setEnableNestedScroll(false)
        binding.smartRefreshLayout.setEnableScrollContentWhenLoaded(true)
        // Flipping the layout vertically draws the load-more edge at the top, where older pages
        // are inserted.
        binding.smartRefreshLayout.getLayout().setScaleY(-1f);
        binding.smartRefreshLayout.setScrollBoundaryDecider(object : ScrollBoundaryDeciderAdapter() {
            // Load-more is allowed at the boundary the refresh check tests, which fits the flipped
            // layout.
            override fun canLoadMore(content: View): Boolean {
                //加载更多使用刷新的边界判断
                return super.canRefresh(content)
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // isRefresh false inserts the next page into the list instead of replacing it.
            loadData(false)
        }
        // Only the IME send action is consumed (returns true). Other actions return false so
        // default handling still runs.
        binding.editChat.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND){
                val newChatText = binding.editChat.text.toString()
                if (newChatText == ""){

                }else{
                    sendMessage(newChatText)
                    adapter.notifyDataSetChanged()
                    binding.editChat.setText("")
                    SoftKeyboardUtil.hideSoftKeyboard(requireActivity())
                }
                true
            }else{
                false
            }
        }

        KeyboardWatcher(requireActivity(), OnKeyboardListener { isShown, keyboardHeight ->
            if (isShown){
                // When the keyboard opens, the list jumps to its last row so the newest message
                // stays in view.
                binding.recycleView.scrollToPosition(list.size-1)
            }
        })
        // The first load uses any uuid still stored in AppGlobal from an earlier selection, and
        // does nothing when none is stored.
        loadData()
    }
    /**
     * On a new thread, reads the URL in 1024-byte chunks and writes each chunk to the track as-is
     * until read returns -1. The bytes must therefore already be in the track's 44.1 kHz mono
     * 16-bit PCM format. Any exception is only printed.
     */
    fun playWavFromUrl(wavUrl: String) {
        thread {
            try {
                val url = URL(wavUrl)
                val inputStream = url.openConnection().getInputStream()
                val buffer = ByteArray(1024)
                val audioTrack = createAudioTrack()
                audioTrack.play()

                var bytesRead: Int
                // also stores the read count in bytesRead before comparing it with -1, which marks
                // end of stream.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    audioTrack.write(buffer, 0, bytesRead)
                }

                inputStream.close()
                audioTrack.stop()
                audioTrack.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun createAudioTrack(): AudioTrack {
        val sampleRateInHz = 44100  // 采样率
        val channelConfig = AudioFormat.CHANNEL_OUT_MONO  // 单声道
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT  // 16 位 PCM 编码

        // getMinBufferSize gives the smallest buffer for these settings. MODE_STREAM lets write()
        // feed data while playback runs.
        val bufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
        return AudioTrack(
            AudioManager.STREAM_MUSIC,
            sampleRateInHz,
            channelConfig,
            audioFormat,
            bufferSize,
            AudioTrack.MODE_STREAM
        )
    }

    private fun sendMessage(message:String){
        // Two rows are added: the user's text, then an "AI" row showing "..." with isLoading set.
        // Both go away when the refresh in loadData clears the list.
        list.add(ChatMessageBean("",message,"","","","",0,"",""))
        list.add(ChatMessageBean("","...","","AI","","",0,"","",isLoading = true))
        adapter.notifyDataSetChanged()
        binding.recycleView.scrollToPosition(list.size-1)
        val sendMessageRequest = SendMessageRequest(selectChatUuid,message)
        // When the send callback runs, loadData refreshes with the current start value.
        apiService.sendMessage(sendMessageRequest).enqueueWithCallback {
            loadData()
        }
    }

    /**
     * isRefresh true replaces the list with the fetched page. false inserts an older page ahead of
     * the existing messages.
     */
    private fun loadData(isRefresh:Boolean = true) {
        if (selectChatUuid == ""){
            return
        }
        // Requests 10 items from start for the selected chat, with an empty last argument.
        apiService.getChatInfoList(start,10,selectChatUuid,"").enqueueWithCallback {
            if (isRefresh){
                list.clear()
            }
            Log.e("dao==>","it.data.list.isNotEmpty()==>"+it.data.list.isNotEmpty())
            if (it.data.list.isNotEmpty()){
                if (isRefresh){
                    // Items are added in reverse of server order, and a "header" goes first only
                    // when start is 0. For example, a page [a, b, c] becomes ["header", c, b, a],
                    // and the view scrolls to a.
                    list.addAll(it.data.list.asReversed())
                    if (start == 0){
                        list.add(0, "header")
                    }
                    adapter.notifyDataSetChanged()
                    binding.recycleView.scrollToPosition(list.size-1)
                }else {
                    // The page is inserted after the header if there is one. For example, page [d,
                    // e] added to ["header", c, b, a] gives ["header", e, d, c, b, a] and notifies
                    // 2 items inserted at 1.
                    val insertAt = if (list.firstOrNull() == "header") 1 else 0
                    list.addAll(insertAt, it.data.list.asReversed())
                    adapter.notifyItemRangeInserted(insertAt, it.data.list.size)
                }
            }else{
                // An empty page appends the chat bean when one is stored. After a refresh at start
                // 0 the list becomes ["header", bean].
                val bean = chatBean
                if (bean != null){
                    list.add(bean)
                }
                if (start == 0){
                    list.add(0, "header")
                }
                Log.e("dao==>","list==>"+list.size)
                adapter.notifyDataSetChanged()
                binding.recycleView.scrollToPosition(list.size-1)

            }
            // The cursor advances to the server's nextStart. When hasMore is false,
            // finishLoadMoreWithNoMoreData stops further load-more attempts.
            start = it.data.nextStart
            if (!it.data.hasMore){
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }else{
                binding.smartRefreshLayout.finishLoadMore()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Log.e("daoModelOneFragment==>","onResume")

    }
    override fun onResume() {
        super.onResume()
        Log.e("daoModelOneFragment==>","onResume")
        // The delegate is started with the activity before the GL surface resumes. onPause
        // reverses this: it pauses the surface, then pauses and stops the delegate.
        LAppDelegate.getInstance().onStart(requireActivity())
        glSurfaceView.onResume()
    }
    override fun onPause() {
        super.onPause()
        Log.e("daoModelOneFragment==>","onPause")
        glSurfaceView.onPause()
        LAppDelegate.getInstance().onPause()
        LAppDelegate.getInstance().onStop()
    }
    override fun onStop() {
        super.onStop()
        Log.e("daoModelOneFragment==>","onStop")
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.e("daoModelOneFragment==>","onDestroy")
        // The LAppDelegate instance is torn down together with the fragment.
        LAppDelegate.getInstance().onDestroy()
    }

    /**
     * Returns true when the touch is less than 100 px from the screen centre on both axes, and
     * false without a context. For example, on a 1080×2340 screen the centre is (540, 1170), so a
     * touch at (600, 1200) is 60 and 30 px away and counts.
     */
    private fun isCenterClicked(event: MotionEvent):Boolean{
        val displayMetrics = context?.resources?.displayMetrics
        if (displayMetrics == null) {
            return false
        }

        // 获取屏幕宽度和高度
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // 计算中心区域的边界
        val centerX = screenWidth / 2
        val centerY = screenHeight / 2
        val touchX = event.x
        val touchY = event.y

        // 判断点击位置是否在中心区域内
        val clickTolerance = 100 // 可以调整这个值以更改中心区域的大小
        val isXWithinRange = Math.abs(touchX - centerX) < clickTolerance
        val isYWithinRange = Math.abs(touchY - centerY) < clickTolerance

        return isXWithinRange && isYWithinRange
    }
}
