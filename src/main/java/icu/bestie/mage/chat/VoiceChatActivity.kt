/*
 * Runs a hands-free voice conversation with a Live2D character over a WebSocket. onCreate builds
 * the GL renderer for the model and opens the socket. Once the socket is open, an init event is
 * sent and the recorder starts; a volume listener decides when an utterance begins and ends, and
 * the finished WAV is sent as base64. Binary frames from the server are decoded to JSON, and each
 * audio reply is written to a temporary mp3 and played with a speaking motion and a
 * letter-by-letter subtitle, after which the recorder restarts to close the loop. Hang-up and
 * onDestroy tear down playback, recording, the socket and pending subtitle callbacks.
 */
package icu.bestie.mage.chat

import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.common.view.AudioRecorder.RecordManager
import icu.bestie.mage.databinding.ActivityVoiceChatBinding
import icu.bestie.mage.live2d.LAppDefine
import icu.bestie.mage.live2d.newLive2d.Delegate
import icu.bestie.mage.live2d.newLive2d.MyGLRenderer
import icu.bestie.mage.main.dialog.ChatLimitsPopup
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.AudioPlaybackUtil
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.inTypeFaceSong
import icu.bestie.mage.utils.setVisible
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

class VoiceChatActivity : BaseActivity<ActivityVoiceChatBinding>() {

    override fun getViewBinding() = ActivityVoiceChatBinding.inflate(layoutInflater)

    /**
     * Filled by ARouter under the key "path" and read in onCreate as the model to plug into the
     * renderer, so injection has to be done before onCreate runs.
     */
    @JvmField
    @Autowired(name = "path")
    var path: String = ""

    /**
     * Passed to Delegate in onCreate. The socket path and the balance popup take their uuid from
     * chatListBean instead.
     */
    @JvmField
    @Autowired(name = "modelUuid")
    var modelUuid: String = ""

    /**
     * Supplies bot_model_uuid for the socket path and uuid for the init event. When it is null,
     * both are sent as empty strings.
     */
    @JvmField
    @Autowired(name = "chatListBean")
    var chatListBean: ChatListBean? = null

    // OpenGL
    lateinit var glSurfaceView: GLSurfaceView
    /**
     * Created in onCreate. Every later access to delegate.view.live2DManager, including in
     * onDestroy, depends on that having happened.
     */
    private lateinit var delegate: Delegate
    lateinit var renderer: MyGLRenderer
    /**
     * Stays null until connectWebSocket runs. The null-safe calls in sendMessageWebSocket and
     * disconnect do nothing before then.
     */
    private var webSocket: WebSocket? = null
    /**
     * Time of the latest quiet sample before speech began, with 0 meaning unset; the 15 s cap
     * counts from here. Example: the last quiet sample comes at t=10000 and speech follows, so the
     * cap stops recording at t=25000.
     */
    private var startTime: Long = 0
    /**
     * Time of the first quiet sample after speech, with 0 meaning none is pending. A loud sample
     * clears it, so only an unbroken quiet stretch counts.
     */
    private var lastBelowThreshold: Long = 0

    /**
     * Bound to the main looper, so the subtitle runnable runs on the UI thread. onDestroy clears
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Index of the next subtitle character to show, shared with the self-reposting runnable.
     */
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Delegate and renderer must exist before plugModel and before the GL view is given the
        // renderer.
        delegate = Delegate(this, modelUuid)
        renderer = MyGLRenderer(delegate = delegate)
        renderer.plugModel(path)

        glSurfaceView = GLSurfaceView(this).apply {
            // The ES 2 context is requested before setRenderer, as GLSurfaceView requires.
            // Continuous mode redraws every frame, so motions animate without requestRender calls.
            setEGLContextClientVersion(2)
            setRenderer(renderer)
            renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        }
        binding.liveLayout.addView(glSurfaceView) // 将 GLSurfaceView 添加到容器中
        binding.liveLayout.visibility = View.VISIBLE
        // Set true for as long as this screen is active; hangUpChat and onDestroy set it back to
        // false.
        delegate.view.live2DManager.voiceChat = true

        binding.tvSubtitle.inTypeFaceSong()

        binding.imvHangUp.setOnClickListener {
            hangUpChat()
        }
        // 连接 WebSocket
        connectWebSocket()
    }

    /**
     * 连接 WebSocket
     */
    private fun connectWebSocket() {
        // The UI stays in Connecting until the first Listening or Upload update.
        updateBtn(VoiceChatState.Connecting)
        val botUuid = chatListBean?.bot_model_uuid ?: ""
        delegate.view.live2DManager.voiceChat = true
        // The bot uuid goes in the path. The access token has its "Bearer " prefix stripped:
        // "Bearer abc" becomes "abc". A missing token gives an empty value. The host follows the
        // API_BASE_URL setting, as the REST calls do (RequestEncryptInterceptor).
        val url = StringBuilder((AppGlobal.get<String>(GlobalKeys.API_BASE_URL).takeUnless { it.isNullOrEmpty() } ?: "wss://api.service.example") + "/ws/")
            .append(botUuid)
            .append("?token=")
            .append((AppGlobal.get<String>(GlobalKeys.ACCESS_TOKEN) ?: "").replace("Bearer ", ""))
            .toString()

        // A new client with default settings is built on each call.
        val client = OkHttpClient.Builder().build()
        val request = Request.Builder()
            .url(url)
            .addHeader("response-data-format", "json")
            .build()

        // OkHttp calls these methods on its own thread. Only the binary handler switches to the UI
        // thread, so onOpen sends init and starts the recorder off the main thread.
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                Log.e("WebSocket", "Connected 连接成功")
                // Queued before recording starts, so it goes out ahead of any audio event on this
                // socket.
                val data = JSONObject().apply {
                    put("event", "init")
                    put("chat_uuid", chatListBean?.uuid ?: "")
                }
                sendMessageWebSocket(data.toString())
                startAudioChat()
            }

            // Text frames are only logged; every event is handled through binary frames.
            override fun onMessage(webSocket: WebSocket, text: String) {
                Log.e("WebSocket", "收到文本消息 Received text: $text")
            }

            // Wrapped in runOnUiThread because it changes views and starts playback and motions.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) = runOnUiThread {
                val response = parseReceivedBinaryData(bytes.hex())
                // getString throws JSONException when the frame has no "event" key.
                val event = response.getString("event")
                Log.d("WebSocket", "event: $event")
                when (event) {
                    "audio" -> {
                        Log.d("WebSocket", "audio")
                        val audioBase64 = response.getString("audio")
                        val textAi = response.getString("text")
                        Log.d("WebSocket", "audioBase64: $audioBase64")
                        Log.d("WebSocket", "textAi: $textAi")

                        val audioBytes = Base64.decode(audioBase64, Base64.DEFAULT)
                        Log.d("WebSocket", "audio bytes.size ==>${audioBytes.size}")
                        // The current-millis suffix gives each reply its own file in the
                        // app-specific external podcasts directory.
                        val audioPath = getExternalFilesDir(Environment.DIRECTORY_PODCASTS).toString() + "/audio_" + System.currentTimeMillis() + ".mp3"
                        val tempFile=File(audioPath)
                        tempFile.writeBytes(audioBytes)
                        Log.d("WebSocket", "audioPath: $audioPath")
                        // Three callbacks are passed, in order: playback start, completion, and
                        // progress in milliseconds.
                        AudioPlaybackUtil.playMusic(
                            audioPath,
                            {
                                Log.d("WebSocket", "playMusic: 开始播放 AI 语音")
                                // The Speak motion starts at NORMAL priority while the reply
                                // plays.
                                updateBtn(VoiceChatState.AISpeaking)
                                val live2DModel = delegate.view.live2DManager.live2DModel
                                if (live2DModel != null) {
                                    val group = LAppDefine.MotionGroup.Speak.id
                                    val priority = LAppDefine.Priority.NORMAL.priority
                                    live2DModel.startMotion(group, 0, priority) {

                                    }
                                }

                            },
                            {
                                // The temp file is deleted only on completion, so a reply cut off
                                // by hang-up keeps its file.
                                tempFile.delete() //删除本地音频文件
                                Log.d("WebSocket", "playMusic==onCompletion: 结束播放 AI 语音")
                                updateBtn(VoiceChatState.Listening)
                                // 从 delegate 获取 live2DManager 和 live2DModel
                                val live2DModel = delegate.view.live2DManager.live2DModel
                                if (live2DModel != null) {
                                    // FORCE priority lets the idle motion replace the speaking
                                    // motion right away.
                                    val group = LAppDefine.MotionGroup.IDLE.id
                                    val priority = LAppDefine.Priority.FORCE.priority
                                    live2DModel.startMotion(group, 0, priority) {

                                    }
                                }
                                // The recorder was stopped when the user's utterance ended and is
                                // started again only here, so the microphone is idle while the
                                // reply plays.
                                RecordManager.getInstance().start()
                            },
                            { currentPosition, duration ->
                                Log.d("WebSocket", "playMusic==onProgress: 播放进度 AI 语音currentPosition: ${currentPosition}duration: $duration")
                                // The progress callback fires every second. The subtitle is started
                                // only on the first report, spread over the whole clip duration.
                                if (currentPosition < 1000) {
                                    // Example: 12 characters over a 6000 ms clip gives one
                                    // character every 500 ms.
                                    showTextByLetter(textAi, duration)
                                }
                            }
                        )

                    }

                    "heartbeat" -> {
                        // No reply is sent to heartbeats.
                        Log.d("WebSocket", "heartbeat")
                    }

                    "audio_live_insufficient_balance" -> {
                        // The socket is closed at once; hangUpChat finishes the activity only after
                        // the balance popup is dismissed.
                        disconnect()
                        // Tapping outside also dismisses the popup and so also ends the chat.
                        XPopup.Builder(this@VoiceChatActivity)
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(true)
                            .setPopupCallback(object : SimpleCallback() {
                                override fun onDismiss(popupView: BasePopupView?) {
                                    hangUpChat()
                                }
                            })
                            .asCustom(ChatLimitsPopup(this@VoiceChatActivity, modelUuid = chatListBean?.bot_model_uuid ?: ""))
                            .show()
                    }

                    "end_audio" -> {
                        // end_audio changes nothing; the UI returns to Listening only when
                        // playback completes.
                        Log.d("WebSocket", "end_audio")
                    }
                }
                // The frame is parsed a second time only for this log line.
                Log.e("WebSocket", "收到二进制消息 Received bytes: ${parseReceivedBinaryData(bytes.hex())}")
            }

            // Closing, closed and failure are only logged. Nothing reconnects, and the UI keeps
            // its last state.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Log.e("WebSocket", "onClosing: $reason code = $code reason=>$reason")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.e("WebSocket", "onClosed: $reason")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.e("WebSocket", "onFailure: 连接失败 ==>t=>${t.message} response = ${response?.message}")
                t.printStackTrace()
            }
        })
    }


    /**
     * 开始语音聊天
     */
    private fun startAudioChat() {
        // Shared by the two recorder listeners set up below; this method runs once per successful
        // open.
        var isListening = false
        // Recordings go to the same directory as the downloaded replies.
        val dir = getExternalFilesDir(Environment.DIRECTORY_PODCASTS)
        val audioPath = dir.toString()
        try {
            RecordManager.getInstance().changeRecordDir(audioPath)
            RecordManager.getInstance().start()
            // A small state machine driven by volume samples. While silent and not listening,
            // startTime follows each quiet sample. A sample of 56 or more starts listening. After
            // that, 2 s of unbroken quiet or 15 s in total stops the recorder, which hands the
            // file to the result listener. Example: loud at 1000, quiet at 1200, quiet again at
            // 3300 gives 2100 ≥ 2000, so recording stops.
            RecordManager.getInstance().setRecordSoundSizeListener { soundSize ->
                Log.d("WebSocket", "声音大小: $soundSize")
                val currentTime = System.currentTimeMillis()
                // 超过15s,停止录音直接走识别逻辑
                if (startTime > 0 && currentTime - startTime >= 15000) {
                    Log.d("WebSocket", "超过15秒,停止录音")
                    if (isListening) {
                        RecordManager.getInstance().stop()
                        updateBtn(VoiceChatState.Upload)
                    }
                    return@setRecordSoundSizeListener
                }

                // 音量达到阈值,开始倾听
                if (soundSize >= 56) {
                    isListening = true
                    lastBelowThreshold = 0
                    updateBtn(VoiceChatState.Listening)
                } else {// 小于阈值
                    if (!isListening) { // 未超过阈值,重置开始时间
                        Log.d("WebSocket", "还未超过阈值,重置开始时间")
                        startTime = currentTime
                        return@setRecordSoundSizeListener
                    }

                    // 超过阈值,连续2s低于阈值,停止录音直接走识别逻辑
                    if (lastBelowThreshold == 0L) {
                        Log.d("WebSocket", "第一次低于阈值,lastBelowThreshold=>$lastBelowThreshold")
                        lastBelowThreshold = currentTime
                    } else if (currentTime - lastBelowThreshold >= 2000) {
                        Log.d("WebSocket", "连续2秒低于阈值,停止录音,lastBelowThreshold=>${currentTime - lastBelowThreshold}")
                        if (isListening) {
                            RecordManager.getInstance().stop()
                            updateBtn(VoiceChatState.Upload)
                        }else{
                            startTime = 0
                            lastBelowThreshold = 0
                            isListening = false
                        }
                        return@setRecordSoundSizeListener
                    }
                }
            }

            // Called with the recorded file once the recorder stops. Audio is sent only if speech
            // was detected, and the shared state is reset either way.
            RecordManager.getInstance().setRecordResultListener { f ->
                if (f != null) {
                    Log.d("WebSocket", "recordingFile: ${f.absolutePath}")
                    if (f.exists() && isListening) {
                        val bytes = f.readBytes()
                        // Base64.DEFAULT breaks lines every 76 characters; JSONObject escapes
                        // those newlines in the string.
                        val base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
                        Log.d("WebSocket", "recordingFilefile.exists() bytes.size ==>${bytes.size}")
                        val data = JSONObject().apply {
                            put("event", "audio")
                            put("format", "wav")
                            put("audio_base64", base64)
                        }
                        updateBtn(VoiceChatState.Upload)
                        sendMessageWebSocket(data.toString())
                        // The recording is deleted once its bytes have been read and queued for
                        // sending.
                        f.delete()
                    }
                    // The reset makes the next recorder run start with a fresh utterance.
                    isListening = false
                    startTime = 0
                    lastBelowThreshold = 0
                }
            }
        } catch (e: IOException) {
            Log.e("WebSocket", "Error initializing recorder: ${e.message}")
        }
    }

    /**
     * Maps each state to the visibility of the two animation views and the stop icon, plus a
     * status text. Mute leaves the UI unchanged.
     */
    fun updateBtn(type: VoiceChatState) {
        when (type) {
            VoiceChatState.Connecting -> {
                binding.aviPlayAudio.setVisible(false)
                binding.aviPlayAudioLoading.setVisible(true)
                binding.ivStopVoice.setVisible(false)
                binding.tvWaitingContent.text = "连接中......"
            }

            VoiceChatState.Listening -> {
                binding.aviPlayAudio.setVisible(true)
                binding.aviPlayAudioLoading.setVisible(false)
                binding.ivStopVoice.setVisible(false)
                binding.tvWaitingContent.text = "正在倾听中......"
            }

            VoiceChatState.Upload -> {
                binding.aviPlayAudio.setVisible(false)
                binding.aviPlayAudioLoading.setVisible(true)
                binding.ivStopVoice.setVisible(false)
                binding.tvWaitingContent.text = "正在上传......"
            }

            VoiceChatState.AISpeaking -> {
                binding.aviPlayAudio.setVisible(false)
                binding.aviPlayAudioLoading.setVisible(false)
                binding.ivStopVoice.setVisible(true)
                binding.tvWaitingContent.text = "点击打断"
            }

            VoiceChatState.Mute -> {}
        }
    }


    /**
     * 发送消息
     * @param message
     */
    fun sendMessageWebSocket(message: String) {
        // The boolean from send is ignored. With no socket yet, nothing is sent but the message is
        // still logged.
        webSocket?.send(message)
        Log.e("WebSocket", "发送消息到 WebSocket 服务器: $message")
    }

    /**
     * 挂断
     */
    private fun hangUpChat() {
        // Playback and recording stop before the socket closes and the activity finishes.
        // onDestroy then runs the same teardown again.
        AudioPlaybackUtil.pauseMusic()
        RecordManager.getInstance().stop()
        disconnect()
        // 恢复默认动作
        val live2DModel = delegate.view.live2DManager.live2DModel
        if (live2DModel != null) {
            val idleGroup = LAppDefine.MotionGroup.IDLE.id
            val forcePriority = LAppDefine.Priority.FORCE.priority
            // The idle motion is forced at FORCE priority so the model does not stay in its
            // speaking pose.
            live2DModel.startMotion(idleGroup, 0, forcePriority) {}
        }
        delegate.view.live2DManager.voiceChat = false
        finish()
    }

    /**
     * 解析服务器返回的二进制数据
     * @param data
     * @return
     */
    fun parseReceivedBinaryData(data: String): JSONObject {
        // 将十六进制字符串转换为 ByteArray
        val bytes = hexStringToByteArray(data)
        // 对 ByteArray 先进行 Base64 编码再解码
        val str = Base64.encodeToString(bytes, Base64.DEFAULT)
        val decodedBytes = Base64.decode(str, Base64.DEFAULT)
        // 将解码后的字节数组转换回字符串
        val json = String(decodedBytes)
        println("Received JSON: $json")
        // 解析为 JSONObject
        val jsonObject = JSONObject(json)
        println("Parsed JSON object: $jsonObject")
        return jsonObject
    }

    /**
     * 将十六进制字符串转换为 ByteArray
     * @param s
     * @return
     */
    private fun hexStringToByteArray(s: String): ByteArray {
        // Each pair of hex digits gives one byte, with the high digit shifted left by 4: "4a"
        // gives 4*16+10 = 74. ByteString.hex() always writes two digits per byte, so the pairs
        // line up.
        val len = s.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] = ((Character.digit(s[i], 16) shl 4) + Character.digit(s[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    /**
     * 逐字显示
     * @param textToDisplay
     * @param totalTime
     */
    fun showTextByLetter(textToDisplay: String, totalTime: Int) {
        // Integer division spreads the clip length over the characters: 6000 / 12 = 500. The first
        // character appears after one delay and the last at about the full duration.
        val delay = (totalTime / textToDisplay.length).toLong()
        binding.tvSubtitle.setVisible(true)
        // Resetting the index makes each new subtitle start from its first character.
        currentIndex = 0 // 重置 currentIndex
        handler.postDelayed(object : Runnable {
            override fun run() {
                // The runnable posts itself again until the whole text is shown, then stops.
                if (currentIndex < textToDisplay.length) {
                    binding.tvSubtitle.text = textToDisplay.substring(0, currentIndex + 1)
                    currentIndex++
                    handler.postDelayed(this, delay)
                }
            }
        }, delay)
    }

    private fun disconnect() {
        // 1000 is the WebSocket code for a normal closure. The close is graceful, and the listener
        // only logs onClosing and onClosed.
        webSocket?.close(1000, "Closing connection")
    }

    override fun onDestroy() {
        AudioPlaybackUtil.pauseMusic()
        RecordManager.getInstance().stop()
        // Clearing both listeners stops the recorder singleton from calling back into this
        // finished activity.
        RecordManager.getInstance().setRecordSoundSizeListener(null)
        RecordManager.getInstance().setRecordResultListener(null)
        disconnect()
        // Pending subtitle runnables are removed so none touch the binding after destroy.
        handler.removeCallbacksAndMessages(null)
        delegate.view.live2DManager.voiceChat = false
        super.onDestroy()
    }
}
