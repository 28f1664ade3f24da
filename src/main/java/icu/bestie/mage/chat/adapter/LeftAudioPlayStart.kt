/*
 * Puts a left-side offline audio row into its playing look when playback starts, after first
 * telling the adapter's voice listener that playback is on.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding

import icu.bestie.mage.databinding.ItemChatLeftAudioOfflineMessageBinding
import icu.bestie.mage.utils.isVisible

internal class LeftAudioPlayStart(
    private val adapter: ChatAdapter,
    private val binder: ViewDataBinding
) : () -> Unit {

    override fun invoke() {
        // Because of the safe call, nothing is notified when no voice listener is set;
        // LeftAudioProgressFinish later sends false.
        adapter.itemVoiceClick?.invoke(true)
        // 显示进度条，隐藏播放图标
        (binder as ItemChatLeftAudioOfflineMessageBinding).countingProgress.isVisible = true
        binder.aviPlayAudioLoading.smoothToHide()
        if (!binder.aviPlayAudio.isVisible) {
            binder.aviPlayAudio.smoothToShow()
        }

        binder.imagePlay.isVisible = false
    }
}
