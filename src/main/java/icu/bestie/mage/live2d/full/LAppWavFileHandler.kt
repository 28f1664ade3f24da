/*
 * Plays a WAV asset on its own thread. run calls loadWavFile, which opens the asset with
 * MediaExtractor only to read track 0's sample rate, builds a mono 16-bit AudioTrack, writes the
 * file's bytes after a fixed offset, then stops. An IOException while opening the asset ends the
 * method before any track is built.
 */
package icu.bestie.mage.live2d.full

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.IOException

class LAppWavFileHandler(
    private val filePath: String
) : Thread() {

    override fun run() {
        loadWavFile()
    }


    fun loadWavFile() {
        val mediaExtractor = MediaExtractor()
        try {
            val af = LAppDelegate.instance.activity?.assets?.openFd(filePath)
            af?.let {
                mediaExtractor.setDataSource(it)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        // Only the sample rate comes from the file; channel layout and encoding are fixed rather
        // than read from the format.
        val format = mediaExtractor.getTrackFormat(0)
        val frequency = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        val channel = AudioFormat.CHANNEL_OUT_MONO
        val perBeat = AudioFormat.ENCODING_PCM_16BIT

        val minBufferSize = AudioTrack.getMinBufferSize(frequency, channel, perBeat)

        val audioTrack = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(perBeat)
                    .setSampleRate(frequency)
                    .setChannelMask(channel)
                    .build()
            )
            .setBufferSizeInBytes(minBufferSize)
            .build()


        try {
            audioTrack.play()
            var mPauseIndex = 100 // wavのヘッダーをスキップ
            // The PCM bytes are read again through LAppPal, separately from the extractor.
            val pcmData: ByteArray = LAppPal.loadFileAsBytes(filePath)
            // In the builder's default streaming mode, this write blocks the thread until every
            // byte past the offset is queued.
            audioTrack.write(pcmData, mPauseIndex, pcmData.size - mPauseIndex)
            audioTrack.stop()
        } finally {
            audioTrack.release()
        }
    }
}
