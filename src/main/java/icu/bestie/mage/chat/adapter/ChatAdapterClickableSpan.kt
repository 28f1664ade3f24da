/*
 * Link span that, when tapped, asks the server to set the chat NSFW mode to "open", and passes the
 * reply to ChatAdapterClickableSpanClickHandler.
 */
package icu.bestie.mage.chat.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import icu.bestie.mage.R
import icu.bestie.mage.bean.UpdateUserNsfwRequest
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.utils.getColor

/**
 * 关于   点击span
 */
class ChatAdapterClickableSpan() : ClickableSpan() {
    override fun onClick(widget: View) {
        apiService.updateChatNsfwMode(UpdateUserNsfwRequest("open"))
            .enqueueWithCallback(ChatAdapterClickableSpanClickHandler)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link style first; the theme color and underline set
        // below override it.
        super.updateDrawState(ds)
        ds.color = getColor(R.color.skin_content_theme_color_1)
        ds.isUnderlineText = true
    }
}
