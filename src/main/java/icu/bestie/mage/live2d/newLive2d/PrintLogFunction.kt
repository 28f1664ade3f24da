/*
 * Sends every Cubism SDK log message to Android's debug log under the tag "Book".
 */
package icu.bestie.mage.live2d.newLive2d

import android.util.Log

import com.live2d.sdk.cubism.core.ICubismLogger

/**
 * Cubismのログ出力に使用する関数クラス
 */
class PrintLogFunction : ICubismLogger {

    override fun print(message: String) {
        Log.d("Book", message)
    }

}
