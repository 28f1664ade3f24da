/*
 * Link span that opens the simple feedback screen by its ARouter path when tapped. It is drawn in
 * the theme color without an underline, unlike ChatAdapterClickableSpan.
 */
package icu.bestie.mage.chat.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

import icu.bestie.mage.R
import icu.bestie.mage.utils.getColor

/**
 * 关于   点击span
 */
class ChatAdapterFeedClickableSpan() : ClickableSpan() {
    override fun onClick(widget: View) {
        ARouter.getInstance().build("/mage/simpleFeedback").navigation()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = getColor(R.color.skin_content_theme_color_1)
        ds.isUnderlineText = false
    }
}
