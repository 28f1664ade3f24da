/*
 * Runs a voice call with an AI character inside a FrameLayout, over one of two transports chosen
 * by initChat. With isWebSocket true, startAudioChat records the microphone through RecordManager
 * and ends a take after three quiet seconds. It then uploads the take as base64 through
 * liveChatSpeak, writes the reply audio to a file, plays it with letter-by-letter subtitles and
 * starts recording again, while a heartbeat request repeats every ten seconds. With isWebSocket
 * false, an RtcEngine carries the audio, and JSON metadata from the remote side drives the state.
 * Both paths report their state through updateBtn and drive the character's animation through
 * VoiceChatCallback, and hangUpChat or detaching from the window tears down the recorder,
 * playback, RTC engine and heartbeat.
 */
package icu.bestie.mage.chat

import android.content.Context
import android.opengl.GLSurfaceView
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lxj.xpopup.XPopup

import icu.bestie.mage.R
import icu.bestie.mage.bean.ChatLiveRoomBean
import icu.bestie.mage.bean.DoLiveChatSpeakRequest
import icu.bestie.mage.bean.DoLiveChatStopRequest
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.common.view.AudioRecorder.RecordManager
import icu.bestie.mage.databinding.ActivityVoiceChatBinding
import icu.bestie.mage.http.AXRetrofitCallback
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.live2d.newLive2d.Delegate
import icu.bestie.mage.live2d.newLive2d.MyGLRenderer
import icu.bestie.mage.utils.AudioPlaybackUtil
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.inTypeFaceSong
import icu.bestie.mage.utils.setInvisible
import icu.bestie.mage.utils.setVisible

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig

import java.io.File
import java.io.IOException

import kotlin.text.Charsets

import okhttp3.WebSocket

import org.json.JSONObject

import retrofit2.Call

/**
 * The expected call order is construct (which inflates the layout and wires the buttons), then
 * setVoiceChatCallback and setOnHangUpClickListener, then initChat, and finally hangUpChat or
 * removal from the window.
 */
class VoiceChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var path = ""
    private var modelUuid = ""
    private var chatUuid = ""
    private var token = ""
    private var roomUuid = ""
    private var botModelUuid = ""
    /**
     * This is the one shared main-thread handler, and it only runs the subtitle ticker, so
     * removeCallbacks on it cancels only subtitles; the other posts in this class each build their
     * own Handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the subtitle ticker of the latest showTextByLetter call, so the stop button can cancel
     * it with handler.removeCallbacks.
     */
    private var runnable: Runnable? = null
    private var webSocket: WebSocket? = null
    /**
     * Flipped by the speaker button; true routes playback to the speakerphone through
     * AudioPlaybackUtil.setAudioDevice, false to the smaller output.
     */
    private var isSpeaker: Boolean = true
    /**
     * Counts the subtitle characters shown so far; each showTextByLetter call resets it to 0.
     */
    private var currentIndex = 0
    private var glSurfaceView: GLSurfaceView? = null
    private var startTime: Long = 0
    /**
     * Despite the name, this holds the time of the last loud sample, or the time recording began.
     * Silence is measured from this value. For example, if the last sample at or above 56 came at
     * t=10000 ms, a quiet sample at 12500 keeps recording and a quiet sample at 13000 stops it.
     */
    private var lastBelowThreshold: Long = 0
    private var renderer: MyGLRenderer? = null
    private var delegate: Delegate? = null
    /**
     * Mute flag from the mic button. While it is true, startAudioChat records nothing and
     * updateBtn shows the muted text whatever state it is given.
     */
    private var isNoRecording = false
    /**
     * Set to true in the WebSocket hang-up callback and on detach, and cleared by initChat. It gates
     * uploads, playback, restarts and heartbeats.
     */
    private var isHangUp = false

    private var reconnectCount = 0
    private val maxReconnectAttempts = 3
    private val reconnectDelay = 3000L // 3秒重试间隔
    private var isReconnecting = false

    /**
     * Written only inside updateBtn's posted block, so it changes one main-loop turn after
     * updateBtn is called. The mic button reads it to decide whether to stop or restart recording.
     */
    private var currentState = VoiceChatState.Connecting

    private var voiceChatCallback: VoiceChatCallback? = null

    private var mRtcEngine: RtcEngine? = null
    private var channelName: String = ""
    private val appId = "YOUR_AGORA_APP_ID"
    /**
     * Picks the transport and also changes the mic button, the AISpeaking layout and the hang-up
     * sequence.
     */
    private var isWebSocket = true
    /**
     * The heartbeat handler and runnable are created together by startHeartbeat and cleared
     * together by stopHeartbeat.
     */
    private var heartbeatHandler: Handler? = null
    private var heartbeatRunnable: Runnable? = null
    private val heartbeatInterval = 10000L // 10秒心跳间隔

    /**
     * Agora event callbacks for the RTC path. A successful join and the received audio metadata
     * are turned into view states; the other callbacks only forward to the base class or log.
     */
    private val mRtcEventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        // 监听加入频道的回调
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            // The join callback is not delivered on the UI thread, so the state change and
            // speakerphone switch are moved there; the speakerphone is switched on only after the
            // join succeeds.
            ThreadUtils.runOnUiThread {
                updateBtn(VoiceChatState.Listening)
                mRtcEngine?.setEnableSpeakerphone(true)
            }
        }

        // 监听远端用户加入的回调
        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
        }

        // 监听远端用户离开的回调
        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
        }

        override fun onError(err: Int) {
            super.onError(err)
            Log.d("dao", "onError: $err")
        }

        override fun onAudioMetadataReceived(uid: Int, data: ByteArray?) {
            LogUtils.e("dao==>AI开始--")

            super.onAudioMetadataReceived(uid, data)
            // The metadata is expected to be UTF-8 JSON with an "action" key. An action other than
            // the two listed is ignored, and bytes that fail to parse are logged and dropped
            // without changing state.
            data?.let {
                try {
                    // 将 ByteArray 转换为字符串
                    val metaDataString = String(it, Charsets.UTF_8)
                    // 解析 JSON 字符串
                    val jsonObject = JSONObject(metaDataString)
                    val action = jsonObject.optString("action")
                    when (action) {
                        "start_talking" -> {
                            LogUtils.e("dao==>AI开始说话")
                            updateBtn(VoiceChatState.AISpeaking)
                            voiceChatCallback?.onStartSpeakingMotion()
                        }
                        "start_listening" -> {
                            LogUtils.e("dao==>AI开始倾听")
                            updateBtn(VoiceChatState.Listening)
                            voiceChatCallback?.onThinkMotion()
                        }
                    }

                } catch (e: Exception) {
                    LogUtils.e("dao==>解析metadata失败: ${e.message}")
                }
            }
        }
    }

    /**
     * This property is declared above the init block, so the layout is inflated and attached to
     * this view before initView wires listeners on it; moving init above it would break that
     * order.
     */
    private val binding =
        ActivityVoiceChatBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initView()
    }


    private fun initView() {
        binding.tvSubtitle.inTypeFaceSong()
        binding.imvHangUp.setOnClickListener {
            hangUpChat()
            onHangUpClickListener?.invoke()
        }
        // On the RTC path, mute is applied to the outgoing stream and updateBtn(currentState)
        // repaints the status for the new flag. On the recording path, muting while Listening
        // stops the current take and shows Upload. Unmuting restarts recording only when no reply
        // is being fetched or played.
        binding.imvMic.setOnClickListener {
            isNoRecording = !isNoRecording
            binding.imvMic.setImageResource(
                if (isNoRecording) R.drawable.icon_no_recording else R.drawable.icon_mic_new
            )
            if (!isWebSocket) {
                mRtcEngine?.muteLocalAudioStream(isNoRecording)
                updateBtn(currentState)
                return@setOnClickListener
            }
            if (isNoRecording) {
                if (currentState == VoiceChatState.Listening) {
                    RecordManager.getInstance().stop()
                    updateBtn(VoiceChatState.Upload)
                }
            } else if (currentState != VoiceChatState.Upload && currentState != VoiceChatState.AISpeaking) {
                // A reply on its way or playing restarts the recorder when it ends.
                startAudioChat()
            }
        }
        // Interrupts a playing reply: the character returns to idle, playback pauses, the
        // subtitles are hidden and their ticker cancelled, and recording starts again.
        binding.ivStopVoice.setOnClickListener {
            voiceChatCallback?.onStartIdleMotion()
            AudioPlaybackUtil.pauseMusic()
            binding.fragmentSubtitle.setInvisible(true)
            runnable?.let { handler.removeCallbacks(it) }
            startAudioChat()
        }
        binding.imvSpeaker.setOnClickListener {
            isSpeaker = !isSpeaker
            binding.imvSpeaker.setImageResource(
                if (isSpeaker) R.drawable.icon_speaker else R.drawable.icon_speaker_small
            )
            AudioPlaybackUtil.setAudioDevice(isSpeaker)
        }
    }

    fun setVoiceChatCallback(callback: VoiceChatCallback) {
        this.voiceChatCallback = callback
    }

    /**
     * Must run before any recording, upload or heartbeat, because roomUuid is sent with the speak,
     * stop and heartbeat requests. channelName and token are only used on the RTC path. It clears
     * isHangUp so that a view hung up earlier can start a new call.
     */
    fun initChat(
        path: String,
        modelUuid: String,
        chatUuid: String,
        botModelUuid: String,
        isWebSocket: Boolean = true,
        roomUuid: String = "",
        channelName: String = "",
        token: String = ""
    ) {
        this.path = path
        this.modelUuid = modelUuid
        this.channelName = channelName
        this.token = token
        this.isWebSocket = isWebSocket
        this.chatUuid = chatUuid
        this.botModelUuid = botModelUuid
        this.roomUuid = roomUuid
        this.isHangUp = false
        if (isWebSocket) {
            connectWebSocket()
        } else {
            this.connectSoundNetwork()
        }
    }


    /**
     * Creates the engine with this view's event handler and joins channelName with token. Uid 0
     * lets the engine pick the local uid. The view joins as a broadcaster in the live-broadcasting
     * profile, publishes the microphone and subscribes to remote audio automatically. A failure
     * while creating the engine is rethrown as a RuntimeException, so the call does not continue
     * without an engine.
     */
    private fun connectSoundNetwork() {
        try {
            val config = RtcEngineConfig()
            config.mContext = context
            config.mAppId = appId
            config.mEventHandler = mRtcEventHandler
            mRtcEngine = RtcEngine.create(config)
        } catch (e: Exception) {
            throw RuntimeException("Check the error.")
        }
        val options = ChannelMediaOptions()
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        options.publishMicrophoneTrack = true
        options.autoSubscribeAudio = true
        Log.d("dao", "mRtcEngine?.isSpeakerphoneEnabled==>" + mRtcEngine?.isSpeakerphoneEnabled)
        Log.d(
            "dao",
            "joinChannel: channelName = " + channelName
        )
        // 加入频道
        mRtcEngine?.joinChannel(token, channelName, 0, options)
    }

    private fun connectWebSocket() {
        // Connecting is posted first, and the Listening post from startAudioChat queues behind it,
        // so the Connecting state shows for at most a moment before recording starts.
        Handler(Looper.getMainLooper()).post {
            updateBtn(VoiceChatState.Connecting)
        }
        this.startAudioChat()
        this.startHeartbeat()
    }

    /**
     * Entry point for reply audio. Replies that arrive after hang-up are dropped. The base64
     * payload is decoded on the caller's thread, and the file write and playback happen on the
     * main thread.
     */
    internal fun handleAudioNewMessage(audioBase64: String, textAi: String) {
        if (isHangUp) return
        val decodedBytes = Base64.decode(audioBase64, Base64.DEFAULT)
        Handler(Looper.getMainLooper()).post {
            val audioFilePath =
                context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS)
                    .toString() + "/audio_${System.currentTimeMillis()}.mp3"
            val file = File(audioFilePath)
            file.writeBytes(decodedBytes)
            playAudioAndUpdateUI(file, textAi)
        }
    }

    private fun handleAudioMessage(jsonObject: JSONObject) {
        val audioBase64 = jsonObject.getString("audio")
        val text = jsonObject.getString("text")
        val decodedBytes = Base64.decode(audioBase64, Base64.DEFAULT)
        Handler(Looper.getMainLooper()).post {
            val audioFilePath =
                context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS)
                    .toString() + "/audio_${System.currentTimeMillis()}.mp3"
            val file = File(audioFilePath)
            file.writeBytes(decodedBytes)
            playAudioAndUpdateUI(file, text)
        }
    }

    /**
     * Plays one reply. onStart switches to AISpeaking and the speaking motion. onCompletion
     * deletes the file, returns to idle, and then starts recording again unless the call was hung
     * up while the reply played. isHangUp is checked both before playback starts and at
     * completion.
     */
    private fun playAudioAndUpdateUI(file: File, textAi: String) {
        if (isHangUp) return
        AudioPlaybackUtil.playMusic(
            musicUrl = file.absolutePath,
            onStart = {
                updateBtn(VoiceChatState.AISpeaking)
                voiceChatCallback?.onStartSpeakingMotion()
            },
            onCompletion = {
                file.delete()
                // 结束
                voiceChatCallback?.onStartIdleMotion()
                if (isHangUp) return@playMusic //手动点击了挂断按钮
                startAudioChat()
            }, onProgress = { progress, duration ->
                if (progress < 1000) {
                    // Subtitles start on the first progress report (reports come every second, the
                    // first within the clip's first second), so the letter timing begins with playback.
                    showTextByLetter(textAi, duration)
                }
            }
        )
    }

    /**
     * Starts one recording take and registers its listeners again; each call replaces the previous
     * ones. The volume listener ends the take after 3000 ms without a sample at or above 56. The
     * result listener uploads the finished file, and the server's reply then leads back here
     * through playback completion.
     */
    internal fun startAudioChat() {
        Handler(Looper.getMainLooper()).post {
            binding.imvMic.setVisible(true)
            binding.imvSpeaker.setVisible(true)
            updateBtn(VoiceChatState.Listening)
        }
        Log.e("dao", "startAudioChat==>111")
        // While muted, the take is skipped and the Mute state replaces the Listening state posted
        // above.
        if (isNoRecording) {
            updateBtn(VoiceChatState.Mute)
            return
        }
        // This flag is local to each take and starts true; loud samples set it to true again, and
        // the result listener sets it back to false after a take.
        var hasExceededThreshold = true
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS).toString()
        try {
            // The silence timer starts when recording starts, so if nobody speaks the take ends
            // after about three seconds.
            lastBelowThreshold = System.currentTimeMillis() // 初始化
            RecordManager.getInstance().changeRecordDir(directory)
            RecordManager.getInstance().start()
            RecordManager.getInstance().setRecordSoundSizeListener { volume ->
                val currentTime = System.currentTimeMillis()
                // 如果音量小于56
                if (volume < 56) {
                    // 检查是否连续3秒低于阈值
                    if (currentTime - lastBelowThreshold >= 3000) { // 3秒
                        RecordManager.getInstance().stop()
                        updateBtn(VoiceChatState.Upload)
                    }
                } else {
                    //一旦有效音量到来，就把标识设置为true
                    hasExceededThreshold = true
                    lastBelowThreshold = currentTime // 更新上次检测到正常音量的时间
                }
            }
            // The result file is uploaded only if it exists, the call is still active and the file
            // is not empty. In every case where a file is given, the timers and the flag are reset
            // afterwards.
            RecordManager.getInstance().setRecordResultListener {
                if (it != null) {
                    if (it.exists() && hasExceededThreshold) {
                        if (!isHangUp) {
                            val audioBytes = it.readBytes() // 读取音频文件为字节数组
                            if (audioBytes.isNotEmpty()) {
                                // Logged only; for example, a 96044-byte 16 kHz mono 16-bit WAV is
                                // logged as 3.0 seconds.
                                Log.d(
                                    "WebSocket",
                                    "WAV文件时长: ${getWavDuration(audioBytes)}秒"
                                );
                                val base64Audio =
                                    Base64.encodeToString(
                                        audioBytes,
                                        Base64.DEFAULT
                                    ) // Base64 编码

                                Log.d("WebSocket", "roomUuid => $roomUuid. recording base64Audio ==>$base64Audio")
                                updateBtn(VoiceChatState.Upload)
                                // Sends the take to the room. A success hands the reply audio and
                                // text to handleAudioNewMessage. A failure starts a new take,
                                // unless the call was hung up, so the conversation does not stall
                                // in the Upload state.
                                apiService.liveChatSpeak(DoLiveChatSpeakRequest(roomUuid, base64Audio))
                                    .enqueue(object:AXRetrofitCallback<TIResponse<ChatLiveRoomBean>>(){
                                        override fun onRspCode2000(rsp: TIResponse<ChatLiveRoomBean>) {
                                            handleAudioNewMessage(rsp.data.res_speak_data,rsp.data.ai_content)
                                        }

                                        override fun onFail(
                                            call: Call<TIResponse<ChatLiveRoomBean>>,
                                            t: Throwable?
                                        ) {
                                            //这里重启一下录音
                                            super.onFail(call, t)
                                            if (!isHangUp) {
                                                startAudioChat()
                                            }
                                        }
                                    })
                                // The bytes are already encoded into the request, so the recording
                                // is deleted straight after enqueueing.
                                it.delete() // 删除录音文件
                            }
                        }
                    }
                    startTime = 0
                    lastBelowThreshold = 0 // 重置变量
                    hasExceededThreshold = false
                }
            }
        } catch (e: IOException) {
            Log.e("WebSocket", "Error initializing recorder: ${e.message}")
        }
    }

    private fun handleVolumeChange(volume: Int, hasExceededThreshold: Boolean): Boolean {
        val currentTime = System.currentTimeMillis()

        if (checkRecordingTimeout(currentTime, hasExceededThreshold)) return hasExceededThreshold

        if (volume < 56) {
            handleLowVolume(currentTime, hasExceededThreshold)
        } else {
            lastBelowThreshold = 0 // 重置低音量计时
            updateBtn(VoiceChatState.Listening)
            return true
        }
        return hasExceededThreshold
    }

    private fun checkRecordingTimeout(
        currentTime: Long,
        hasExceededThreshold: Boolean
    ): Boolean {
        if (startTime > 0 && currentTime - startTime >= 15000) { // 15秒
            Log.d("WebSocket", "超过15秒,停止录音")
            if (hasExceededThreshold) {
                RecordManager.getInstance().stop()
                updateBtn(VoiceChatState.Upload)
            }
            return true // 结束后不再检查
        }
        return false
    }

    private fun handleLowVolume(currentTime: Long, hasExceededThreshold: Boolean) {
        if (!hasExceededThreshold) {
            Log.d("WebSocket", "还未超过阈值,重置开始时间")
            startTime = currentTime // 还未超过阈值前,重置开始时间
        } else {
            if (lastBelowThreshold == 0L) {
                Log.d("WebSocket", "第一次低于阈值,lastBelowThreshold=>$lastBelowThreshold")
                lastBelowThreshold = currentTime // 第一次低于阈值
            } else if (currentTime - lastBelowThreshold >= 2000) { // 2秒
                Log.d(
                    "WebSocket",
                    "连续2秒低于阈值,停止录音,lastBelowThreshold=>${currentTime - lastBelowThreshold}"
                )
                if (hasExceededThreshold) {
                    RecordManager.getInstance().stop()
                    updateBtn(VoiceChatState.Upload)
                } else {
                    startTime = 0
                    lastBelowThreshold = 0
                }
            }
        }
    }

    private fun handleRecordResult(file: File?, hasExceededThreshold: Boolean) {
        file?.let {
            Log.d("WebSocket", "recordingFile: ${it.absolutePath}")
            if (it.exists() && hasExceededThreshold) {
                sendAudioData(it)
            }
            resetRecordingState()
        }
    }

    private fun sendAudioData(file: File) {
        val base64Audio = Base64.encodeToString(file.readBytes(), Base64.DEFAULT)
        val message = JSONObject().apply {
            put("event", "audio")
            put("format", "wav")
            put("audio_base64", base64Audio)
        }
        updateBtn(VoiceChatState.Upload)
        sendMessageWebSocket(message.toString())
        file.delete()
    }

    private fun resetRecordingState() {
        startTime = 0
        lastBelowThreshold = 0
    }

    /**
     * Shows text one more character per tick, so the full text takes about one clip duration. The
     * delay is duration divided by length with integer division: 6000 and a 20-character text give
     * 300 ms per character, with the last character showing at about 6000 ms. Empty text returns
     * early, which also avoids division by zero. The ticker runs on the shared handler so that the
     * stop button can cancel it.
     */
    private fun showTextByLetter(textToDisplay: String, duration: Int) {
        if (textToDisplay.isEmpty()) return
        val delayMillis = (duration / textToDisplay.length).toLong()
        Handler(Looper.getMainLooper()).post {
            binding.fragmentSubtitle.setInvisible(false)
            currentIndex = 0
            // 显示文本的逻辑
            runnable = object : Runnable {
                override fun run() {
                    if (currentIndex < textToDisplay.length) {
                        binding.tvSubtitle.text =
                            textToDisplay.substring(0, currentIndex + 1)
                        currentIndex++
                        handler.postDelayed(this, delayMillis)
                    }
                }
            }
            handler.postDelayed(runnable!!, delayMillis)
        }
    }

    private fun startSpeakingMotion() {
        voiceChatCallback?.onStartSpeakingMotion()
    }

    private fun startIdleMotion() {
        voiceChatCallback?.onStartIdleMotion()
    }

    private fun handleInsufficientBalance() {
        Log.e("dao", "handleInsufficientBalance")
        Handler(Looper.getMainLooper()).post {
            hangUpChat()
            voiceChatCallback?.onLimitExceeded()
        }
    }

    /**
     * The safe call makes this a no-op while no socket is set; the message is logged either way.
     */
    fun sendMessageWebSocket(message: String) {
        webSocket?.send(message)
        Log.e("WebSocket", "发送消息到 WebSocket 服务器: $message")
    }

    private fun parseReceivedBinaryData(data: String): JSONObject {
        // 将 Hex 字符串转换为字节 ByteString
        val byteString = hexStringToByteArray(data)
        val base64String = Base64.encodeToString(byteString, Base64.DEFAULT)
        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
        // 解析 JSON 数据
        val jsonString = String(decodedBytes, Charsets.UTF_8)
        return JSONObject(jsonString)
    }

    private fun hexStringToByteArray(hex: String): ByteArray {
        val length = hex.length
        val byteArray = ByteArray(length / 2)

        for (i in 0 until length step 2) {
            val index = i / 2
            byteArray[index] =
                ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
        }
        return byteArray
    }

    /**
     * Sets currentState and the status widgets together. The work is posted to the main thread, so
     * the RTC callbacks and the recorder listeners can call this directly. Listening and Upload
     * also start the listen and think motions. While muted, the muted text wins, but currentState
     * still records the requested state.
     */
    private fun updateBtn(type: VoiceChatState) {
        Handler(Looper.getMainLooper()).post {
            currentState = type
            if (isNoRecording) {
                with(binding) {
                    aviPlayAudio.setVisible(false)
                    aviPlayAudioLoading.setVisible(false)
                    ivStopVoice.setVisible(false)
                    tvWaitingContent.text = getStringGeneral(R.string.str_muted)
                }
                return@post
            }
            when (type) {
                VoiceChatState.Listening -> {
                    voiceChatCallback?.onListenMotion()
                    with(binding) {
                        aviPlayAudio.setVisible(true)
                        aviPlayAudioLoading.setVisible(false)
                        ivStopVoice.setVisible(false)
                        tvWaitingContent.text = getStringGeneral(R.string.str_listening)
                    }
                }

                VoiceChatState.Connecting -> {
                    with(binding) {
                        aviPlayAudio.setVisible(false)
                        aviPlayAudioLoading.setVisible(true)
                        ivStopVoice.setVisible(false)
                        tvWaitingContent.text = getStringGeneral(R.string.str_connecting)
                    }
                }

                VoiceChatState.Upload -> {
                    voiceChatCallback?.onThinkMotion()
                    with(binding) {
                    aviPlayAudio.setVisible(false)
                    aviPlayAudioLoading.setVisible(true)
                    ivStopVoice.setVisible(false)
                    tvWaitingContent.text = getStringGeneral(R.string.str_thinking)
                    }
                }

                // On the recording path, a reply can be interrupted, so the stop button and the
                // tap-to-interrupt text are shown. On the RTC path, the audio animation is shown
                // instead and the text is hidden.
                VoiceChatState.AISpeaking -> {
                    with(binding) {
                        aviPlayAudio.setVisible(!isWebSocket)
                        aviPlayAudioLoading.setVisible(false)
                        ivStopVoice.setVisible(isWebSocket)
                        tvWaitingContent.setVisible(isWebSocket)
                        tvWaitingContent.text =
                            getStringGeneral(R.string.str_tap_to_interrupt)
                    }
                }

                VoiceChatState.Mute -> {
                    with(binding) {
                        aviPlayAudio.setVisible(false)
                        aviPlayAudioLoading.setVisible(false)
                        ivStopVoice.setVisible(false)
                        tvWaitingContent.text = getStringGeneral(R.string.str_muted)
                    }
                }

                else -> {}
            }
        }
    }
    /**
     * On the recording path, teardown runs in the callback of the liveChatStop request, so
     * isHangUp is set only when that callback runs and uploads or playback can continue until
     * then. On the RTC path, teardown runs at once, with no stop request.
     */
    fun hangUpChat(){
        Loader.showLoading(context)
        if (isWebSocket) {
            apiService.liveChatStop(DoLiveChatStopRequest(roomUuid))
                .enqueueWithCallback {
                    isHangUp = true
                    AudioPlaybackUtil.pauseMusic()
                    RecordManager.getInstance().stop()
                    disconnect()
                    stopHeartbeat() // 停止心跳
                    // The engine is destroyed only after leaving the channel, and the reference is
                    // cleared so that a later teardown does not touch a destroyed engine.
                    if (mRtcEngine != null) {
                        mRtcEngine?.leaveChannel()
                        mRtcEngine = null
                        RtcEngine.destroy()
                    }

                    binding.run {
                        imvMic.setVisible(false)
                        fragmentSubtitle.setInvisible(true)
                        imvSpeaker.setVisible(false)
                    }
                    voiceChatCallback?.onStartIdleMotion()
                    voiceChatCallback?.onHangUpMotion()
                }
        } else {
            mRtcEngine?.let {
                it.leaveChannel()
                mRtcEngine = null
                RtcEngine.destroy()
            }
            disconnect()

            binding.run {
                imvMic.setVisible(false)
                fragmentSubtitle.setInvisible(true)
                imvSpeaker.setVisible(false)
            }
            voiceChatCallback?.onStartIdleMotion()
            voiceChatCallback?.onHangUpMotion()
        }
    }

    /**
     * Resets the reconnect counters first, then closes the socket with the WebSocket
     * normal-closure code 1000, if one is set.
     */
    private fun disconnect() {
        resetReconnectState()
        webSocket?.close(
            1000,
            "Closing connection"
        )
    }
    /**
     * Tears down locally without the liveChatStop request. Setting isHangUp first makes pending
     * upload, playback and heartbeat callbacks stop instead of starting new work.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isHangUp = true
        AudioPlaybackUtil.pauseMusic()
        RecordManager.getInstance().stop()
        mRtcEngine?.let {
            it.leaveChannel()
            mRtcEngine = null
            RtcEngine.destroy()
        }
        this.disconnect()
        this.stopHeartbeat() // 停止心跳
        glSurfaceView?.let { binding.liveLayout.removeView(it) }
    }

    /**
     * Implemented by the host to animate the character. This view calls it for speaking, idle,
     * listening, thinking and hang-up moments.
     */
    interface VoiceChatCallback {
        fun onStartSpeakingMotion()
        fun onStartIdleMotion()
        fun onListenMotion() //听
        fun onHangUpMotion() //挂断
        fun onThinkMotion()//思考
        fun onLimitExceeded()
        fun onTimeLeft(time: Int)
    }

    /**
     * Called by the hang-up button right after hangUpChat starts, before the stop request has
     * returned.
     */
    private var onHangUpClickListener: (() -> Unit)? = null
    fun setOnHangUpClickListener(listener: () -> Unit) {
        onHangUpClickListener = listener
    }

    //计算语音时长
    private fun getWavDuration(wavData: ByteArray): Float {
        val sampleRate = littleEndianToInt(wavData.slice(24..27))
        val numChannels = littleEndianToInt(wavData.slice(22..23))
        val bitsPerSample = littleEndianToInt(wavData.slice(34..35))
        val dataSize = wavData.size - 44
        return dataSize.toFloat() / (sampleRate * numChannels * (bitsPerSample / 8))
    }

    /**
     * Builds an int from little-endian bytes, masking each byte to 0–255 before shifting it. For
     * example, [0x80, 0x3E] gives 0x80 | (0x3E shl 8) = 16000.
     */
    private fun littleEndianToInt(bytes: List<Byte>): Int {
        return bytes.foldIndexed(0) { i, acc, byte -> acc or ((byte.toInt() and 0xFF) shl (i * 8)) }
    }

    private fun reconnectWebSocket() {
        if (isReconnecting || reconnectCount >= maxReconnectAttempts) {
            Log.e(
                "WebSocket",
                "重连失败：已达到最大重试次数 $maxReconnectAttempts"
            )
            Handler(Looper.getMainLooper()).post {
                updateBtn(VoiceChatState.Connecting)
                XPopup.Builder(context)
                    .asConfirm("连接失败", "网络连接失败，请检查网络后重试",
                        "取消", "重试",
                        {
                            hangUpChat()
                            onHangUpClickListener?.invoke()
                        }, {
                            resetReconnectState()
                        }, false
                    ).show()
            }

            return
        }

        isReconnecting = true
        reconnectCount++

        Log.d("WebSocket", "尝试第 $reconnectCount 次重连...")

        Handler(Looper.getMainLooper()).postDelayed({
        }, reconnectDelay)
    }

    /**
     * Clears both reconnect flags so that a later attempt starts counting from zero.
     */
    private fun resetReconnectState() {
        isReconnecting = false
        reconnectCount = 0
    }
    /**
     * The first heartbeat is posted at once, and each run schedules the next one ten seconds later
     * only while the call is active, so the loop ends by itself after a hang-up. Each call
     * replaces the stored handler and runnable.
     */
    private fun startHeartbeat() {
        heartbeatHandler = Handler(Looper.getMainLooper())
        heartbeatRunnable = object : Runnable {
            override fun run() {
                if (!isHangUp) {
                    apiService.liveChatHeartbeat(DoLiveChatStopRequest(roomUuid))
                        .enqueueWithCallback {
                            Log.d("Heartbeat", "心跳包发送成功")
                        }
                    heartbeatHandler?.postDelayed(this, heartbeatInterval)
                }
            }
        }
        heartbeatHandler?.post(heartbeatRunnable!!)
    }

    /**
     * Removes the pending run and drops both references; it is safe to call again because both are
     * nullable.
     */
    private fun stopHeartbeat() {
        heartbeatRunnable?.let {
            heartbeatHandler?.removeCallbacks(it)
        }
        heartbeatHandler = null
        heartbeatRunnable = null
    }
}
