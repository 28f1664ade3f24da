/*
 * Embeds a one-to-one video call with an AI character in a FrameLayout, using the Agora RtcEngine.
 * initChat creates the engine, shows the local camera preview and joins the channel as a
 * broadcaster that publishes microphone and camera. Engine callbacks arrive off the main thread.
 * Remote joins and leaves, plus JSON actions carried in audio metadata, feed updateBtn, which
 * posts label and indicator changes to the main thread and asks VideoChatCallback for avatar
 * motions. Set the callback before initChat so early events reach it. hangUpChat and
 * onDetachedFromWindow both tear the engine down and null mRtcEngine, so only the first of them
 * does any work.
 */
package icu.bestie.mage.chat

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.widget.FrameLayout

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils

import icu.bestie.mage.R
import icu.bestie.mage.databinding.ActivityVideoChatBinding
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

import kotlin.text.Charsets

import org.json.JSONObject

class VideoChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ActivityVideoChatBinding.inflate(LayoutInflater.from(context), this, true)
    private var mRtcEngine: RtcEngine? = null
    private val appId = "YOUR_AGORA_APP_ID"
    private var chatUuid = ""
    private var channelName = ""
    private var videoChatCallback: VideoChatCallback? = null
    /**
     * Read only by the debounce check in updateBtn, and written only inside the posted runnable,
     * so both happen on the main thread.
     */
    private var currentState = VoiceChatState.Connecting
    /**
     * Time in milliseconds of the last AISpeaking update accepted while Listening. Its starting
     * value of zero lets the first such update through.
     */
    private var lastAISpeakingTime = 0L
    private var isReconnecting = false
    private var isNoRecording = false
    /**
     * Pushed in from outside through setRemainingTime. onUserOffline compares it with 10 to decide
     * whether the hang-up shows a tip.
     */
    private var remainingTime = 0

    interface VideoChatCallback {
        fun onTimeLeft(time: Int)
        fun onStartIdleMotion()
        fun onStartSpeakingMotion()
        fun onThinkMotion()
        fun onHangUpMotion(isShowTip: Boolean,backendExit: Boolean)
        fun onListenMotion()
        fun onLimitExceeded()
    }

    fun setVideoChatCallback(callback: VideoChatCallback) {
        this.videoChatCallback = callback
    }

    /**
     * Entry point of the call. Both identifiers are stored before connecting, because joinChannel
     * reads channelName.
     */
    fun initChat(chatUuid: String, channelName: String, token: String) {
        this.chatUuid = chatUuid
        this.channelName = channelName
        connectSoundNetwork(token)
    }

    init {
        initView()
    }

    private fun initView() {
        binding.imvHangUp.setOnClickListener {
            hangUpChat()
        }
        binding.imvSwitchTheCamera.setOnClickListener {
            switchCamera()
        }
    }

    /**
     * Engine threads can call this, so all work is posted to the main looper. Each state sets the
     * three indicators and the label, and some states also fire a motion callback.
     */
    private fun updateBtn(type: VoiceChatState) {
        Handler(Looper.getMainLooper()).post {
            // Drops an AISpeaking update that arrives while Listening within 2000 ms of the
            // previous accepted one. With the last accepted update at 10000 ms, one at 11500 is
            // ignored (1500 < 2000), while one at 12500 is applied and becomes the new mark.
            if (type == VoiceChatState.AISpeaking && currentState == VoiceChatState.Listening) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastAISpeakingTime < 2000) {
                    return@post
                }
                lastAISpeakingTime = currentTime
            }

            currentState = type

            if (isNoRecording) {
                binding.aviPlayAudio.setVisible(false)
                binding.aviPlayAudioLoading.setVisible(false)
                binding.ivStopVoice.setVisible(false)
                binding.tvWaitingContent.text = getStringGeneral(R.string.str_muted)
            } else {
                when (type) {
                    VoiceChatState.Listening -> {
                        videoChatCallback?.onListenMotion()
                        binding.aviPlayAudio.setVisible(true)
                        binding.aviPlayAudioLoading.setVisible(false)
                        binding.ivStopVoice.setVisible(false)
                        binding.tvWaitingContent.text = getStringGeneral(R.string.str_listening)
                    }
                    VoiceChatState.Connecting -> {
                        binding.aviPlayAudio.setVisible(false)
                        binding.aviPlayAudioLoading.setVisible(true)
                        binding.ivStopVoice.setVisible(false)
                        binding.tvWaitingContent.text = getStringGeneral(R.string.str_connecting)
                    }
                    VoiceChatState.Upload -> {
                        videoChatCallback?.onThinkMotion()
                        binding.aviPlayAudio.setVisible(false)
                        binding.aviPlayAudioLoading.setVisible(true)
                        binding.ivStopVoice.setVisible(false)
                        binding.tvWaitingContent.text = getStringGeneral(R.string.str_thinking)
                    }
                    VoiceChatState.AISpeaking -> {
                        videoChatCallback?.onStartSpeakingMotion()
                        binding.aviPlayAudio.setVisible(false)
                        binding.aviPlayAudioLoading.setVisible(false)
                        binding.ivStopVoice.setVisible(false)
                        binding.tvWaitingContent.text = ""
                    }
                    VoiceChatState.Mute -> {
                        binding.aviPlayAudio.setVisible(false)
                        binding.aviPlayAudioLoading.setVisible(false)
                        binding.ivStopVoice.setVisible(false)
                        binding.tvWaitingContent.text = getStringGeneral(R.string.str_muted)
                    }
                }
            }
        }
    }

    /**
     * Works on the UI thread and acts only while an engine exists, so a button press after
     * onUserOffline has already hung up does nothing. The reference is cleared before
     * RtcEngine.destroy, and onHangUpMotion fires last, after teardown.
     */
    fun hangUpChat(isShowTip: Boolean = false ,backendExit: Boolean = false) {
        ThreadUtils.runOnUiThread {
            if (mRtcEngine != null) {
                if (isShowTip) {
                    toast(getStringGeneral(R.string.str_video_call_maintenance))
                }
                mRtcEngine?.leaveChannel()
                mRtcEngine?.stopPreview()
                binding.localVideoViewContainer.removeAllViews()
                mRtcEngine = null
                RtcEngine.destroy()

                videoChatCallback?.onHangUpMotion(isShowTip,backendExit)
            }
        }
    }

    private fun connectSoundNetwork(token: String) {
        // The loading indicator is queued first, so it shows while the engine is created and the
        // channel is joined.
        updateBtn(VoiceChatState.Connecting)
        try {
            val config = RtcEngineConfig()
            config.mContext = context
            config.mAppId = appId
            config.mEventHandler = mRtcEventHandler
            mRtcEngine = RtcEngine.create(config)
        } catch (e: Exception) {
            throw RuntimeException("Check the error.")
        }

        mRtcEngine?.setParameters("{\"rtc.enable_nasa2\": true}")
        mRtcEngine?.setParameters("{\"rtc.use_audio4\": true}")
        mRtcEngine?.enableVideo()
        mRtcEngine?.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
        // Asks for volume reports every 1000 ms with voice activity detection. The handler's
        // onAudioVolumeIndication only calls super.
        mRtcEngine?.enableAudioVolumeIndication(1000, 1, true)

        val surfaceView = SurfaceView(context)
        binding.localVideoViewContainer.addView(surfaceView)
        // Uid 0 binds the canvas to the local user. RENDER_MODE_HIDDEN crops the frame to fill the
        // container.
        mRtcEngine?.setupLocalVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0))
        mRtcEngine?.startPreview()

        val options = ChannelMediaOptions().apply {
            clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
            channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            publishMicrophoneTrack = true
            publishCameraTrack = true
            autoSubscribeAudio = true
            autoSubscribeVideo = true
        }

        // A uid of 0 lets the engine assign one. The join follows the preview setup, so the local
        // video is already showing while the join completes.
        mRtcEngine?.joinChannel(token, channelName, 0, options)
    }

    /**
     * Built during construction, so it is ready before initChat can pass it to RtcEngineConfig.
     */
    private val mRtcEventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            LogUtils.e("dao==>onJoinChannelSuccess")
            ThreadUtils.runOnUiThread {
                // Routed through the UI thread because the engine calls this handler on its own
                // thread.
                mRtcEngine?.setEnableSpeakerphone( true)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            // Any remote user joining is treated as the character being ready, which switches the
            // UI to Listening.
            updateBtn(VoiceChatState.Listening)
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            LogUtils.e("dao==>onUserOffline")
            // A departing remote user ends the call as a backend exit. The maintenance tip appears
            // only while remainingTime is above 10, so a value of 10 or less hangs up silently.
            hangUpChat(remainingTime > 10, true)
        }

        override fun onError(err: Int) {
            super.onError(err)
            LogUtils.e("dao==>onError: $err")
        }

        // Reads each metadata payload as UTF-8 JSON and acts on its action field. optString gives
        // an empty string when the field is missing, so no branch matches. Unknown actions are
        // ignored, and bad JSON is only logged.
        override fun onAudioMetadataReceived(
            uid: Int,
            data: ByteArray?
        ) {
            LogUtils.e("dao==>AI开始--")
            super.onAudioMetadataReceived(uid, data)
            data?.let {
                try {
                    val jsonStr = String(it, Charsets.UTF_8)
                    val json = JSONObject(jsonStr)
                    val action = json.optString("action")
                    when (action) {
                        "start_talking" -> {
                            LogUtils.e("dao==>AI开始说话")
                            updateBtn(VoiceChatState.AISpeaking)
                            // Called directly on the engine thread, so it fires even when the
                            // debounce in updateBtn drops this AISpeaking update.
                            videoChatCallback?.onStartSpeakingMotion()
                        }
                        "start_listening" -> {
                            LogUtils.e("dao==>AI开始倾听")
                            updateBtn(VoiceChatState.Listening)
                            // Runs before the posted Listening update, which later fires
                            // onListenMotion on the main thread.
                            videoChatCallback?.onThinkMotion()
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e("dao==>解析metadata失败: ${e.message}")
                }
            }
        }

        override fun onAudioVolumeIndication(
            speakers: Array<out AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
        }
    }

    /**
     * Affects only the local preview. Channel membership is unchanged.
     */
    fun pauseVideo() {
        mRtcEngine?.stopPreview()
    }

    fun resumeVideo() {
        mRtcEngine?.startPreview()
    }

    fun switchCamera() {
        mRtcEngine?.switchCamera()
    }

    fun setRemainingTime(time: Int) {
        remainingTime = time
    }

    /**
     * Same teardown as hangUpChat but without onHangUpMotion. It is skipped when hangUpChat has
     * already nulled the engine.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mRtcEngine != null) {
            mRtcEngine?.stopPreview()
            mRtcEngine?.leaveChannel()
            binding.localVideoViewContainer.removeAllViews()
            RtcEngine.destroy()
            mRtcEngine = null
        }
    }
}
