/*
 * Forwards a message's motion index to the adapter's expression-click listener when the index
 * isn't -1 and a listener is set.
 */
package icu.bestie.mage.chat.adapter

import android.util.Log
import icu.bestie.mage.bean.ChatMessageBean

class ExpressionClickAction(private val item: ChatMessageBean, private val adapter: ChatAdapter) :
    () -> Unit {
    override fun invoke() {
        Log.e("dao","item.motionIndex==>${item.motionIndex}")
        if (item.motionIndex != -1) {
            adapter.itemExpressionClick?.invoke(item.motionIndex)
        }
    }
}
