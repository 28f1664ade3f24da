/*
 * Progress callback that turns a playback position and its total into a ring percentage.
 */
package icu.bestie.mage.chat.adapter

import android.util.Log
import androidx.databinding.ViewDataBinding
import icu.bestie.mage.databinding.ItemChatNsfwMessageBinding

internal class NsfwAudioProgressUpdate(
    private val binder: ViewDataBinding
) : Function2<Int, Int, Unit> {
    override fun invoke(current: Int, total: Int) {
        // Playback position as a percentage of the total duration
        val progress = (current.toFloat() / total * 100).toInt()
        Log.d("ChatListFragment", "currentProgress => $progress")

        (binder as ItemChatNsfwMessageBinding).countingProgress
            .setProgress(progress, NsfwAudioProgressListener())
    }
}
