/*
 * Runs one microphone recording at a time on its own thread. start makes a Session for a new file
 * in the folder set by changeRecordDir and starts its thread; stop only clears that Session's
 * running flag, and the thread then finishes the file and reports it. The listeners are kept in
 * volatile fields and read again each time a post runs on the main thread, so they can be swapped
 * or cleared while recording. start and stop are synchronized on the shared instance, and a new
 * start is allowed as soon as stop returns, even while the old thread is still writing.
 */
package icu.bestie.mage.common.view.AudioRecorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.log10
import kotlin.math.sqrt

/**
 * Records the microphone as 16 kHz mono 16-bit PCM into a WAV file in the record folder. While it
 * records, the sound level of each chunk (in dB, 0 for silence, about 90 at full scale) goes to the
 * sound-size listener; after [stop] the finished file (or null when recording failed) goes to the
 * result listener. Both listeners are called on the main thread.
 */
class RecordManager private constructor() {

    companion object {
        private const val TAG = "RecordManager"
        private const val SAMPLE_RATE = 16000
        private const val CHANNELS = 1
        private const val BITS = 16
        /**
         * 32000 bytes per second: 16000 samples × 1 channel × 2 bytes; used both for the pacing
         * clock and in the WAV header.
         */
        private const val BYTES_PER_SECOND = SAMPLE_RATE * CHANNELS * BITS / 8
        /**
         * Size of the plain PCM WAV header that wavHeader builds and that record reserves at the
         * start of the file.
         */
        private const val HEADER_SIZE = 44

        /**
         * Created on first use; getInstance always hands back this one object.
         */
        private val recordManager by lazy { RecordManager() }

        @JvmStatic
        fun getInstance(): RecordManager = recordManager
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var recordDir: String? = null
    private var session: Session? = null
    @Volatile
    private var soundSizeListener: ((Int) -> Unit)? = null
    @Volatile
    private var resultListener: ((File?) -> Unit)? = null

    fun changeRecordDir(dir: String) {
        recordDir = dir
    }

    fun setRecordSoundSizeListener(listener: ((Int) -> Unit)?) {
        soundSizeListener = listener
    }

    fun setRecordResultListener(listener: ((File?) -> Unit)?) {
        resultListener = listener
    }

    /** Starts a recording unless one is running. */
    @Synchronized
    fun start() {
        if (session != null) return
        // With no folder set, start returns here, nothing records and no listener is ever called.
        val dir = File(recordDir ?: return)
        dir.mkdirs()
        // Each recording gets a new file named by its start time in milliseconds; from here the
        // Session thread owns it.
        session = Session(File(dir, "record_${System.currentTimeMillis()}.wav")).also {
            Thread(it, TAG).start()
        }
    }

    /** Ends the running recording; its file is reported once it is written. */
    @Synchronized
    fun stop() {
        // Clearing the field at once lets start begin a new Session while the old thread still
        // stops the device and writes its header; the old Session still posts its own result.
        session?.running = false
        session = null
    }

    private inner class Session(private val file: File) : Runnable {
        @Volatile
        var running = true

        override fun run() {
            val result = try {
                record()
            } catch (e: Exception) {
                Log.e(TAG, "recording failed", e)
                // A failed recording leaves no partial file behind, and the result listener gets
                // null.
                file.delete()
                null
            }
            // Posted whether recording worked or not, so each Session that runs reports once.
            mainHandler.post { resultListener?.invoke(result) }
        }

        @SuppressLint("MissingPermission")
        private fun record(): File? {
            val minSize = AudioRecord.getMinBufferSize(
                SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
            )
            // At least 1280 bytes (32000 / 25, 40 ms of audio), or the device minimum when that is
            // larger; each read takes at most one such chunk, so the level updates about every 40
            // ms.
            val bufferSize = maxOf(minSize, BYTES_PER_SECOND / 25)
            val audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize
            )
            // Returning before the file is opened means no file is created and the result is null.
            if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release()
                return null
            }
            var dataSize = 0L
            RandomAccessFile(file, "rw").use { out ->
                out.setLength(0)
                // Reserves the 44 header bytes as zeros; the real header replaces them once the
                // data size is known.
                out.write(ByteArray(HEADER_SIZE))
                val buffer = ByteArray(bufferSize)
                val startedAt = SystemClock.elapsedRealtime()
                audioRecord.startRecording()
                try {
                    while (running) {
                        val read = audioRecord.read(buffer, 0, buffer.size)
                        // A negative read is an error code from AudioRecord; the loop ends and the
                        // file is finished with the data read so far.
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        dataSize += read
                        val level = soundLevel(buffer, read)
                        // The level is computed on this thread and captured by the posted lambda,
                        // so each post carries its own chunk's value.
                        mainHandler.post { soundSizeListener?.invoke(level) }
                        // A read never runs ahead of real time (a device's read blocks until the
                        // audio is there).
                        val due = startedAt + dataSize * 1000 / BYTES_PER_SECOND
                        // Example: after 64000 bytes the data covers 2000 ms, so due is startedAt
                        // + 2000; if only 1990 ms have passed, the thread sleeps 10 ms.
                        val wait = due - SystemClock.elapsedRealtime()
                        if (wait > 0) Thread.sleep(wait)
                    }
                } finally {
                    // The device is stopped and released even when a read or write throws; the
                    // throw still reaches run, which deletes the file.
                    audioRecord.stop()
                    audioRecord.release()
                }
                // Rewinds to overwrite the placeholder with the real sizes; this is reached only
                // when the loop ended without a throw.
                out.seek(0)
                out.write(wavHeader(dataSize))
            }
            return file
        }
    }

    /** dB of the chunk's RMS amplitude. */
    private fun soundLevel(buffer: ByteArray, length: Int): Int {
        // Each sample is two bytes; an odd trailing byte is ignored, and a chunk with no whole
        // sample counts as silence.
        val samples = length / 2
        if (samples == 0) return 0
        var sum = 0.0
        for (i in 0 until samples) {
            // Little-endian signed 16-bit: the low byte is masked to 0..255 and the high byte
            // keeps its sign, so bytes 0x00, 0x80 give -32768.
            val sample = (buffer[2 * i].toInt() and 0xff) or (buffer[2 * i + 1].toInt() shl 8)
            sum += sample.toDouble() * sample
        }
        val rms = sqrt(sum / samples)
        // Example: an RMS of 1000 gives 20 × 3 = 60 dB; below 1 the log would be negative, so that
        // is reported as 0.
        return if (rms < 1) 0 else (20 * log10(rms)).toInt()
    }

    private fun wavHeader(dataSize: Long): ByteArray {
        val header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its own 8 bytes: dataSize + 36.
        header.put("RIFF".toByteArray()).putInt((dataSize + HEADER_SIZE - 8).toInt())
        // 16 is the length of the fmt chunk body for plain PCM.
        header.put("WAVE".toByteArray()).put("fmt ".toByteArray()).putInt(16)
        // Format tag 1 means uncompressed PCM; the byte rate written is 32000.
        header.putShort(1).putShort(CHANNELS.toShort()).putInt(SAMPLE_RATE).putInt(BYTES_PER_SECOND)
        // Block align is 2 bytes per frame for mono 16-bit.
        header.putShort((CHANNELS * BITS / 8).toShort()).putShort(BITS.toShort())
        header.put("data".toByteArray()).putInt(dataSize.toInt())
        return header.array()
    }
}
