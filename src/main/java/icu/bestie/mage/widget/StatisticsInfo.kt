/*
 * Holds the latest Agora local and remote audio and video stats snapshots and formats the video
 * ones as multi-line text. Each setter overwrites the previous snapshot. Each getter reads
 * whatever was last set. Only the two video snapshots are turned into text; the audio ones are
 * only stored.
 */
package icu.bestie.mage.widget

import io.agora.rtc2.IRtcEngineEventHandler.LocalAudioStats
import io.agora.rtc2.IRtcEngineEventHandler.LocalVideoStats
import io.agora.rtc2.IRtcEngineEventHandler.RemoteAudioStats
import io.agora.rtc2.IRtcEngineEventHandler.RemoteVideoStats

class StatisticsInfo {

    private var localVideoStats: LocalVideoStats? = null
    private var localAudioStats: LocalAudioStats? = null

    private var remoteVideoStats: RemoteVideoStats? = null
    private var remoteAudioStats: RemoteAudioStats? = null

    fun setLocalAudioStats(stats: LocalAudioStats) {
        localAudioStats = stats
    }

    fun setLocalVideoStats(stats: LocalVideoStats) {
        localVideoStats = stats
    }

    fun setRemoteAudioStats(stats: RemoteAudioStats) {
        remoteAudioStats = stats
    }

    fun setRemoteVideoStats(stats: RemoteVideoStats) {
        remoteVideoStats = stats
    }

    /**
     * Returns an empty string until setLocalVideoStats has been called. After that it gives five
     * newline-ended lines built from the encoder's frame size and the sent frame rate and bitrate.
     * For example, a 640×360 encode at 15 FPS yields "Width: 640", "Height: 360" and "FPS: 15".
     */
    fun getLocalVideoStats(): String {
        val video = StringBuilder()
        localVideoStats?.let {
            video.append("Local Video Stats:\n")
            video.append("Width: ${it.encodedFrameWidth}\n")
            video.append("Height: ${it.encodedFrameHeight}\n")
            video.append("FPS: ${it.sentFrameRate}\n")
            video.append("Bitrate: ${it.sentBitrate} kbps\n")
        }
        return video.toString()
    }

    /**
     * Also returns empty until a snapshot is set. Here the size is the received width and height,
     * and FPS is the renderer output rate rather than a sent rate.
     */
    fun getRemoteVideoStats(): String {
        val video = StringBuilder()
        remoteVideoStats?.let {
            video.append("Remote Video Stats:\n")
            video.append("Width: ${it.width}\n")
            video.append("Height: ${it.height}\n")
            video.append("FPS: ${it.rendererOutputFrameRate}\n")
            video.append("Bitrate: ${it.receivedBitrate} kbps\n")
        }
        return video.toString()
    }
}
