// Stand-in for Luban (top.zibin.luban, 1.1.8 API): not served by the registry.
// Files up to ignoreBy KB come back as they are; larger images are decoded downsampled and written as JPEG
// into the app's cache dir; a file that can't be decoded goes to onError. Callbacks run on the main thread.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

class Luban private constructor() {

    class Builder internal constructor(private val context: Context) {
        private val files = ArrayList<File>()
        private var ignoreKb = 100
        private var listener: OnCompressListener? = null

        fun load(file: File): Builder = apply { files.add(file) }

        fun ignoreBy(sizeKb: Int): Builder = apply { ignoreKb = sizeKb }

        fun setCompressListener(listener: OnCompressListener): Builder = apply { this.listener = listener }

        fun launch() {
            val main = Handler(Looper.getMainLooper())
            for (file in files) {
                main.post { listener?.onStart() }
                // Each file gets its own thread here, so results can come back in any order,
                // whereas Luban runs its files one after another.
                thread {
                    val result = runCatching { compress(file) }
                    main.post { result.fold({ listener?.onSuccess(it) }, { listener?.onError(it) }) }
                }
            }
        }

        private fun compress(file: File): File {
            if (file.length() <= ignoreKb * 1024L) return file
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("not an image: $file")
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
            // The image is decoded without reading its EXIF orientation, so a rotated JPEG comes
            // out unrotated, whereas Luban turns it upright.
            val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: throw IOException("not an image: $file")
            val dir = File(context.cacheDir, "luban_disk_cache").apply { mkdirs() }
            val out = File.createTempFile("luban_", ".jpg", dir)
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            bitmap.recycle()
            return out
        }
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 60

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)
    }
}
