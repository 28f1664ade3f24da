/*
 * Measures a view once its layout is done: it registers a global layout listener that removes
 * itself on the first pass and reports width and height.
 */
package icu.bestie.mage.common.extension

import android.view.View
import android.view.ViewTreeObserver

fun View.getSize(onComplete: (width: Int, height: Int) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            this@getSize.viewTreeObserver.removeOnGlobalLayoutListener(this)
            onComplete(this@getSize.width, this@getSize.height)
        }
    })
}
