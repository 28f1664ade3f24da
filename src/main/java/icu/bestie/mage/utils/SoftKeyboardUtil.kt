/*
 * Opens and closes the soft keyboard through blankj's KeyboardUtils, except for the mandatory
 * hide, which calls InputMethodManager directly with the window token of a given view.
 */
package icu.bestie.mage.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.KeyboardUtils

object SoftKeyboardUtil {

    /**
     * Hides the keyboard of the focused view.
     */
    fun hideSoftKeyboard(activity: Activity) {
        KeyboardUtils.hideSoftInput(activity)
    }

    /**
     * Hides the keyboard and takes the focus from the given inputs.
     */
    fun hideSoftKeyboard(activity: Activity, views: List<View>) {
        views.forEach {
            // Focus is cleared first, so the input does not stay focused once the keyboard is
            // gone.
            it.clearFocus()
            KeyboardUtils.hideSoftInput(it)
        }
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    fun showSoftKeyboard(activity: Activity, view: View) {
        // The keyboard opens for the focused view, so focus is requested before showing it.
        view.requestFocus()
        KeyboardUtils.showSoftInput(view)
    }

    /**
     * Hides the keyboard whichever view has it, through the window of the given view, and clears
     * the activity's focus.
     */
    fun hideMandatorySoftKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hide the keyboard however it was opened.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        activity.currentFocus?.clearFocus()
    }
}
