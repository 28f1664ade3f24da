/*
 * Turns playback position updates into a percentage and animates the row's progress ring to it. It
 * takes two Int values, the current position and the total duration, both in the same unit.
 */
package icu.bestie.mage.chat.adapter

import android.animation.Animator
import android.util.Log
import androidx.databinding.ViewDataBinding
import icu.bestie.mage.databinding.ItemChatLeftMessageBinding

class VoiceProgressUpdateAction(
    private val binder: ViewDataBinding
) : Function2<Int, Int, Unit> {
    override fun invoke(currentDuration: Int, duration: Int) {
        // Float division keeps fractions, for example 1500 of 6000 gives 0.25, times 100, which is
        // 25. A duration of 0 gives Infinity or NaN, and toInt turns those into Int.MAX_VALUE or
        // 0.
        val currentProgress = (currentDuration / duration.toFloat() * 100).toInt()
        Log.d("ChatListFragment", "currentProgress => $currentProgress")

        (binder as ItemChatLeftMessageBinding).countingProgress.setProgress(
            currentProgress,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
    }
}
