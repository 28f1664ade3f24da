/*
 * Runs a chat screen that shows a Live2D character on a GLSurfaceView above a message list, with a
 * text, voice-note and image composer and entry points into voice and video calls. History is
 * paged from the server into the shared `list` that ChatAdapter renders. Sending a text or voice
 * message follows these steps: it appends a user bubble and a loading "AI" bubble, locks the
 * composer through updateUIState, and then either reloads history through loadData on success or
 * removes those two entries and shows a popup on a limit response code. Romance mode (isOpenNsfw)
 * changes which history the server returns, hides the call entries, and clears and reloads the
 * list through toggleNsfwMode. Two main-thread Handler countdowns drive the one-minute voice-note
 * recording and the remaining call time, while adapter and call-view callbacks start Live2D
 * motions. Event-bus tags trigger reloads and mode changes, and mHelper is built in onStart and
 * used by several click handlers and by onBackPressed.
 */
package icu.bestie.mage.chat

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drake.channel.receiveEvent
import com.drake.channel.receiveTag
import com.effective.android.panel.PanelSwitchHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.MediaUtils
import com.lxj.xpopup.XPopup
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.ChatLiveRoomBean
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.bean.ChatRoomBean
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.bean.ChatVideoRoomRequest
import icu.bestie.mage.bean.ClearScreenMessageRequest
import icu.bestie.mage.bean.DoLiveChatStartRequest
import icu.bestie.mage.bean.RelationshipOptionsBean
import icu.bestie.mage.bean.RetryUpdateChatRequest
import icu.bestie.mage.bean.SendMessageRequest
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.bean.sendOfflineMessageRequest
import icu.bestie.mage.chat.adapter.ChatAdapter
import icu.bestie.mage.chat.adapter.VoiceChatDecibelAdapter
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.common.permission.PermissionGroup
import icu.bestie.mage.common.permission.PermissionManager
import icu.bestie.mage.common.permission.RequestPermissionsCallback
import icu.bestie.mage.common.view.AudioRecorder.RecordManager
import icu.bestie.mage.databinding.ActivityChatBinding
import icu.bestie.mage.http.AXRetrofitCallback
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.live2d.LAppDefine
import icu.bestie.mage.live2d.newLive2d.Delegate
import icu.bestie.mage.live2d.newLive2d.MyGLRenderer
import icu.bestie.mage.main.dialog.AddingAmountPackPopup
import icu.bestie.mage.main.dialog.AdvancedAIEndedPopup
import icu.bestie.mage.main.dialog.ChangeRelationPopup
import icu.bestie.mage.main.dialog.ChatLimitsPopup
import icu.bestie.mage.main.dialog.PermissionDialog
import icu.bestie.mage.main.dialog.TipDialog
import icu.bestie.mage.main.dialog.VideoCallEndedDialog
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.AudioPlaybackUtil
import icu.bestie.mage.utils.ContextTools
import icu.bestie.mage.utils.GlideEngine
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LanguageType
import icu.bestie.mage.utils.MyStatusBarUtils
import icu.bestie.mage.utils.SoftKeyboardUtil
import icu.bestie.mage.utils.ToastUtils
import icu.bestie.mage.utils.getDp
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.getPictureSelectorStyle
import icu.bestie.mage.utils.inTypeFaceSong
import icu.bestie.mage.utils.isVisible
import icu.bestie.mage.utils.loadImage
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * Activity whose views come from ActivityChatBinding; chatListBean, path and modelUuid are public
 * fields that are read during onCreate, so they need their values before it runs.
 */
class ChatActivity : BaseActivity<ActivityChatBinding>() {

    companion object {
        /**
         * Minimum gap in milliseconds between two accepted send-button taps. Example: a tap 400 ms
         * after the last accepted one is dropped, while a tap at exactly 1000 ms or later goes
         * through, because only a difference below this value returns early.
         */
        private const val CLICK_INTERVAL = 1000L
        /**
         * Public audio parameters: one channel (mono), 1024 samples per call, 44100 Hz.
         */
        const val SAMPLE_NUM_OF_CHANNEL = 1
        const val SAMPLES_PER_CALL = 1024
        const val SAMPLE_RATE = 44100
    }

    /**
     * Assigned in initRecycleView during onCreate. The list-clearing tag handler,
     * checkLimitedChatContent, toggleNsfwMode and every send path call notify methods on it, so it
     * has to exist before any of them run.
     */
    internal lateinit var adapter: ChatAdapter
    /**
     * Current chat, never assigned inside this class. If it is null, initModelData stores nothing
     * and the adapter gets an empty uuid, and loadData then depends on whatever chat uuid
     * AppGlobal already holds.
     */
    @JvmField
    var chatListBean: ChatListBean? = null

    /**
     * Passed to renderer.plugModel in onCreate before the renderer is attached to the surface
     * view.
     */
    @JvmField
    var path: String = ""

    /**
     * Passed to the Live2D Delegate constructor in onCreate; the popups take the model uuid from
     * chatListBean's bot_model_uuid instead.
     */
    @JvmField
    var modelUuid: String = ""

    /**
     * Sent along with the chat uuid in the retry request from the adapter's retry click; it is
     * empty unless some other code sets it.
     */
    var errorMessageUuid = ""

    /** 渲染器 */
    lateinit var renderer: MyGLRenderer

    /** 显示器 */
    lateinit var glSurfaceView: GLSurfaceView

    /** 委托 */
    lateinit var delegate: icu.bestie.mage.live2d.newLive2d.Delegate
    /**
     * Filled by loadConfigData for this chat's bot model and null until that response arrives.
     * While it is null, enteringRomanceMode shows no relationship picker and the mode stays off.
     */
    private var relationshipOptions: ArrayList<RelationshipOptionsBean>? = null

    /**
     * Set by resetVoiceChat from the drag state at finger-up and read by the record-result
     * listener in startVoiceChat; only when it is true is the finished recording encoded and sent,
     * otherwise the file is just deleted.
     */
    private var needSendMessage = false  //是否需要上传（发送）语音消息

    /**
     * Rebuilt in every onStart. hookSystemBackByPanelSwitcher is called on it before opening
     * calls, the photo picker and voice sends, and onBackPressed uses its return value to decide
     * whether back was consumed.
     */
    private lateinit var mHelper: PanelSwitchHelper

    /** 聊天所需字段 ===================================================================*/
    var list = ArrayList<Any>()

    /**
     * Time of the last accepted send-button tap, compared against CLICK_INTERVAL; the IME send
     * action does not update it.
     */
    private var lastClickTime: Long = 0

    /*** 新增语音聊天 ===================================================================*/
    private var voiceChatDecibelAdapter: VoiceChatDecibelAdapter? = null
    /**
     * Left and right meters of the voice-note panel, each backed by one of the four-entry lists
     * below.
     */
    private var voiceChatDecibelRightAdapter: VoiceChatDecibelAdapter? = null

    /**
     * Bar heights between 0.1 and 1. New readings enter at the end of the left list and at the
     * start of the right list, so the two sides mirror each other around the mic.
     */
    private var voiceChatDecibelList = ArrayList<Float>()
    private var voiceChatDecibelRightList = ArrayList<Float>()
    /**
     * Views inside the voice-note panel, looked up with findViewById in onCreate rather than
     * through binding, hence nullable.
     */
    private var micImageView: AppCompatImageView? = null
    private var imageCloseVoice: AppCompatImageView? = null
    private var voiceTimeNewView: AppCompatTextView? = null
    private var tvHoldVoiceView: AppCompatTextView? = null
    /**
     * Raw X of the finger at ACTION_DOWN on the mic button.
     */
    private var initialTouchX: Float = 0f
    private var initialTvVoiceTimeTipX: Float = 0f
    private var initialX: Float = 0f

    //是否正在回答
    private var isAiResponding: Boolean = false

    /**
     * True while the finger is inside the centre band of the screen during a recording, and also
     * set by initVoiceTime when recording starts. Its value at finger-up becomes the send flag for
     * resetVoiceChat.
     */
    private var isDragging: Boolean = false

    // True while a finger is down on the mic button.
    private var isMicPressed: Boolean = false
    /**
     * Romance mode flag. Only toggleNsfwMode assigns it, and it also forwards the value to the
     * adapter and the Live2D manager; loadData and sendMessage read it to ask for or send
     * "not_safe" content.
     */
    private var isOpenNsfw = false

    //发送的图片链接
    private var imageMessageUrl = ""

    private var videoCallEndedDialog: VideoCallEndedDialog? = null

    /***
     * 本地语言
     * */
    private fun getLocalLanguage(): String {
        // Falls back to "system" when nothing is stored; only the four languages checked in
        // enteringRomanceMode change the page opened there.
        return AppGlobal.get<String>(GlobalKeys.LOCAL_LANGUAGE) ?: "system"
    }
    private fun setLocalLanguage(value: String) = AppGlobal.put(GlobalKeys.LOCAL_LANGUAGE, value)

    /**
     * Empty when unset; loadData then returns without a request, and the send requests carry an
     * empty chat uuid.
     */
    private fun getSelectChatUuid(): String{
        return AppGlobal.get<String>(GlobalKeys.SELECT_CHAT_UUID) ?: ""
    }
    /**
     * Written by initModelData from chatListBean.uuid; this is the uuid every load and send
     * request uses.
     */
    private fun setSelectChatUuid(value: String) = AppGlobal.put(GlobalKeys.SELECT_CHAT_UUID, value)


    /***
     * 判断是否开启语聊
     * */
    private fun getOpenLiveVoiceChat():String{
        // Feature flags are stored as strings and default to "0", so a missing key means off.
        return AppGlobal.get<String>(GlobalKeys.OPEN_LIVE_VOICE_CHAT) ?: "0"
    }
    private fun setOpenLiveVoiceChat(value: String) = AppGlobal.put(GlobalKeys.OPEN_LIVE_VOICE_CHAT, value)

    /**
     * Only the exact string "1" shows the beta call entry, both in onCreate and when
     * toggleNsfwMode leaves romance mode.
     */
    private fun getOpenLiveVoiceChatBeta():String{
        return AppGlobal.get<String>(GlobalKeys.OPEN_LIVE_VOICE_CHAT_BETA) ?: "0"
    }
    private fun setOpenLiveVoiceChatBeta(value: String) = AppGlobal.put(GlobalKeys.OPEN_LIVE_VOICE_CHAT_BETA, value)


    /***
     * 判断是否开启视频聊天
     * */
    private fun getOpenLiveVideoChatBeta():String{
        // Reads the OPEN_LIVE_VIDEO_CHAT key, the same key the setter below writes; only "1" shows
        // the video call entry.
        return AppGlobal.get<String>(GlobalKeys.OPEN_LIVE_VIDEO_CHAT) ?: "0"
    }
    private fun setOpenLiveVideoChatBeta(value: String) = AppGlobal.put(GlobalKeys.OPEN_LIVE_VIDEO_CHAT, value)


    /***
     * 记录最后一个 chat 的 model_uuid
     * */
    private fun getLastChatModelUuid(): String{
        return AppGlobal.get<String>(GlobalKeys.LAST_CHAT_MODEL_UUID) ?: ""
    }
    /**
     * Written with the bot model uuid after every successful text or voice send.
     */
    private fun setLastChatModelUuid(value: String) = AppGlobal.put(GlobalKeys.LAST_CHAT_MODEL_UUID, value)


    /***
     * 聊天详情
     * */
     fun getChatBean(): ChatListBean?{
        // Returns the chat stored by initModelData, or null if none was stored yet.
        return AppGlobal.get<ChatListBean>(GlobalKeys.SELECT_CHAT_DATA)
    }
    private fun setChatBean(value: ChatListBean) = AppGlobal.put(GlobalKeys.SELECT_CHAT_DATA, value)



    /**
     * Locks the composer while a reply is pending by disabling the text field, mic and add buttons
     * and dimming them to half opacity. The send buttons are not touched here; the on-screen one
     * is guarded by CLICK_INTERVAL instead. Every send path calls this with true before the
     * request and with false from each response handler.
     */
    private fun updateUIState(isResponding: Boolean) {
        isAiResponding = isResponding
        binding.editChat.isEnabled = !isResponding
        binding.editChat.alpha = if (isResponding) 0.5f else 1.0f

        binding.micBtn.isEnabled = !isResponding
        binding.micBtn.alpha = if (isResponding) 0.5f else 1.0f

        binding.addBtn.isEnabled = !isResponding
        binding.addBtn.alpha = if (isResponding) 0.5f else 1.0f
    }
    /** 聊天所需字段 ===================================================================*/

    override fun getViewBinding(): ActivityChatBinding {
        return ActivityChatBinding.inflate(layoutInflater)
    }

    override fun getImmersionTitleBarView(): View? {
        return binding.titleBar
    }

    /**
     * Created in onCreate and used by the call countdown to show the one-minute warning during
     * video calls.
     */
    private var tipDialog: TipDialog?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the display on for as long as this window is shown; it is set before
        // super.onCreate, so the flag is already on the window when the base class sets up the
        // content.
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        MyStatusBarUtils.setStatusBarDarkTheme(this, false)
        tipDialog = TipDialog(this@ChatActivity)
        // "chat_change" and "pay_response" both trigger a full reload from offset 0, which also
        // hides the waiting banner.
        receiveTag("chat_change") {
            loadData()
        }
        receiveTag("pay_response") {
            loadData()
        }
        //用户信息更新事件刷新信息
        receiveTag("user_info_updated_event") {
            // Re-evaluates the overdraft state whenever user info is reported as updated.
            checkLimitedChatContent()
        }

        //进入浪漫模式
        receiveTag("entering_romance_mode") {
            enteringRomanceMode()
        }

        //退出浪漫模式
        receiveTag("exit_romance_mode") {
            toggleNsfwMode(false)
        }

        // Empties the local list without a server call; the next loadData response fills it again.
        receiveTag("clear_chat_screen_layout") {
            list.clear()
            adapter.notifyDataSetChanged()
        }

        // Updates only the in-memory bean, which enteringRomanceMode reads when deciding whether
        // to ask for a relationship first.
        receiveEvent<String>("chat_relation_setting_change") { message ->
            chatListBean?.bot_relationship = message
        }

        // The back arrow leaves romance mode first when it is on; only when the mode is off does
        // it hide the keyboard and finish.
        binding.leftImage.setOnClickListener {
            if(isOpenNsfw){
                toggleNsfwMode(false)
            }else{
                SoftKeyboardUtil.hideSoftKeyboard(this@ChatActivity)
                this@ChatActivity.finish()
            }
        }

        // Navigation is posted 200 ms after the keyboard hide, on the bottom bar's message queue,
        // so the settings screen opens after the keyboard has been asked to close; it receives the
        // current chatListBean.
        binding.rightImage.setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(this@ChatActivity)
            binding.bottomActionContainer.postDelayed({
                ARouter.getInstance()
                    .build("/mage/chatSetting")
                    .withParcelable("chatListBean", chatListBean)
                    .navigation()
            }, 200)
        }
        binding.tvExitRomantic.setOnClickListener {
            toggleNsfwMode(false)
        }
        // Asks the server to clear this chat's "not_safe" messages; the button is visible only in
        // romance mode, and ChatActivityClearChatCallback handles the response.
        binding.tvClearChatScreen.setOnClickListener {
            apiService.clearScreenMessage(
                ClearScreenMessageRequest(chatListBean?.uuid?:"", "not_safe")
            ).enqueueWithCallback(ChatActivityClearChatCallback)
        }

        // The waiting banner is shown by the adapter's itemWaitClick while a reply is pending;
        // tapping it opens ChatLimitsPopup with the boolean argument true.
        binding.waitingContentLayout.setOnClickListener {
            XPopup.Builder(this@ChatActivity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .asCustom(
                    ChatLimitsPopup(this@ChatActivity,true, modelUuid = chatListBean?.bot_model_uuid?:"" )
                )
                .show()
        }

        // Live2D setup: the delegate is built with modelUuid, the renderer draws through it, and
        // plugModel receives path before the surface view gets the renderer.
        delegate = icu.bestie.mage.live2d.newLive2d.Delegate(this, modelUuid)
        renderer = MyGLRenderer(delegate)
        renderer.plugModel(path)

        // OpenGL ES 2.0 context with continuous rendering, so frames are drawn repeatedly rather
        // than only on requestRender.
        glSurfaceView = GLSurfaceView(this).apply {
            setEGLContextClientVersion(2) // 设置 OpenGL ES 版本为2.0
            setRenderer(renderer) // 设置渲染器
            setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY) // 设置渲染模式为持续渲染
        }
        binding.liveLayout.addView(glSurfaceView)
        binding.liveLayout.visibility = View.VISIBLE

        // Needs to run before initRecycleView and loadData, since it stores the chat uuid in
        // AppGlobal that loading and sending read.
        initModelData()


        binding.tvTime.inTypeFaceSong()
        binding.tvPro.inTypeFaceSong()
        binding.tvPro.setOnClickListener {
            ARouter.getInstance()
                .build("/mage/pricing")
                .navigation()
        }
        // The remaining-time label reacts only during a video call, opening the top-up popup with
        // a ChatActivityHangUpCallback bound to this activity; the popup is kept on dismiss.
        binding.tvTime.setOnClickListener {
            if(binding.videoChatView.isVisible){
                XPopup.Builder(this@ChatActivity)
                    .isDestroyOnDismiss(false)
                    .asCustom(
                        AddingAmountPackPopup(this@ChatActivity, ChatActivityHangUpCallback(this@ChatActivity))
                    )
                    .show()
            }
        }

        initRecycleView()

        // Accepts at most one tap per CLICK_INTERVAL. The text is captured now but sent 300 ms
        // later, after the keyboard hide, and the field is cleared only then. Text made only of
        // spaces still counts as non-empty.
        binding.btnSend.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < CLICK_INTERVAL) {
                return@setOnClickListener
            }
            lastClickTime = currentTime

            val edittext = binding.editChat.text.toString()
            if(edittext != ""){
                SoftKeyboardUtil.hideSoftKeyboard(this, arrayListOf(binding.editChat))
                Handler(Looper.getMainLooper()).postDelayed({
                    sendMessage(edittext)
                    binding.editChat.setText("")
                },300)
            }
        }

        // Pull-down refresh is disabled; history arrives only through loadData calls and the
        // load-more footer.
        binding.smartRefreshLayout.setEnableRefresh(false)//是否启用下拉刷新功能
        binding.smartRefreshLayout.setEnableAutoLoadMore(true)//是否在列表滚动到底部时自动加载更多
        binding.smartRefreshLayout.setEnableNestedScroll(false)//是否启用嵌套滚动
        binding.smartRefreshLayout.setEnableScrollContentWhenLoaded(true)//是否在加载完成时滚动
        // Flipping the refresh layout vertically puts its load-more edge at the visual top, so
        // reaching the top fetches the next page through loadData(false).
        binding.smartRefreshLayout.layout.scaleY = -1.0f
        // ChatActivityScrollDecider decides when the content counts as scrolled to the load-more
        // edge.
        binding.smartRefreshLayout.setScrollBoundaryDecider(ChatActivityScrollDecider())
        // Load-more keeps the current start offset instead of resetting it.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadData(false)
        }

        // Cancelling hides the preview and drops the uploaded URL, so the next send carries no
        // image.
        binding.sendImageCancel.setOnClickListener {
            sendImageCancel()
            imageMessageUrl = ""
        }

        // The overdraft banner, shown by checkLimitedChatContent, opens ChatLimitsPopup without
        // the boolean flag.
        binding.limitedChatContentLayout.setOnClickListener {
            XPopup.Builder(this@ChatActivity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .asCustom(
                    ChatLimitsPopup(this@ChatActivity, modelUuid = chatListBean?.bot_model_uuid?:"" )
                )
                .show()
        }




        // Needs to run before any call starts, since the call views report hang-up, motions and
        // remaining time only through these callbacks.
        setVoiceChatCallback()

        // Video call entry. Non-members get the limits popup and stop there. Members are asked for
        // storage, camera and microphone, and ChatVideoRoomPermissionCallback takes over from
        // there.
        val videoChatLayout = findViewById<ConstraintLayout>(R.id.video_chat_layout)
        videoChatLayout.setOnClickListener {
            if(!TIUserManager.isMember()){
                XPopup.Builder(this@ChatActivity)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(
                        ChatLimitsPopup(this@ChatActivity,true, modelUuid = chatListBean?.bot_model_uuid?:"" )
                    )
                    .show()
                return@setOnClickListener
            }
            // Called for its effect on the panel state; its boolean result is ignored here, unlike
            // in onBackPressed.
            mHelper.hookSystemBackByPanelSwitcher()
            // Storage is requested as STORAGE up to Android 12L (S_V2) and as STORAGE_NEW_13 from
            // Android 13 on; every permission request in this class uses the same split.
            PermissionManager.getInstance().request(
                arrayOf(
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        PermissionGroup.STORAGE
                    } else {
                        PermissionGroup.STORAGE_NEW_13
                    },
                    PermissionGroup.CAMERA,
                    PermissionGroup.RECORD_AUDIO,
                ),
                ChatVideoRoomPermissionCallback(this@ChatActivity))

        }
        /*************************************************************************************语聊****************************************************************************************************/
        voiceChatDecibelAdapter = VoiceChatDecibelAdapter(this)
        voiceChatDecibelRightAdapter = VoiceChatDecibelAdapter(this)

        // Starting meter shape: the left side rises from 0.2 to 0.5 and the right side falls from
        // 0.5 to 0.2. resetVoiceChat restores the same values after each recording.
        voiceChatDecibelList.addAll(arrayOf( 0.2f, 0.3f, 0.4f, 0.5f))
        voiceChatDecibelRightList.addAll(arrayOf( 0.5f, 0.4f, 0.3f, 0.2f))

        voiceChatDecibelAdapter?.setDataSource(voiceChatDecibelList)
        voiceChatDecibelRightAdapter?.setDataSource(voiceChatDecibelRightList)

        // These recycler views and the mic views belong to the voice-note panel and are found by
        // id rather than through binding.
        val recycleView = findViewById<RecyclerView>(R.id.recycle_view_left)
        val recycleViewRight = findViewById<RecyclerView>(R.id.recycle_view_right)
        recycleView.adapter = voiceChatDecibelAdapter
        recycleViewRight.adapter = voiceChatDecibelRightAdapter

        // Kept in fields because resetVoiceChat, initVoiceTime and the countdown update them
        // later.
        micImageView = findViewById(R.id.image_mic)
        imageCloseVoice = findViewById(R.id.image_close_voice)
        voiceTimeNewView = findViewById(R.id.voice_time_new)
        tvHoldVoiceView = findViewById(R.id.tv_hold_voice)

        val constraintLayoutImageMic = findViewById<ConstraintLayout>(R.id.image_mic_container)



        // 长按图片时触发的事件
        micImageView?.setOnLongClickListener {
            // A long press shows the pressed icon and only requests storage and microphone;
            // returning true consumes the long click. Recording starts later, from onGranted.
            micImageView?.setImageResource(R.drawable.icon_voice_press_new)
            PermissionManager.getInstance().request(
                arrayOf(
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        PermissionGroup.STORAGE
                    } else {
                        PermissionGroup.STORAGE_NEW_13
                    },
                    PermissionGroup.RECORD_AUDIO,
                ),
                object : RequestPermissionsCallback() {
                    // The press state is checked again because the finger may have lifted while
                    // the permission prompt was open; in that case nothing is recorded.
                    override fun onGranted() {
                        // Recording and its one-minute countdown start only from this callback,
                        // and only while the finger is still on the mic.
                        if (isMicPressed) {
                            startVoiceCountDown()
                        }
                    }

                    override fun onHasAlreadyGranted() {
                    }

                    // Shows PermissionDialog for the storage group, passing the denied permission
                    // list to ChatActivityOnCreateNoAuthorization.
                    override fun noAuthorization(needGrantingPermissions: ArrayList<String>) {
                        PermissionDialog(
                            this@ChatActivity, if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionGroup.STORAGE
                            } else {
                                PermissionGroup.STORAGE_NEW_13
                            }, false, ChatActivityOnCreateNoAuthorization(needGrantingPermissions)
                        ).show()
                    }
                })

            true
        }
        micImageView?.setOnClickListener {

        }

        // Returns false for every event, so the view's own long-press handling still receives the
        // stream; this listener only tracks press state and the cancel zone.
        micImageView?.setOnTouchListener { v, event ->
            val x = event.rawX

            when (event.action){
                // isDragging is passed before it is reset, so its value at release decides
                // sending. Example: released inside the centre band, resetVoiceChat(true) sends
                // the note; released outside, resetVoiceChat(false) discards it.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL-> {
                    // 手指抬起 -> 触发结束事件
                    isMicPressed = false
                    resetVoiceChat(  isDragging )
                    isDragging = false
                    imageCloseVoice?.setVisible(false)

                }
                // Finger-down only marks the press, shows the close button and stores the start X;
                // recording itself waits for the long press and permissions.
                MotionEvent.ACTION_DOWN -> {
                    isMicPressed = true
                    imageCloseVoice?.setVisible(true)
                    initialTouchX = event.rawX


                }
                // The keep zone spans getDp(62) on each side of the screen centre, open at both
                // ends. Example: on a 1080 px wide screen where getDp(62) is 186, X must lie
                // strictly between 354 and 726; outside it the UI switches to release-to-cancel.
                MotionEvent.ACTION_MOVE -> {
                    // 手指位于屏幕中间区域时继续录音，否则提示松开取消
                    if(x > (ScreenUtils.getScreenWidth()/2 - getDp(62)) &&
                        x < (ScreenUtils.getScreenWidth()/2 + getDp(62)) ){
                        isDragging = true
                        imageCloseVoice?.backgroundTintList = ContextCompat.getColorStateList(ContextTools.context, R.color.skin_background_normal_color_1)
                        imageCloseVoice?.imageTintList = ContextCompat.getColorStateList(ContextTools.context, R.color.skin_content_normal_color_1)
                        micImageView?.setImageResource(R.drawable.icon_voice_press_new)
                        tvHoldVoiceView?.text = getStringGeneral(R.string.str_hold_to_talk)
                        tvHoldVoiceView?.setVisible(false)
                        voiceTimeNewView?.setVisible(true)
                    }else{
                        // Haptic feedback fires once when the finger leaves the band, because
                        // isDragging is true only on the first move outside it.
                        if(isDragging){
                            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        }
                        isDragging = false
                        imageCloseVoice?.backgroundTintList = ContextCompat.getColorStateList(ContextTools.context, R.color.colorDelete)
                        imageCloseVoice?.imageTintList = ContextCompat.getColorStateList(ContextTools.context, R.color.skin_background_normal_color_1)
                        micImageView?.setImageResource(R.drawable.icon_voice_cancel)
                        tvHoldVoiceView?.text = getStringGeneral(R.string.str_release_to_cancel)
                        tvHoldVoiceView?.setVisible(true)
                        voiceTimeNewView?.setVisible(false)
                    }
                }
            }
            // Never consumes touches, as explained above.
            return@setOnTouchListener false
        }



        // Standard voice call entry; permissions and the server request are in startAudioChatCell.
        findViewById<LinearLayoutCompat>(R.id.make_a_call_layout).setOnClickListener {

            startAudioChatCell()
        }

        val makeACallBetaLayout = findViewById<ConstraintLayout>(R.id.make_a_call_beta_layout)
        // Beta voice call entry, using the audio-room request in startLiveAudioChatCell.
        makeACallBetaLayout.setOnClickListener {

            startLiveAudioChatCell()
        }
        // Initial visibility from the stored flags; toggleNsfwMode hides these entries in romance
        // mode and reapplies the flags when it ends.
        makeACallBetaLayout.setVisible(getOpenLiveVoiceChatBeta() == "1")

        videoChatLayout.setVisible(getOpenLiveVideoChatBeta() == "1")

        // Image entry, open only when the logged-in user's canUsedAIChatImage is exactly true; a
        // missing user or balance counts as not allowed and shows the limits popup.
        findViewById<LinearLayoutCompat>(R.id.send_image_bottom_layout).setOnClickListener {

            val loginUser = TIUserManager.getLoginUser()
            // `!= true` treats both false and null as denied.
            if(loginUser?.account_balance?.canUsedAIChatImage != true){
                XPopup.Builder(this@ChatActivity)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(
                        ChatLimitsPopup(this@ChatActivity,true, modelUuid = chatListBean?.bot_model_uuid?:"" )
                    )
                    .show()
                return@setOnClickListener
            }
            mHelper.hookSystemBackByPanelSwitcher()
            getPhoto()

        }


        setSendVoiceOnTouch()

        // The IME send action follows the same delayed send path as the button but without the
        // CLICK_INTERVAL throttle. It returns true to consume the action; any other action returns
        // false and is handled normally.
        binding.editChat.setOnEditorActionListener {v, actionId, event ->
            // 判断是否点击了键盘上的 发送 按钮
            return@setOnEditorActionListener   if (actionId == EditorInfo.IME_ACTION_SEND) {
                val edittext = binding.editChat.text.toString()
                if(edittext != ""){
                    SoftKeyboardUtil.hideSoftKeyboard(this, arrayListOf(binding.editChat))
                    Handler(Looper.getMainLooper()).postDelayed({
                        sendMessage(edittext)
                        binding.editChat.setText("")
                    },300)
                }
                true
            } else {
                false // 如果不是发送按钮，则不拦截事件，正常执行换行
            }
        }

        // 监听EditText的文本变化
        binding.editChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // With any text, including spaces, only the send button is shown; an empty field
            // brings back the mic and add buttons.
            override fun afterTextChanged(s: Editable?) {
                // 有输入内容时只显示发送按钮，否则显示语音和更多按钮
                if(s.toString().isNotEmpty()){
                    binding.micBtn.setVisible(false)
                    binding.addBtn.setVisible(false)
                    binding.btnSend.setVisible(true)
                }else{
                    binding.micBtn.setVisible(true)
                    binding.addBtn.setVisible(true)
                    binding.btnSend.setVisible(false)
                }
            }
        })

        // Startup order: history first, then the overdraft check, which also notifies the adapter,
        // then the relationship options for this bot.
        loadData()
        checkLimitedChatContent()
        loadConfigData()
    }

    /**
     * Index of the next character that showTextByLetter shows.
     */
    private var currentIndex = 0

    /**
     * Builds ChatAdapter with this chat's uuid, the current mode and the bean, and hands it the
     * same list instance this class changes, so every change here is followed by a notify call.
     * The adapter's callbacks lead back into retry, romance mode, restart-with-header sends, the
     * waiting banner and Live2D motions.
     */
    private fun initRecycleView(){
        adapter = ChatAdapter(this@ChatActivity,
            chatListBean?.uuid?: "",
            isOpenNsfw,
            chatListBean,
            itemRetryClick = {
                Loader.showLoading(this@ChatActivity)
                apiService.retryUpdateChat(RetryUpdateChatRequest(chatListBean?.uuid?:"", errorMessageUuid)).enqueueWithCallback(ChatActivityInitRecycleViewCallback(this@ChatActivity))
            },
            nsfwClick = {
                enteringRomanceMode()
            },
            itemClick = {
                list.clear()
                sendMessage(it,true)
            },
            itemWaitClick = {
                if(it == ""){
                    // An empty string means nothing is pending, so the banner is hidden and the
                    // composer shown. Any other value is formatted into the waiting text and
                    // replaces the composer until the next refresh or empty callback.
                    binding.waitingContentLayout.setVisible(false)
                    binding.bottomActionContainer.setVisible(true)
                }else{
                    binding.tvWaitingContent.text = ContextTools.context.getString(R.string.str_waiting_for_reply, it)
                    binding.waitingContentLayout.setVisible(true)
                    binding.bottomActionContainer.setVisible(false)
                }
            },
            itemVoiceClick = {
                val live2DModel = delegate.view.live2DManager.live2DModel
                if (it) {
                    // true plays motion index 0 of the Speak group at NORMAL priority; false plays
                    // index 0 of the IDLE group at FORCE priority.
                    live2DModel?.startMotion(
                        LAppDefine.MotionGroup.Speak.id,
                        0,
                        LAppDefine.Priority.NORMAL.priority
                    ) {}
                } else {
                    live2DModel?.startMotion(
                        LAppDefine.MotionGroup.IDLE.id,
                        0,
                        LAppDefine.Priority.FORCE.priority
                    ) {}
                }
            },
            itemExpressionClick = {
                val live2DModel = delegate.view.live2DManager.live2DModel
                live2DModel?.startMotion(
                    LAppDefine.MotionGroup.ToActionByKeyword.id,
                    it,
                    LAppDefine.Priority.NORMAL.priority
                ) {}
            }
        )
        // The adapter keeps this list reference, so clearing or appending to `list` changes what
        // it shows.
        adapter.setDataSource(list)
        val layoutManager = LinearLayoutManager(this)

        binding.recycleView.layoutManager = layoutManager
        binding.recycleView.adapter = adapter
        // The scroll listener reads `list` and the bound rows to fade older messages.
        addRecycleViewScrollListener()
    }

    /**
     * Decision order for entering romance mode. A user who turned the trigger off gets a plain
     * alert. A user without the age flag is sent to a web page. A locked user gets the limits
     * popup. Otherwise members are checked against bot_relationship and non-members against
     * bot_nsfw_relationship; a "friend" or empty relationship first needs a non-friend choice in
     * ChangeRelationPopup, and any other value calls toggleNsfwMode(true) directly.
     */
    private fun enteringRomanceMode(){
        /*******
         * 处理进入浪漫模式
         * */
        if(TIUserManager.getLoginUser()?.isClosedTriggerNsfw == true){
            AlertDialog.Builder(this)
                .setMessage(getStringGeneral( R.string.str_romantic_mode_disabled_hint ))
                .setPositiveButton(getStringGeneral( R.string.str_confirm )){ dialog,
                                                                              which ->
                    dialog.dismiss()
                }
                .show()
            return
        }

        // Only an exact true enters the in-app branches; false or a missing user opens the
        // localized settings page instead.
        if(TIUserManager.getLoginUser()?.isOpenAgeLimit == true) {
            //是否年龄验证触发

            if(TIUserManager.getLoginUser()?.isLockedNsfw == true){
                //是否需要锁定触发
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(
                        ChatLimitsPopup(this,true, modelUuid = chatListBean?.bot_model_uuid?:"" )
                    )
                    .show()
            }else{
                //没有锁定
                // 选择模式
                if(TIUserManager.isMember()){
                    //会员
                    //朋友关系或未设置关系时 需要提示用户选择关系
                    if(chatListBean?.bot_relationship == "friend" || chatListBean?.bot_relationship == ""){
                        //先选择关系，在进入浪漫模式
                        relationshipOptions?.forEach {
                            // Marks the current relationship so the picker opens on it; the option
                            // objects are the ones loadConfigData marked, so this overwrites those
                            // marks.
                            it.isSelected =  it.value == chatListBean?.bot_relationship

                        }
                        // When the options have not loaded, nothing is shown and the mode stays
                        // off.
                        relationshipOptions?.let {
                            XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(true)
                                .asCustom(
                                    ChangeRelationPopup(this,chatListBean,it,true) {
                                        // Choosing "friend" again only shows a toast. Any other
                                        // value is stored on the bean and turns the mode on, but
                                        // only in memory; nothing here sends it to the server.
                                        if(it != "friend" ){
                                            chatListBean?.bot_relationship = it
                                            toggleNsfwMode(true)
                                        }else{
                                            getStringGeneral(R.string.str_not_romantic_cannot_view).toast()
                                        }
                                    }
                                )
                                .show()
                        }

                    }else{
                        toggleNsfwMode(true)
                    }


                }else{
                    // Non-members are checked against bot_nsfw_relationship rather than
                    // bot_relationship, and their choice is stored there.
                    if(chatListBean?.bot_nsfw_relationship == "friend" || chatListBean?.bot_nsfw_relationship == ""){
                        //先选择关系，在进入浪漫模式
                        relationshipOptions?.forEach {

                            LogUtils.e( "dao","it.value==>${it.value}==bot_nsfw_relationship==>${chatListBean?.bot_nsfw_relationship}")
                            it.isSelected =  it.value == chatListBean?.bot_nsfw_relationship

                        }
                        // The same picker as the member branch; only the field that receives the
                        // choice differs.
                        relationshipOptions?.let {
                            XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(true)
                                .asCustom(
                                    ChangeRelationPopup(this,chatListBean,it,true) {
                                        if(it != "friend" ){
                                            chatListBean?.bot_nsfw_relationship = it
                                            toggleNsfwMode(true)
                                        }else{
                                            getStringGeneral(R.string.str_not_romantic_cannot_view).toast()
                                        }
                                    }
                                )
                                .show()
                        }
                    }else{
                        toggleNsfwMode(true)
                    }
                }
            }

        }else{

            // Starts from the default page and switches to a language-specific variant only for
            // Japanese, Simplified Chinese, Traditional Chinese and Arabic, then opens it with
            // ACTION_VIEW.
            var url  = "https://www.companion.example?setting=companion_Security_privacy"
            when(getLocalLanguage()){
                LanguageType.JAPANESE.type ->{
                    url = "https://www.companion.example/ja?setting=companion_Security_privacy"
                }
                LanguageType.CHINESE.type ->{
                    url = "https://www.companion.example/zh?setting=companion_Security_privacy"
                }
                LanguageType.TRADITIONAL_CHINESE.type ->{
                    url = "https://www.companion.example/zh-TW?setting=companion_Security_privacy"
                }
                LanguageType.Arabic.type ->{
                    url = "https://www.companion.example/ar?setting=companion_Security_privacy"
                }
            }
            val uri: Uri = Uri.parse(url)
            startActivity( Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Requests the personality config and keeps the relationship options of the entry whose
     * bot_model_uuid matches this chat.
     */
    private fun loadConfigData() {
        apiService.personalityConfigV3().enqueueWithCallback {
            // An empty response leaves relationshipOptions untouched.
            if(it.data.isNotEmpty()){
                for (item  in it.data){
                    // If several entries match, the last one wins; if none match, the field keeps
                    // its earlier value.
                    if(item.personality.bot_model_uuid == chatListBean?.bot_model_uuid){
                        relationshipOptions = item.relationship_options
                    }
                }

                // Every option is marked as not VIP-only, and only the option equal to
                // bot_relationship is selected.
                relationshipOptions?.forEach {
                    it.is_vip_can = false
                    if(it.value == chatListBean?.bot_relationship){
                        it.isSelected = true
                    }else{
                        it.isSelected = false
                    }
                }
            }
        }
    }

    /**
     * Connects both call views to this activity. Idle and speaking use index 0 of the IDLE and
     * Speak groups, listening plays keyword motion index 10 and thinking index 11. Hang-up
     * restores the normal chat layout, and onTimeLeft seeds remainingChatSeconds and restarts the
     * call countdown.
     */
    private fun setVoiceChatCallback(){
        binding.voiceChatView.setVoiceChatCallback(object : VoiceChatView.VoiceChatCallback {
            override fun onLimitExceeded() {
                // 处理语音聊天用时不足的情况

                XPopup.Builder(this@ChatActivity)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(
                        ChatLimitsPopup(this@ChatActivity,true, modelUuid = chatListBean?.bot_model_uuid?:"" )
                    )
                    .show()


            }

            // Restores the chat layout, stops the call countdown, leaves voice-chat mode in the
            // Live2D manager, reports a new surface size to the delegate and reloads history from
            // offset 0.
            override fun onHangUpMotion() {
                // 处理语音聊天挂断的情况
                binding.linearLayout.setVisible(true)
                binding.bottomActionContainer.setVisible(true)

                binding.voiceChatView.setVisible(false)

                binding.usuallyChatGroup.setVisible(true)
                binding.tvTime.setVisible(false)
                binding.tvPro.setVisible(false)
                stopChatCountDown()
                delegate.view.live2DManager.setVoiceChat(false)
                // The size passed is one pixel smaller than the screen on each side. Example: 1080
                // by 2400 becomes 1079 by 2399.
                val i = ScreenUtils.getScreenWidth() - 1
                val i1 = ScreenUtils.getScreenHeight() - 1
                delegate.onSurfaceChanged(i, i1)
                loadData()
            }

            // Idle and speaking use priorities Five and Four here, while the adapter's voice
            // callbacks use NORMAL and FORCE.
            override fun onStartIdleMotion() {
                // 处理未在说话的情况
                val live2DModel = delegate.view.live2DManager.live2DModel
                live2DModel?.startMotion(
                    LAppDefine.MotionGroup.IDLE.id,
                    0,
                    LAppDefine.Priority.Five.priority
                ) {}

            }

            override fun onStartSpeakingMotion() {
                // 处理正在说话的情况
                val live2DModel = delegate.view.live2DManager.live2DModel
                live2DModel?.startMotion(
                    LAppDefine.MotionGroup.Speak.id,
                    0,
                    LAppDefine.Priority.Four.priority
                ) {}
            }

            // Listening plays index 10 of the keyword group at NORMAL priority, and thinking plays
            // index 11 at FORCE.
            override fun onListenMotion() {
                // 处理正在聆听的情况
                val live2DModel = delegate.view.live2DManager.live2DModel
                live2DModel?.startMotion(
                    LAppDefine.MotionGroup.ToActionByKeyword.id,
                    10,
                    LAppDefine.Priority.NORMAL.priority
                ) {}

            }

            override fun onThinkMotion() {
                // 处理正在思考的情况
                val live2DModel = delegate.view.live2DManager.live2DModel
                live2DModel?.startMotion(
                    LAppDefine.MotionGroup.ToActionByKeyword.id,
                    11,
                    LAppDefine.Priority.FORCE.priority
                ) {}


            }

            // Each report overwrites remainingChatSeconds and restarts the countdown from it.
            // startVoiceChatCountDown removes any runnable already posted, so only one timer
            // ticks.
            override fun onTimeLeft(time: Int) {
                // 处理剩余时间
                remainingChatSeconds = time
                startVoiceChatCountDown()
            }

        })
        // The video view gets the same motion mapping; its hang-up also tells whether to show a
        // tip and whether the call was ended from the server side.
        binding.videoChatView.setVideoChatCallback(object : VideoChatView.VideoChatCallback {
            // Opens the top-up popup without a hang-up callback; the popup is kept on dismiss.
            override fun onLimitExceeded() {
                // 处理视频聊天用时不足的情况
                XPopup.Builder(this@ChatActivity)
                    .isDestroyOnDismiss(false)
                    .asCustom(
                        AddingAmountPackPopup(this@ChatActivity)
                    )
                    .show()
            }

            // Does the same as the voice hang-up, and also forces the idle motion at priority Five
            // before reloading.
            override fun onHangUpMotion(isShowTip:Boolean,backendExit:Boolean) {
                // 处理视频聊天挂断的情况
                binding.linearLayout.setVisible(true)
                binding.bottomActionContainer.setVisible(true)

                binding.videoChatView.setVisible(false)

                binding.usuallyChatGroup.setVisible(true)
                binding.tvTime.setVisible(false)
                binding.tvPro.setVisible(false)
                delegate.view.live2DManager.setVoiceChat(false)
                stopChatCountDown()
                val i = ScreenUtils.getScreenWidth() - 1
                val i1 = ScreenUtils.getScreenHeight() - 1
                delegate.onSurfaceChanged(i, i1)

                val live2DModel = delegate.view.live2DManager.live2DModel
                live2DModel?.startMotion(
                    LAppDefine.MotionGroup.IDLE.id,
                    0,
                    LAppDefine.Priority.Five.priority
                ) {}
                loadData()
                // VideoCallEndedDialog appears whenever the countdown reached 0 or below. With
                // time left, it appears only when backendExit is true and isShowTip is false.
                if(remainingChatSeconds <= 0){
                    XPopup.Builder(this@ChatActivity)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            VideoCallEndedDialog(this@ChatActivity)
                        )
                        .show()
                }else{
                    // Both conditions must hold; a user-initiated hang-up with time left shows
                    // nothing.
                    if(!isShowTip && backendExit){
                        XPopup.Builder(this@ChatActivity)
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                VideoCallEndedDialog(this@ChatActivity)
                            )
                            .show()
                    }
                }

            }

            override fun onStartIdleMotion() {
                // 处理未在说话的情况
                val live2DModel = delegate.view.live2DManager.live2DModel

                live2DModel?.startMotion(
                    LAppDefine.MotionGroup.IDLE.id,
                    0,
                    LAppDefine.Priority.Five.priority
                ) {}

            }

            override fun onStartSpeakingMotion() {
                // 处理正在说话的情况
                val live2DModel = delegate.view.live2DManager.live2DModel
                live2DModel?.startMotion(
                    LAppDefine.MotionGroup.Speak.id,
                    0,
                    LAppDefine.Priority.Four.priority
                ) {}
            }

            override fun onListenMotion() {
                // 处理正在聆听的情况
                LogUtils.e("dao==>videoChatView=>onListenMotion")
                val live2DModel = delegate.view.live2DManager.live2DModel
                live2DModel?.startMotion(
                    LAppDefine.MotionGroup.ToActionByKeyword.id,
                    10,
                    LAppDefine.Priority.NORMAL.priority
                ) {}
            }

            override fun onThinkMotion() {
                // 处理正在思考的情况
                val live2DModel = delegate.view.live2DManager.live2DModel
                live2DModel?.startMotion(
                    LAppDefine.MotionGroup.ToActionByKeyword.id,
                    11,
                    LAppDefine.Priority.FORCE.priority
                ) {}


            }

            // false selects the video behaviour of the countdown: it pushes each value to the
            // video view, warns at one minute and hangs up without a popup at zero.
            override fun onTimeLeft(time: Int) {
                // 处理剩余时间
                remainingChatSeconds = time
                startVoiceChatCountDown(false)
            }

        })
    }

    /**
     * Fades older messages while the list rests at its end. When the last row is fully visible,
     * only the last two rows stay opaque, or the last three when the final entry is the loading
     * bubble, and earlier bound rows get alpha 0. Example: with 10 items and a loading bubble
     * last, positions 0 to 6 are hidden and 7 to 9 shown.
     */
    private fun addRecycleViewScrollListener(){
        // 添加滚动监听器
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val itemCount = layoutManager.itemCount
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

                when {
                    // "Fully visible" means the last row's bottom edge is within the
                    // RecyclerView's height.
                    lastVisiblePosition == itemCount - 1 && layoutManager.findViewByPosition(
                        lastVisiblePosition
                    )?.let { it.bottom <= recyclerView.height } == true -> {
                        // 最后一个item完全可见
                        // 最后一条是加载中的消息时保留最后三条，否则保留最后两条
                        val lastItem = list[list.size-1]
                        val holdLast = if (lastItem is ChatMessageBean && lastItem.isLoading) 3 else 2

                        //隐藏其余条目
                        for (i in 0 until itemCount - (holdLast)) {
                            // findViewHolderForAdapterPosition returns null for rows that are not
                            // bound, so only rows currently laid out change alpha.
                            val holder: RecyclerView.ViewHolder? =  recyclerView.findViewHolderForAdapterPosition(i)
                            val itemView: View? = holder?.itemView

                            itemView?.alpha = 0f

                        }

                        //显示保留的最后几条
                        for (i in itemCount - (holdLast) until itemCount) {
                            val holder: RecyclerView.ViewHolder? =  recyclerView.findViewHolderForAdapterPosition(i)
                            val itemView: View? = holder?.itemView

                            itemView?.alpha = 1f

                        }
                    }
                    // Last row only partly visible: every bound row is made opaque again.
                    lastVisiblePosition == itemCount - 1 -> {
                        // 最后一个item可见 但是没有完全显示
                        //显示所有
                        for (i in 0 until itemCount - (2)) {
                            recyclerView.findViewHolderForAdapterPosition(i)?.itemView?.alpha = 1f
                        }

                        for (i in itemCount - (2) until itemCount) {
                            recyclerView.findViewHolderForAdapterPosition(i)?.itemView?.alpha = 1f
                        }
                    }
                    else -> {
                        Log.e("dao", "lastVisiblePosition==>$lastVisiblePosition")
                        Log.e("dao", "firstVisiblePosition==>$firstVisiblePosition")
                        // Away from the end, hidden rows are restored only when the first visible
                        // row is not position 0 and the scroll actually moved vertically.
                        if (firstVisiblePosition != 0 && dy != 0) {
                            for (i in 0 until itemCount) {
                                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                                holder?.itemView?.apply {
                                    if (alpha == 0f) {
                                        alpha = 1f
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Standard voice call: after storage and microphone are granted, shows the loader and posts a
     * live chat start for this chat's uuid, with StartAudioChatRoomCallback handling the response.
     */
    private fun startAudioChatCell() {
        mHelper.hookSystemBackByPanelSwitcher()
        PermissionManager.getInstance().request(
            arrayOf(
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    PermissionGroup.STORAGE
                } else {
                    PermissionGroup.STORAGE_NEW_13
                },
                PermissionGroup.RECORD_AUDIO,
            ),
            object : RequestPermissionsCallback() {
                // The request is sent only from onGranted; the callback for already-granted
                // permissions does nothing here.
                override fun onGranted() {
                    Loader.showLoading(this@ChatActivity)
                    apiService.liveChatStart(DoLiveChatStartRequest(chatListBean?.uuid?: ""))
                        .enqueue(StartAudioChatRoomCallback(this@ChatActivity))
                }

                override fun onHasAlreadyGranted() {
                }

                override fun noAuthorization(needGrantingPermissions: ArrayList<String>) {
                    PermissionDialog(
                        this@ChatActivity, if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionGroup.STORAGE
                        } else {
                            PermissionGroup.STORAGE_NEW_13
                        }, false, StartAudioChatNoAuthorizationAction(needGrantingPermissions)
                    ).show()
                }
            })
    }

    /**
     * Beta voice call: the same permission flow, but it starts an audio room with this chat's uuid
     * and the stored chat tone, handled by StartLiveAudioChatCallback.
     */
    private fun startLiveAudioChatCell() {
        mHelper.hookSystemBackByPanelSwitcher()
        PermissionManager.getInstance().request(
            arrayOf(
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    PermissionGroup.STORAGE
                } else {
                    PermissionGroup.STORAGE_NEW_13
                },
                PermissionGroup.RECORD_AUDIO,
            ),
            object : RequestPermissionsCallback() {
                override fun onGranted() {
                    Loader.showLoading(this@ChatActivity)
                    // The tone comes from AppGlobal and is an empty string when none is stored.
                    val chatTone = AppGlobal.get<String>(GlobalKeys.CHAT_TONE) ?: ""
                    apiService.startAudioRoom(ChatVideoRoomRequest(chatListBean?.uuid?: "", chatTone))
                        .enqueue(StartLiveAudioChatCallback(this@ChatActivity))
                }

                override fun onHasAlreadyGranted() {
                }

                override fun noAuthorization(needGrantingPermissions: ArrayList<String>) {
                    PermissionDialog(
                        this@ChatActivity, if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionGroup.STORAGE
                        } else {
                            PermissionGroup.STORAGE_NEW_13
                        }, false, StartLiveAudioChatNoAuthorizationAction(needGrantingPermissions)
                    ).show()
                }
            })
    }

    //检查是否需要处理 受限输入内容
    private fun checkLimitedChatContent(){
        // Without a logged-in user the layout stays as it is. Otherwise is_overdraft being exactly
        // true swaps the composer for the limited-content banner, and anything else shows the
        // composer.
        TIUserManager.getLoginUser()?.let {
            if(it.is_overdraft == true){
                //更新UI
                binding.limitedChatContentLayout.setVisible(true)
                binding.bottomActionContainer.setVisible(false)
            }else{
                //更新UI
                binding.limitedChatContentLayout.setVisible(false)
                binding.bottomActionContainer.setVisible(true)
            }
        }
        // The adapter is notified whether or not a user exists.
        adapter.notifyDataSetChanged()
    }



    /**
     * Returns the voice-note panel to idle: restores the texts, icon and tints, refills both
     * meters with their starting shape, cancels the one-minute countdown and stops the recorder.
     * Called at finger-up with the drag state, and by the countdown with true when a minute has
     * passed.
     */
    private fun resetVoiceChat(isNeedSendMessage:Boolean = false){
        tvHoldVoiceView?.text = getStringGeneral(R.string.str_hold_to_talk)

        voiceTimeNewView?.text = "01:00"
        // Stored before RecordManager.stop() below, so the record-result listener sees the send
        // decision for the recording being stopped.
        needSendMessage = isNeedSendMessage


        tvHoldVoiceView?.setVisible(true)
        voiceTimeNewView?.setVisible(false)

        micImageView?.setImageResource(R.drawable.icon_voice_new)

        imageCloseVoice?.backgroundTintList = ContextCompat.getColorStateList(ContextTools.context, R.color.skin_background_normal_color_1)
        imageCloseVoice?.imageTintList = ContextCompat.getColorStateList(ContextTools.context, R.color.skin_content_normal_color_1)

        voiceChatDecibelList.clear()
        voiceChatDecibelRightList.clear()
        voiceChatDecibelList.addAll(arrayOf( 0.2f, 0.3f, 0.4f, 0.5f))
        voiceChatDecibelRightList.addAll(arrayOf( 0.5f, 0.4f, 0.3f, 0.2f))
        voiceChatDecibelAdapter?.notifyDataSetChanged()
        voiceChatDecibelRightAdapter?.notifyDataSetChanged()
        stopVoiceCountDown()
        // Stopping the recorder is what delivers the file to the result listener set in
        // startVoiceChat.
        RecordManager.getInstance().stop()
    }

    /**
     * Resets the countdown to 60 seconds and shows the 01:00 timer in place of the hint.
     */
    private fun initVoiceTime(){
        remainingSeconds = 60
        voiceTimeNewView?.text = "01:00"
        // Marks the recording as kept from the start, so releasing without any move still sends
        // the note.
        isDragging = true
        tvHoldVoiceView?.setVisible(false)
        voiceTimeNewView?.setVisible(true)
        tvHoldVoiceView?.text = getStringGeneral(R.string.str_hold_to_talk)
    }

    /**
     * Main-thread handler for the voice-note countdown; the call countdown uses its own handler
     * below.
     */
    private val countDownHandler = Handler(Looper.getMainLooper())
    private var countDownRunnable: Runnable? = null
    /**
     * Seconds left in the current voice note; initVoiceTime sets it back to 60.
     */
    private var remainingSeconds = 60  // 初始倒计时秒数

    /**
     * Starts recording and posts a runnable that ticks once per second on the main thread.
     * Example: the first run is posted at once and shows 00:59, and 59 seconds later the display
     * reads 00:00. The run after that finds 0 and calls resetVoiceChat(true), which sends the
     * note, so a note ends after about 60 seconds.
     */
    fun startVoiceCountDown() {

        initVoiceTime()
        startVoiceChat()
        countDownRunnable = object : Runnable {
            override fun run() {
                // Minutes and seconds come from integer division and remainder by 60. Example: 45
                // becomes 00:45.
                if (remainingSeconds > 0) {
                    remainingSeconds--  // 每次调用倒计时数字减1
                    val minutes = remainingSeconds / 60
                    val seconds = remainingSeconds % 60
                    voiceTimeNewView?.apply {
                        text = String.format("%02d:%02d", minutes, seconds)  // 更新显示
                    }

                    countDownHandler.postDelayed(this, 1000)  // 每隔1秒调用一次
                } else {
                    resetVoiceChat(true)

                }
            }
        }
        countDownHandler.post(countDownRunnable!!)
    }
    /**
     * Seconds left in the current call. onTimeLeft sets it, the countdown decrements it, and the
     * video hang-up reads it to decide on VideoCallEndedDialog.
     */
    internal var remainingChatSeconds = 60
    private var countDownChatRunnable: Runnable? = null
    private val countDownChatHandler = Handler(Looper.getMainLooper())
    /**
     * Runs the call countdown on tvTime. Each second it decrements remainingChatSeconds and shows
     * it as hours:minutes:seconds after the localized label. Example: 3725 becomes 3724, shown as
     * 01:02:04. A runnable already posted is removed first. At 0, a voice call is hung up and the
     * limits popup shown, while a video call is only hung up.
     */
    fun startVoiceChatCountDown(isVoiceChat:Boolean = true) {
        // A running countdown is cancelled before the new runnable is posted, so repeated
        // onTimeLeft reports never stack timers.
        if(countDownChatRunnable != null){
            countDownChatHandler.removeCallbacks(countDownChatRunnable!!)
            countDownChatRunnable = null
            countDownChatRunnable = object : Runnable {
                override fun run() {
                    if (remainingChatSeconds > 0) {
                        remainingChatSeconds--  // 每次调用倒计时数字减1
                        val hours = remainingChatSeconds / 3600
                        val minutes = (remainingChatSeconds % 3600) / 60
                        val seconds = remainingChatSeconds % 60
                        // At 60 seconds or less, both the text and its compound drawable switch to
                        // the delete colour; above that they use the countdown colour.
                        if(remainingChatSeconds <= 60){
                            binding.tvTime.setTextColor(ContextCompat.getColor(this@ChatActivity, R.color.colorDelete))
                            //设置
                            TextViewCompat.setCompoundDrawableTintList(
                                binding.tvTime,
                                ContextCompat.getColorStateList(this@ChatActivity, R.color.colorDelete)
                            )
                        }else{
                            binding.tvTime.setTextColor(ContextCompat.getColor(this@ChatActivity, R.color.countdown_message))
                            //设置
                            TextViewCompat.setCompoundDrawableTintList(
                                binding.tvTime,
                                ContextCompat.getColorStateList(this@ChatActivity, R.color.countdown_message)
                            )
                        }
                        binding.tvTime.text = String.format(getStringGeneral(R.string.str_remaining_time) + ": %02d:%02d:%02d", hours, minutes, seconds)

                        countDownChatHandler.postDelayed(this, 1000)  // 每隔1秒调用一次

                        // For video calls each value is also pushed to the video view, and the
                        // one-minute tip shows on any tick that lands exactly on 60.
                        if (!isVoiceChat){
                            // 提示当前视频聊天剩余一分钟结束
                            binding.videoChatView.setRemainingTime(remainingChatSeconds)
                            if(remainingChatSeconds == 60){
                                tipDialog?.show(getStringGeneral(R.string.str_video_call_remaining_one_minute))
                            }
                        }

                    } else {
                        // Zero seconds left: a voice call hangs up and shows the limits popup,
                        // while a video call only hangs up and its hang-up callback decides on the
                        // ended dialog.
                        if(isVoiceChat){
                            binding.voiceChatView.hangUpChat()
                            XPopup.Builder(this@ChatActivity)
                                .isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(true)
                                .asCustom(
                                    ChatLimitsPopup(this@ChatActivity,true, modelUuid = chatListBean?.bot_model_uuid?:"" )
                                )
                                .show()
                        }else{
                            binding.videoChatView.hangUpChat() // 处理视频聊天时用时不足的情况
                        }

                    }
                }
            }
            countDownChatHandler.post(countDownChatRunnable!!)
        }else{
            // Same ticking logic as the branch above, used when no countdown is running yet.
            countDownChatRunnable = object : Runnable {
                override fun run() {
                    if (remainingChatSeconds > 0) {
                        remainingChatSeconds--  // 每次调用倒计时数字减1
                        val hours = remainingChatSeconds / 3600
                        val minutes = (remainingChatSeconds % 3600) / 60
                        val seconds = remainingChatSeconds % 60
                        if(remainingChatSeconds <= 60){
                            binding.tvTime.setTextColor(ContextCompat.getColor(this@ChatActivity, R.color.colorDelete))
                            //设置
                            TextViewCompat.setCompoundDrawableTintList(
                                binding.tvTime,
                                ContextCompat.getColorStateList(this@ChatActivity, R.color.colorDelete)
                            )


                        }else{
                            binding.tvTime.setTextColor(ContextCompat.getColor(this@ChatActivity, R.color.countdown_message))
                            //设置

                            TextViewCompat.setCompoundDrawableTintList(
                                binding.tvTime,
                                ContextCompat.getColorStateList(this@ChatActivity, R.color.countdown_message)
                            )
                        }
                        binding.tvTime.text = String.format(getStringGeneral(R.string.str_remaining_time) + ": %02d:%02d:%02d", hours, minutes, seconds)

                        countDownChatHandler.postDelayed(this, 1000)  // 每隔1秒调用一次
                        if (!isVoiceChat){
                            // 提示当前视频聊天剩余一分钟结束
                            binding.videoChatView.setRemainingTime(remainingChatSeconds)
                            if(remainingChatSeconds == 60){
                                tipDialog?.show(getStringGeneral(R.string.str_video_call_remaining_one_minute))
                            }

                        }

                    } else {
                        if(isVoiceChat){
                            binding.voiceChatView.hangUpChat()

                            XPopup.Builder(this@ChatActivity)
                                .isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(true)
                                .asCustom(
                                    ChatLimitsPopup(this@ChatActivity,true, modelUuid = chatListBean?.bot_model_uuid?:"" )
                                )
                                .show()
                        }else{
                            binding.videoChatView.hangUpChat() // 处理视频聊天时用时不足的情况
                        }

                    }
                }
            }
            countDownChatHandler.post(countDownChatRunnable!!)
        }

    }
    /**
     * Removes the pending tick and clears the field; it does nothing when no countdown is running.
     */
    private fun stopVoiceCountDown(){
        countDownRunnable?.let { countDownHandler.removeCallbacks(it) }
        countDownRunnable = null
    }
    /**
     * Clearing the field means the next startVoiceChatCountDown takes its branch for no running
     * timer.
     */
    private fun stopChatCountDown(){
        countDownChatRunnable?.let { countDownChatHandler.removeCallbacks(it) }
        countDownChatRunnable = null
    }

    /**
     * Hides only the preview views; callers clear imageMessageUrl themselves where they need to.
     */
    private fun sendImageCancel(){

        binding.sendImageLayout.setVisible(false)
        binding.sendImageView.loadImage(null)
        binding.sendImageCancel.setVisible(false)
    }
    /**
     * Records into the app-specific Podcasts directory from getExternalFilesDir, then installs a
     * level listener for the meters and a result listener that sends or discards the file.
     */
    private fun startVoiceChat(){
        val recordDir = "${getExternalFilesDir(Environment.DIRECTORY_PODCASTS)}"
        RecordManager.getInstance().changeRecordDir(recordDir)

        RecordManager.getInstance().start()
        // Each decibel value is divided by 65 and clamped: 1 or above becomes 1, and 0.3 or below
        // becomes 0.1. Example: 52 gives 0.8, while 13 gives 0.2, which becomes 0.1.
        RecordManager.getInstance().setRecordSoundSizeListener { decibel ->
            // 将音量压缩为波纹高度比例
            var voiceTime =  decibel / 65f
            Log.d("dao","声音大小: $decibel==voiceTime=>$voiceTime")
            // The low clamp maps every quiet reading to the same short bar.
            if(voiceTime >= 1f){
                voiceTime = 1f
            }else if(voiceTime <= 0.3f){
                voiceTime = 0.1f
            }
            // Drops the oldest bar and appends the new one, so the left list always keeps four
            // entries.
            voiceChatDecibelList.removeAt(0)
            voiceChatDecibelList.add(voiceTime)
            voiceChatDecibelAdapter?.notifyDataSetChanged()

            // The right list drops its last entry and takes the new value at the front, which
            // mirrors the left side.
            voiceChatDecibelRightList.removeAt(voiceChatDecibelRightList.size-1 )
            voiceChatDecibelRightList.add(0, voiceTime)
            voiceChatDecibelRightAdapter?.notifyDataSetChanged()
        }
        // Runs when the recorder delivers a file. Missing or absent files are ignored.
        RecordManager.getInstance().setRecordResultListener { recordingFile ->
            if(recordingFile != null && recordingFile.exists()){
                // When sending, the whole file is read into Base64 and its length is measured with
                // MediaPlayer in whole seconds. Example: a 4.7 s clip gives "4".
                if(needSendMessage){
                    val bytes: ByteArray = recordingFile.readBytes()
                    val base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
                    // 打印结果
                    Log.d("dao","recordingFilefile.exists() bytes.size ==>${bytes.size}")
                    // The player is used only to read the duration and is released right away.
                    val mediaPlayer = MediaPlayer()
                    mediaPlayer.setDataSource(recordingFile.absolutePath)
                    mediaPlayer.prepare()
                    val duration = (mediaPlayer.duration / 1000)
                    mediaPlayer.release()
                    sendVoiceMessage(base64, duration.toString())
                }
                // The file is deleted whether or not it was sent.
                recordingFile.delete()
            }
        }
    }



    /**
     * Resets paging to 0 and publishes the bean and its uuid to AppGlobal, from which getChatBean
     * and getSelectChatUuid read later; nothing happens when chatListBean is null.
     */
    private fun initModelData() {
        chatListBean?.let {
            start = 0
            setChatBean(it)
            setSelectChatUuid(it.uuid)
        }
    }

    //发消息
    private fun sendMessage(message: String,isInit:Boolean = false) {
        // Optimistic send: the composer is locked, then a user bubble carrying the pending image
        // URL and a loading "AI" bubble are appended. The itemClick path clears the list before
        // calling with isInit true, so the "header" entry lands at index 0 of an empty list.
        updateUIState(true)
        if(isInit){
            // "header" is a plain String entry in the list of mixed types.
            list.add(0, "header")
        }
        list.add(ChatMessageBean(
            "", message, "", "", "", "", 0, "", "",
            file_url = imageMessageUrl
        ))
        list.add(ChatMessageBean(
            "", "...", "", "AI", "", "", 0, "", "", true
        ))
        if(imageMessageUrl.isNotEmpty()){
            sendImageCancel()
        }
        adapter.notifyDataSetChanged()
        // Posted 100 ms later so the scroll runs after the notify above.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.recycleView.scrollToPosition(list.size-1)
        },100)

        // The image URL is read and cleared at send time, so it goes out with this send only.
        val sentImageUrl = imageMessageUrl
        imageMessageUrl = ""
        // Sent to the uuid stored in AppGlobal, with is_nsfw reflecting the current mode.
        apiService.sendMessage(SendMessageRequest(chat_uuid = getSelectChatUuid(), content =  message, file_url = sentImageUrl, is_nsfw = isOpenNsfw))
            .enqueue(object : AXRetrofitCallback<TIResponse<Any>>() {
                // Refreshes user info only when an image was attached, then unlocks the composer,
                // records the bot model and reloads from offset 0. The reload replaces the
                // optimistic bubbles with server data.
                override fun onRspCode2000(rsp: TIResponse<Any>) {
                    if(sentImageUrl.isNotEmpty()){
                        TIUserManager.refreshUserInfo()
                    }

                    imageMessageUrl = ""

                    updateUIState(false)
                    setLastChatModelUuid(chatListBean?.bot_model_uuid?:"")
                    loadData()
                }
                // Also unlocks the composer from onExecuted, besides the code handlers.
                override fun onExecuted(call: Call<TIResponse<Any>>) {
                    super.onExecuted(call)
                    updateUIState(false)
                }
                // A limit response removes the last two entries, first the loading bubble and then
                // the user bubble appended by this send, before showing ChatLimitsPopup.
                override fun onRspCode40102(rsp: TIResponse<Any>) {
                    super.onRspCode40102(rsp)
                    list.removeAt(list.size - 1)
                    list.removeAt(list.size - 1)
                    adapter.notifyDataSetChanged()
                    updateUIState(false)
                    /**********
                    弹出升级引导弹窗 普通聊天无充值
                     **********/
                    XPopup.Builder(this@ChatActivity)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(
                            ChatLimitsPopup(this@ChatActivity, modelUuid = chatListBean?.bot_model_uuid?:"" )
                        )
                        .show()
                }

                // 聊天余额用完
                override fun onRspCode40106(rsp: TIResponse<Any>) {
                    super.onRspCode40106(rsp)
                    list.removeAt(list.size - 1)
                    list.removeAt(list.size - 1)
                    adapter.notifyDataSetChanged()
                    updateUIState(false)
                    /**********
                    弹出升级引导弹窗 vip聊天亦有充值
                     **********/

                    XPopup.Builder(this@ChatActivity)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(
                            ChatLimitsPopup(this@ChatActivity,true, modelUuid = chatListBean?.bot_model_uuid?:"" )
                        )
                        .show()
                }

                // 浪漫聊天用完
                override fun onRspCode40212(rsp: TIResponse<Any>) {
                    // Romance quota used up: after the popup it refreshes user info and leaves
                    // romance mode, which clears and reloads the list in the normal history.
                    super.onRspCode40212(rsp)
                    list.removeAt(list.size - 1)
                    list.removeAt(list.size - 1)
                    adapter.notifyDataSetChanged()
                    updateUIState(false)
                    // 弹出升级引导弹窗 浪漫聊天限制
                    XPopup.Builder(this@ChatActivity)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(
                            ChatLimitsPopup(this@ChatActivity, modelUuid = chatListBean?.bot_model_uuid?:"" )
                        )
                        .show()
                    TIUserManager.refreshUserInfo()
                    toggleNsfwMode(false)
                }

                // Advanced AI limit: removes the two bubbles, refreshes user info and shows
                // AdvancedAIEndedPopup for this bot model.
                override fun onRspCode40107(rsp: TIResponse<Any>) {
                    super.onRspCode40107(rsp)
                    list.removeAt(list.size - 1)
                    list.removeAt(list.size - 1)
                    adapter.notifyDataSetChanged()
                    updateUIState(false)
                    TIUserManager.refreshUserInfo()
                    // 进阶AI用完，超过充值限制
                    XPopup.Builder(this@ChatActivity)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(
                            AdvancedAIEndedPopup(this@ChatActivity, chatListBean?.bot_model_uuid?:"")
                        )
                        .show()
                }
            })
    }

    //发语音消息
    private fun sendVoiceMessage(content: String,voiceDuration:String) {
        // Voice version of sendMessage. It appends an "audio_offline" bubble that carries only the
        // duration, plus a loading bubble, then posts the Base64 audio with an empty result.
        updateUIState(true)
        mHelper.hookSystemBackByPanelSwitcher()
        list.add(ChatMessageBean(
            "", "", "", "", "", "", 0, "", "",
            chat_type = "audio_offline",
            file_url = "",
            voiceTimeRight = voiceDuration
        ))
        list.add(ChatMessageBean(
            "", "...", "", "AI", "", "", 0, "", "", true
        ))
        // A pending image preview is hidden here, but imageMessageUrl is kept, so the image goes
        // out with the next text send.
        if(imageMessageUrl.isNotEmpty()){
            sendImageCancel()
        }
        adapter.notifyDataSetChanged()
        Log.e("dao", "=>adapter.notifyDataSetChanged()")
        Handler(Looper.getMainLooper()).postDelayed({
            binding.recycleView.scrollToPosition(list.size-1)
        },100)

        // Uses the same chat uuid as text sends.
        apiService.sendOfflineMessage(sendOfflineMessageRequest(getSelectChatUuid(), content, result = ""))
            .enqueue(object : AXRetrofitCallback<TIResponse<Any>>() {
                // Every response path clears needSendMessage and unlocks the composer.
                override fun onRspCode2000(rsp: TIResponse<Any>) {
                    needSendMessage = false
                    updateUIState(false)
                    setLastChatModelUuid(chatListBean?.bot_model_uuid?:"")
                    loadData()
                }

                override fun onExecuted(call: Call<TIResponse<Any>>) {
                    super.onExecuted(call)
                    needSendMessage = false
                    updateUIState(false)
                }

                override fun onRspCode40102(rsp: TIResponse<Any>) {
                    super.onRspCode40102(rsp)
                    list.removeAt(list.size - 1)
                    list.removeAt(list.size - 1)
                    adapter.notifyDataSetChanged()
                    updateUIState(false)
                    /**********
                    弹出升级引导弹窗 普通聊天无充值
                     **********/
                    XPopup.Builder(this@ChatActivity)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(
                            ChatLimitsPopup(this@ChatActivity, modelUuid = chatListBean?.bot_model_uuid?:"" )
                        )
                        .show()
                }

                // 聊天余额用完
                override fun onRspCode40106(rsp: TIResponse<Any>) {
                    super.onRspCode40106(rsp)
                    list.removeAt(list.size - 1)
                    list.removeAt(list.size - 1)
                    adapter.notifyDataSetChanged()
                    updateUIState(false)
                    /**********
                    弹出升级引导弹窗
                     **********/
                    XPopup.Builder(this@ChatActivity)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(
                            ChatLimitsPopup(this@ChatActivity, modelUuid = chatListBean?.bot_model_uuid?:"" )
                        )
                        .show()
                }

                override fun onRspCode40107(rsp: TIResponse<Any>) {
                    super.onRspCode40107(rsp)
                    list.removeAt(list.size - 1)
                    list.removeAt(list.size - 1)
                    adapter.notifyDataSetChanged()
                    updateUIState(false)
                    // 进阶AI用完，超过充值限制
                    XPopup.Builder(this@ChatActivity)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(
                            AdvancedAIEndedPopup(this@ChatActivity, chatListBean?.bot_model_uuid?:"")
                        )
                        .show()
                }
                // Code 40209 keeps the optimistic bubbles and reloads, so the server history
                // replaces them.
                override fun onRspCode40209(rsp: TIResponse<Any>) {
                    super.onRspCode40209(rsp)
                    needSendMessage = false
                    updateUIState(false)
                    loadData()
                }
            })
    }




    /**
     * Offset of the next page to request. A refresh and initModelData reset it to 0, and the load
     * callback moves it forward.
     */
    internal var start: Int = 0
    /**
     * With isRefresh true it reloads from offset 0 and hides the waiting banner; with false it
     * continues from start for the load-more footer. Nothing is requested until a chat uuid is
     * stored.
     */
    internal fun loadData(isRefresh: Boolean = true) {
        if(getSelectChatUuid() == ""){
            return
        }
        if(isRefresh){
            start = 0
            //加载数据时隐藏
            binding.waitingContentLayout.setVisible(false)
            binding.bottomActionContainer.setVisible(true)
        }
        // Pages by offset with a page size of 20, where start counts the messages already loaded.
        // Example: a refresh asks from 0 and gets 20 items, so start becomes the server's nextStart
        // 20 and the next load-more asks from 20. Each page is reversed; an older page goes on top
        // (ChatActivityLoadDataCallback). Romance mode asks
        // for the "not_safe" history. The list is only cleared when the response arrives, so old
        // messages stay on screen while a refresh is in flight.
        apiService.getChatInfoList(start, 20, getSelectChatUuid(), is_nsfw =  if(isOpenNsfw) "not_safe" else "").enqueueWithCallback(ChatActivityLoadDataCallback(isRefresh, this))
    }

    /**
     * Main-thread handler used by showTextByLetter.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Types text into tvSubtitle one character per step, spreading duration evenly.
     */
    private fun showTextByLetter(textToDisplay: String, duration: Int) {
        // Integer division floors the step. Example: 5 characters over 1000 ms give 200 ms steps,
        // with the first character after 200 ms and the full text at 1000 ms; 3 characters over
        // 1000 ms give 333 ms steps.
        val delayPerChar = duration / textToDisplay.length

        binding.tvSubtitle.setVisible(true)
        currentIndex = 0 // 每次重置currentIndex为0
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (currentIndex < textToDisplay.length) {
                    // 逐字显示文本
                    binding.tvSubtitle.text = textToDisplay.substring(0, currentIndex + 1)
                    currentIndex++
                    // 每显示一个字符后，延迟相同时间
                    handler.postDelayed(this, delayPerChar.toLong())
                }
            }
        }, delayPerChar.toLong()) // 初始延迟同样适用
    }

    /**
     * After storage and camera are granted, opens the gallery for a single image with the app's
     * style and Glide engine; the result comes back to onActivityResult as CHOOSE_REQUEST.
     */
    private fun getPhoto() {
        PermissionManager.getInstance().request(arrayOf(
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                PermissionGroup.STORAGE
            } else {
                PermissionGroup.STORAGE_NEW_13
            },
            PermissionGroup.CAMERA,
        ), object : RequestPermissionsCallback() {
            override fun onGranted() {
                PictureSelector.create(this@ChatActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(getPictureSelectorStyle())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }

            override fun onHasAlreadyGranted() {

            }

            override fun noAuthorization(needGrantingPermissions: ArrayList<String>) {
                PermissionDialog(
                    this@ChatActivity, if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        PermissionGroup.STORAGE
                    } else {
                        PermissionGroup.STORAGE_NEW_13
                    }, true, ChatActivityGetPhotoNoAuthorization(needGrantingPermissions)
                ).show()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Camera results take the same path; RESULT_OK is required, so a cancelled pick does
            // nothing.
            PictureConfig.CHOOSE_REQUEST, PictureConfig.REQUEST_CAMERA -> // 图片选择结果回调
                if (resultCode == RESULT_OK) {
                    // CHOOSE_REQUEST is the request started by getPhoto.
                    val selectList = PictureSelector.obtainSelectorList(data)
                    analyticalSelectResults(selectList)
                }
        }
    }

    /**
     * For each picked item, fills in a missing width or height, then compresses the file at
     * realPath with Luban and uploads the output. The preview layout and spinner appear before
     * compression, and a failure hides the layout and shows a toast.
     */
    private fun analyticalSelectResults(result: ArrayList<LocalMedia>) {
        for (media in result) {
            val imagePath: String
            // A width or height of 0 from the picker is measured from the file as an image or
            // video.
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val imageExtraInfo = MediaUtils.getImageSize(this, media.path)
                    media.width = imageExtraInfo.width
                    media.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val videoExtraInfo = MediaUtils.getVideoSize(this, media.path)
                    media.width = videoExtraInfo.width
                    media.height = videoExtraInfo.height
                }
            }
            imagePath = media.realPath
            binding.sendImageLayout.setVisible(true)
            binding.sendImageLoading.setVisible(true)
            // ignoreBy(100) makes Luban leave files under about 100 KB uncompressed; onSuccess
            // receives either the compressed file or the untouched one.
            Luban.with(this).load(File(imagePath))
                .ignoreBy(100)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(file: File) {
                        uploadPicture(file)
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showShort(getString(R.string.str_image_compression_failed))
                        binding.sendImageLayout.setVisible(false)

                    }
                }).launch()
        }
    }


    private fun uploadPicture(pictureFile: File?) {


        // A null file returns without a request, leaving the spinner visible.
        if (null == pictureFile) return
        val fileRequestBody: RequestBody = RequestBody.create(
            "image/*".toMediaTypeOrNull(),
            pictureFile
        )
        val part = MultipartBody.Part.createFormData(
            "file",
            pictureFile.name,
            fileRequestBody
        )

        val body = RequestBody.create(MultipartBody.FORM, "user-avatar")
        // The preview is filled only in the success callback; until then the cancel button stays
        // hidden.
        apiService.upload(part, body).enqueueWithCallback {
            imageMessageUrl = it.data.url
            binding.sendImageView.loadImage(pictureFile)
            binding.sendImageLoading.setVisible(false)
            binding.sendImageCancel.setVisible(true)
        }



    }

    /**
     * Builds a new PanelSwitchHelper with ContentScrollMeasurerSetup and logging on every start,
     * and hands it to the recycler view.
     */
    override fun onStart() {
        super.onStart()
        // 构建PanelSwitchHelper
        val builder = PanelSwitchHelper.Builder(this)
            // 内容区域滑动测量
            .addContentScrollMeasurer(ContentScrollMeasurerSetup)
            // 开启日志打印
            .logTrack(true)
        // mHelper is lateinit, so the click handlers and onBackPressed that use it depend on
        // onStart having run at least once.
        mHelper = builder.build()
        binding.recycleView.setPanelSwitchHelper(mHelper)


    }



    // 分发触摸事件
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        return super.dispatchTouchEvent(ev)
    }

    // 判断触摸点是否在输入框之外
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Reads v's position with getLocationInWindow and its size to form a rectangle. Returns
        // true when the touch point is outside it, with points exactly on an edge counting as
        // outside, and false for a null view.
        if (v != null) {
            val leftTop = intArrayOf(0, 0)

            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left: Int = leftTop[0]
            val top: Int = leftTop[1]
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            // Comparisons are strict, so the rectangle excludes its borders.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }
    /**
     * Back unwinds in order: first romance mode, then an active video call, then an active voice
     * call, then an open panel through mHelper, and only after that the default behaviour.
     */
    override fun onBackPressed() {
        if(isOpenNsfw){
            toggleNsfwMode(false)
            return
        }else{
            if(binding.videoChatView.isVisible){
                binding.videoChatView.hangUpChat()
                return
            }
            if(binding.voiceChatView.isVisible){
                binding.voiceChatView.hangUpChat()
                return
            }
            // A true result means the panel helper consumed back, for example by closing a panel.
            if(mHelper.hookSystemBackByPanelSwitcher()){
                return
            }
            super.onBackPressed()
        }

    }

    /**
     * Pauses GL rendering, destroys the Live2D delegate, removes the surface view and pauses audio
     * played through AudioPlaybackUtil.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 暂停渲染器
        glSurfaceView.onPause()

        // 释放模型资源
        delegate.destroy() // 清理渲染器资源

        binding.liveLayout.removeAllViews()

        AudioPlaybackUtil.pauseMusic()
    }

    /**
     * Refreshes user info every time the screen returns, and resumes video only while the video
     * call view is visible.
     */
    override fun onResume() {
        super.onResume()
        TIUserManager.refreshUserInfo()
        if(binding.videoChatView.isVisible){
            binding.videoChatView.resumeVideo()
        }
    }

    /**
     * Pauses video only while the video call view is visible, matching onResume.
     */
    override fun onPause() {
        super.onPause()
        if(binding.videoChatView.isVisible){
            binding.videoChatView.pauseVideo()
        }
    }

    /**
     * The only place that switches romance mode. It syncs the adapter and Live2D manager, swaps
     * the call entries for the exit and clear-screen buttons, and shows or dismisses the entry
     * view. It then clears the list, releases the adapter's playing holder and reloads from offset
     * 0, so the history matches the mode. Leaving the mode also pauses audio and forces the idle
     * motion.
     */
    private fun toggleNsfwMode(enable: Boolean) {
        isOpenNsfw = enable
        adapter.isOpenNsfw = isOpenNsfw
        // The mic is shown only when leaving the mode and the input is empty.
        binding.micBtn.setVisible(!enable && binding.editChat.text.toString().isEmpty())
        val makeACallLayout = findViewById<LinearLayoutCompat>(R.id.make_a_call_layout)
        val makeACallBetaLayout = findViewById<ConstraintLayout>(R.id.make_a_call_beta_layout)
        val videoChatLayout = findViewById<ConstraintLayout>(R.id.video_chat_layout)
        if (enable) {
            // 打开浪漫模式
            makeACallLayout.setVisible(false)
            makeACallBetaLayout.setVisible(false)
            videoChatLayout.setVisible(false)
            binding.usuallyChatGroup.setVisible(false)
            binding.tvExitRomantic.setVisible(true)
            binding.tvClearChatScreen.setVisible(true)
        } else {
            AudioPlaybackUtil.pauseMusic()
            // 关闭浪漫模式
            // 恢复待机动作
            val live2DModel = delegate.view.live2DManager.live2DModel
            live2DModel?.startMotion(
                LAppDefine.MotionGroup.IDLE.id,
                0,
                LAppDefine.Priority.FORCE.priority
            ) {}

            makeACallLayout.setVisible(true)
            // The beta entries come back only if their stored flags are "1".
            makeACallBetaLayout.setVisible(getOpenLiveVoiceChatBeta() == "1")
            videoChatLayout.setVisible(getOpenLiveVideoChatBeta() == "1")
            binding.usuallyChatGroup.setVisible(true)
            binding.tvExitRomantic.setVisible(false)
            binding.tvClearChatScreen.setVisible(false)
        }
        delegate.view.live2DManager.setRomanticModeChat(isOpenNsfw)
        if(isOpenNsfw){
            binding.enteringSucView.show()
        }else{
            binding.enteringSucView.dismiss()
        }

        // Cleared before the reload, so no messages from the previous mode remain while the new
        // page loads.
        list.clear()
        adapter.clearPlayingHolder()
        adapter.notifyDataSetChanged()
        loadData(true)

    }

    private fun setSendVoiceOnTouch() {

    }
}
