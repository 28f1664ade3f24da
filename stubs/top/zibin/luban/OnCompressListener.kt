// Stand-in for Luban's OnCompressListener (top.zibin.luban, 1.1.8 API): not served by the registry.
package top.zibin.luban

import java.io.File

interface OnCompressListener {
    fun onStart()

    fun onSuccess(file: File)

    fun onError(e: Throwable)
}
