/*
 * Adapter that draws one bar per Float level, with each bar's height equal to the level times 20
 * dp.
 */
package icu.bestie.mage.chat.adapter

import android.content.Context

import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.databinding.ItemVoiceChatDecibelBinding
import icu.bestie.mage.utils.getDp

@ItemView(R.layout.item_voice_chat_decibel)
class VoiceChatDecibelAdapter(
    val context: Context,
) : TemplateAdapter<ItemVoiceChatDecibelBinding, Float>(context) {

    // Bar height scales with the decibel level
    override fun dataBindingValues(binder: ItemVoiceChatDecibelBinding, position: Int, itemData: Float) {
        val layoutParams = binder.btnVoiceView.getLayoutParams()
        // Example: with a level of 0.5 and getDp(20) returning 60, the height is 30; toInt
        // truncates, so any level below 1/60 gives a zero height.
        layoutParams.height = (itemData * getDp(20)).toInt()
        // The params are assigned back through setLayoutParams so the view lays out again with the
        // new height.
        binder.btnVoiceView.setLayoutParams(layoutParams)
    }
}
