package icu.bestie.mage.live2d.newLive2d

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.MediaExtractor
import android.media.MediaFormat

import java.io.IOException

class WavFileHandler(private val filePath: String) : Thread() {
    /**
     * Loading and playback run on this thread once start() is called, not on the caller's thread.
     */
    override fun run() {
        loadWavFile()
    }

    private fun loadWavFile() {
        val metaRetriever = MediaExtractor()
        try {
            // An unreadable source is logged and playback is skipped.
            metaRetriever.setDataSource(filePath)
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        // Only track 0's sample rate is used. Output is always mono 16-bit PCM, whatever the file
        // holds.
        val audioFormat = metaRetriever.getTrackFormat(0)
        val sampleRate = audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        val bufferSize = AudioTrack.getMinBufferSize(
            sampleRate,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )

        val audioTrack = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(sampleRate)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build()
            )
            .setBufferSizeInBytes(bufferSize)
            .build()

        // play() comes before write, so audio starts as data is queued. write blocks until the
        // whole buffer is accepted.
        audioTrack.play()

        var bytesRead: Int
        val buffer = readFile(filePath)
        bytesRead = buffer.size

        // 先頭100バイトをヘッダーとしてスキップ
        val headerSize = 100
        // Assumes at least 100 bytes; a shorter file yields a negative length.
        audioTrack.write(buffer, headerSize, bytesRead - headerSize)
    }
}
