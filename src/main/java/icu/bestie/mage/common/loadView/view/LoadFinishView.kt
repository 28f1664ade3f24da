/*
 * Shows the result of a load as an image, a message and an optional retry button taken from its
 * inflated layout. configView sets all three, and the view takes touches only while the retry
 * button is visible.
 */
package icu.bestie.mage.common.loadView.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import icu.bestie.mage.R
import icu.bestie.mage.common.view.RadiusButton

class LoadFinishView(context: Context) : BaseLoadView(context, R.layout.layout_load_finish_view) {
    var tv_message: TextView
    var imv_status: ImageView
    var bt_retry: RadiusButton

    init {
        tv_message = findViewById(R.id.tv_message)
        imv_status = findViewById(R.id.imv_status)
        bt_retry = findViewById(R.id.bt_retry)
    }

    fun configView(imageResId: Int, message: String, enableRetry: Boolean) {
        imv_status.setImageResource(imageResId)
        tv_message.text = message
        if (enableRetry) {
            bt_retry.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes up no layout space.
            bt_retry.visibility = View.GONE
        }
    }

    /**
     * Returning false lets the touch go on to the views behind this one.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // 重试按钮显示时消费触摸事件，否则不处理
        return bt_retry.visibility == View.VISIBLE
    }
}
