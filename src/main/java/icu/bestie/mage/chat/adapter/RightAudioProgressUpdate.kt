/*
 * Turns a playback position and duration into a whole percentage, logs it, and pushes it to a
 * right-side audio row's progress ring.
 */
package icu.bestie.mage.chat.adapter

import android.animation.Animator
import android.util.Log

import androidx.databinding.ViewDataBinding

import icu.bestie.mage.databinding.ItemChatRightAudioOfflineMessageBinding

internal class RightAudioProgressUpdate(
    private val binder: ViewDataBinding,
) : (Int, Int) -> Unit {

    override fun invoke(currentPosition: Int, duration: Int) {
        // 计算当前进度并更新
        val currentProgress = ((currentPosition.toFloat() / duration) * 100).toInt() // 计算百分比并强制转换为整数
        // 打印当前进度（百分比）
        Log.d("ChatListFragment", "currentProgress => $currentProgress")
        (binder as ItemChatRightAudioOfflineMessageBinding).countingProgress.setProgress(
            currentProgress,
            object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            }
        )
    }
}
