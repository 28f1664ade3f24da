/*
 * Streams a ResponseBody to a file on a background thread. It reports start, progress, errors,
 * cancellation and the finished file to a FileCallback on the main thread. The arguments to
 * execute must be the body, then the directory path, then the file name. Error messages travel
 * through publishProgress as Strings, beside the numeric progress updates.
 */
package icu.bestie.mage.http.download

import android.os.AsyncTask
import icu.bestie.mage.http.callback.FileCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody

class DownloadAsyncTask(
    var callback: FileCallback
) : AsyncTask<Any, Any, File>() {

    override fun onPreExecute() {
        callback.onBefore()
    }

    /**
     * Returns null when any of the three arguments is missing or has the wrong type.
     */
    override fun doInBackground(vararg objects: Any?): File? {
        val body = objects[0] as? ResponseBody
        val path = objects[1] as? String
        val name = objects[2] as? String
        if (body != null && path != null && name != null) {
            var inputStream: InputStream? = null
            var out : FileOutputStream? = null
            var apkFile: File? = null
            val buffer = ByteArray(2048)
            var len : Int
            try {
                inputStream = body.byteStream()
                // OkHttp returns -1 here when the length is unknown, and that -1 is passed on as
                // the total.
                val size = body.contentLength()
                var current = 0L
                val file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                }
                apkFile = File(file, name)
                out = FileOutputStream(apkFile)
                len = inputStream.read(buffer)
                // Checking isCancelled on each chunk stops the copy early; the partly written file
                // is still returned, but AsyncTask hands it to onCancelled instead of
                // onPostExecute.
                while (len != -1 && !isCancelled) {
                    current += len
                    out.write(buffer, 0, len)
                    // Both values are boxed as Longs, which onProgressUpdate relies on to tell
                    // progress apart from an error message.
                    publishProgress(current, size)
                    len = inputStream.read(buffer)
                }
                out.flush()
                return apkFile
            } catch (e: IOException) {
                publishProgress(e.message)
            } finally {
                try {
                    body.close()
                    inputStream?.close()
                } catch (e1: IOException) {
                    publishProgress(e1.message)
                }
                try {
                    out?.close()
                } catch (e1: IOException) {
                    publishProgress(e1.message)
                }
            }
            // After an IO error no file is returned, since its content may be partial.
            return null
        }
        publishProgress("下载失败")
        return null
    }

    override fun onPostExecute(file: File?) {
        callback.onResponse(file)
    }

    override fun onProgressUpdate(vararg values: Any?) {
        // A String first value marks an error message published by doInBackground.
        if (values[0] is String) {
            callback.onError(values[0] as String)
            return
        }
        val current = values[0] as? Long
        val size = values.getOrNull(1) as? Long
        if(current != null && size != null) {
            // For example, current 1024 of size 4096 gives progress 0.25.
            callback.onProgress((current * 1.0f / size), current, size)
        } else {
            // Reached when the pair is incomplete, for example after publishProgress(e.message)
            // with a null message.
            callback.onError(null)
        }

    }

    override fun onCancelled(file: File?) {
        callback.onCancel(file)
    }
}
