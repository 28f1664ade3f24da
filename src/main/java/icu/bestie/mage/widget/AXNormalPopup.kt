/*
 * Wraps a QMUIPopup around one centred grey TextView that is built once at construction. Each show
 * call replaces its text before anchoring the popup to the given view, so one instance can be
 * reused for different messages.
 */
package icu.bestie.mage.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup

class AXNormalPopup(context: Context, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) : QMUIPopup(context, width, height) {
    var textView: TextView

    init {

        textView = TextView(mContext)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.gravity = Gravity.CENTER_HORIZONTAL
        // Adds 4dp of extra space between lines, converted to pixels; the multiplier of 1 keeps
        // the normal line height.
        textView.setLineSpacing(QMUIDisplayHelper.dp2px(mContext, 4).toFloat(), 1f)
        val padding = QMUIDisplayHelper.dp2px(mContext, 20)
        textView.setPadding(padding, padding, padding, padding)
        textView.text = ""
        textView.setTextColor(Color.parseColor("#777777"))
        // Installs the TextView as the popup's whole content.
        view(textView)
        animStyle(3)
        preferredDirection(0)
    }


    /**
     * A null text leaves the label empty. The text is set before super.show so the new message is
     * already in place when the popup appears.
     */
    fun show(text: String?, showView: View) {
        textView.text = text
        super.show(showView)
    }
}
