// Stand-in for KeyboardWatcher (com.github.lany92.keyboard): not served by the registry.
// Watches the decor view's visible frame with a global layout listener: the part of the screen below it is
// the keyboard; the listener hears each change of shown state or height.
package com.github.lany92.keyboard

import android.app.Activity
import android.graphics.Rect

class KeyboardWatcher(activity: Activity, private val listener: OnKeyboardListener) {
    private var shown = false
    private var height = 0

    init {
        val decor = activity.window.decorView
        decor.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            decor.getWindowVisibleDisplayFrame(frame)
            val covered = decor.rootView.height - frame.bottom
            // Less than a sixth of the screen is a navigation bar, not a keyboard.
            val nowShown = covered > decor.rootView.height / 6
            val nowHeight = if (nowShown) covered else 0
            if (nowShown != shown || nowHeight != height) {
                shown = nowShown
                height = nowHeight
                listener.onKeyboardChange(nowShown, nowHeight)
            }
        }
    }

    fun interface OnKeyboardListener {
        fun onKeyboardChange(isShown: Boolean, keyboardHeight: Int)
    }
}
