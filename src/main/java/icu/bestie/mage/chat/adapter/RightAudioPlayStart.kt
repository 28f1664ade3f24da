/*
 * Puts a right-side offline audio row into its playing look when playback starts. Unlike the
 * left-side version, it never calls the adapter's voice listener.
 */
package icu.bestie.mage.chat.adapter

import androidx.databinding.ViewDataBinding

import icu.bestie.mage.databinding.ItemChatRightAudioOfflineMessageBinding
import icu.bestie.mage.utils.isVisible

internal class RightAudioPlayStart(
    private val binder: ViewDataBinding
) : () -> Unit {

    override fun invoke() {
        // 显示进度条，隐藏播放图标
        (binder as ItemChatRightAudioOfflineMessageBinding).countingProgress.isVisible = true
        binder.aviPlayAudioLoading.smoothToHide()
        // smoothToShow is called only while the indicator is hidden, so a repeated start skips it.
        if (!binder.aviPlayAudio.isVisible) {
            binder.aviPlayAudio.smoothToShow()
        }
        binder.imagePlay.isVisible = false
    }

}
