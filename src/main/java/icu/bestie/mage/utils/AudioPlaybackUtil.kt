/*
 * Plays one audio source at a time through a single shared MediaPlayer: playMusic takes readable
 * local files, and playWebMusic takes any string setDataSource accepts. Each play call replaces
 * the start, completion and progress callbacks and releases the previous player. An empty string
 * only does that cleanup. Progress is reported once a second by a runnable that pauseMusic,
 * completion and errors stop and that startMusic restarts. The speaker choice from setAudioDevice
 * applies only to players built after it is set.
 */
package icu.bestie.mage.utils

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.io.File

object AudioPlaybackUtil {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Bound to the main Looper, so progress callbacks run on the main thread whichever thread
     * started playback.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var onStartListener: (() -> Unit)? = null
    private var onCompletionListener: (() -> Unit)? = null
    /**
     * Receives the player's current position and its duration, both in milliseconds.
     */
    private var onProgressListener: ((Int, Int) -> Unit)? = null


    private var currentUrl: String = ""
    /**
     * Read by the prepared listener, and any value above 0 makes playback seek there before
     * starting.
     */
    private var currentPosition: Int = 0
    private var isUseSpeaker: Boolean = true

    /**
     * Reposts itself only while the player reports isPlaying, so the loop also ends by itself one
     * tick after a pause or completion.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    // This local shadows the currentPosition field, which is not changed here.
                    val currentPosition = it.currentPosition
                    val duration = it.duration
                    onProgressListener?.invoke(currentPosition, duration)
                    handler.postDelayed(this, 1000) // 每秒更新一次
                }
            }
        }
    }

    /**
     * Picks USAGE_MEDIA when true and USAGE_VOICE_COMMUNICATION when false, read only when the
     * next player is built.
     */
    fun setAudioDevice(useSpeaker: Boolean) {
        isUseSpeaker = useSpeaker
    }

    fun playMusic(
        musicUrl: String,
        onStart: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null,
        onProgress: ((Int, Int) -> Unit)? = null
    ) {
        currentUrl = musicUrl
        // Callbacks are replaced before any check, so they change even when nothing new plays.
        this.onStartListener = onStart
        this.onCompletionListener = onCompletion
        this.onProgressListener = onProgress


        if(musicUrl == ""){
            mediaPlayer?.pause()
            mediaPlayer?.release()
            mediaPlayer = null
            handler.removeCallbacks(progressRunnable)
            return
        }


        // 检查文件是否存在及可读
        if (File(musicUrl).exists() && File(musicUrl).canRead()) {
            // 如果已有播放器正在播放，先暂停并释放资源
            mediaPlayer?.pause()
            mediaPlayer?.release()
            mediaPlayer = null
            handler.removeCallbacks(progressRunnable)

            // 创建新的 MediaPlayer 实例
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(if (isUseSpeaker) AudioAttributes.USAGE_MEDIA else AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .build()
                )
                setDataSource(musicUrl)
                isLooping = false

                // 准备完成后继续播放
                setOnPreparedListener {
                    // 设置播放进度
                    if (currentPosition > 0) {
                        seekTo(currentPosition)
                    }
                    start()
                    this@AudioPlaybackUtil.onStartListener?.invoke()
                    handler.post(progressRunnable)
                }

                // 播放完成回调
                setOnCompletionListener {
                    this@AudioPlaybackUtil.onCompletionListener?.invoke()
                    handler.removeCallbacks(progressRunnable)
                }

                // 播放错误处理
                setOnErrorListener { _, _, _ ->
                    handler.removeCallbacks(progressRunnable)
                    // Returning true also keeps MediaPlayer from calling the completion listener
                    // after an error.
                    true // 返回true表示错误已被处理
                }

                // Blocks the calling thread until the source is open. If it throws, mediaPlayer
                // stays null because the assignment never happens.
                prepare() // 同步准备
            }
        }
    }

    /**
     * Follows the same flow as playMusic but without the file check, so network sources reach
     * setDataSource directly.
     */
    fun playWebMusic(
        musicUrl: String,
        onStart: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null,
        onProgress: ((Int, Int) -> Unit)? = null
    ) {
        currentUrl = musicUrl
        this.onStartListener = onStart
        this.onCompletionListener = onCompletion
        this.onProgressListener = onProgress


        if(musicUrl == ""){
            mediaPlayer?.pause()
            mediaPlayer?.release()
            mediaPlayer = null
            handler.removeCallbacks(progressRunnable)
            return
        }


        // 如果已有播放器正在播放，先暂停并释放资源
        mediaPlayer?.pause()
        mediaPlayer?.release()
        mediaPlayer = null
        handler.removeCallbacks(progressRunnable)

        // 创建新的 MediaPlayer 实例
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(if (isUseSpeaker) AudioAttributes.USAGE_MEDIA else AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .build()
            )
            setDataSource(musicUrl)
            isLooping = false

            // 准备完成后继续播放
            setOnPreparedListener {
                // 设置播放进度
                if (currentPosition > 0) {
                    seekTo(currentPosition)
                }
                start()
                this@AudioPlaybackUtil.onStartListener?.invoke()
                handler.post(progressRunnable)
            }

            // 播放完成回调
            setOnCompletionListener {
                this@AudioPlaybackUtil.onCompletionListener?.invoke()
                handler.removeCallbacks(progressRunnable)
            }

            // 播放错误处理
            setOnErrorListener { _, _, _ ->
                handler.removeCallbacks(progressRunnable)
                true // 返回true表示错误已被处理
            }

            // For a network source, this blocks the calling thread while the stream is opened.
            prepare() // 同步准备
        }
    }

    /**
     * Keeps the player and its position, so startMusic resumes from the same place.
     */
    fun pauseMusic() {
        mediaPlayer?.pause()
        handler.removeCallbacks(progressRunnable)
    }

    /**
     * With no player this does nothing, and the posted runnable exits at once.
     */
    fun startMusic() {
        mediaPlayer?.start()
        handler.post(progressRunnable)
    }

    private fun extractDataSource(mediaPlayer: MediaPlayer): String {
        return ""
    }
}
