/*
 * Passed with each mid-playback ring update, unlike the final step, whose NsfwAudioFinishListener
 * clears the row's playing state.
 */
package icu.bestie.mage.chat.adapter

import android.animation.Animator

/**
 * Empty listener for intermediate progress updates, so nothing reacts to them.
 */
internal class NsfwAudioProgressListener : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
