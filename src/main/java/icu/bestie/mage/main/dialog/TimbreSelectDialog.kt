/*
 * Shows a dialog that lists voice timbres filtered by the sex tied to a model UUID, lets the user
 * preview each one's audio, and confirms one choice. The constructor filters the list once.
 * onCreate sizes the window, finds the current timbre's index and wires the adapter and buttons.
 * Rows read selectedPosition and currentPlayingPosition from the outer dialog, and their click
 * handlers update those fields and ask the adapter to rebind the affected rows. Confirm passes the
 * chosen name to onSelect, and every dismiss pauses playback through AudioPlaybackUtil.
 */
package icu.bestie.mage.main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils

import icu.bestie.mage.R
import icu.bestie.mage.bean.GeminiTimbreOptBean
import icu.bestie.mage.databinding.DialogTimbreSelectBinding
import icu.bestie.mage.databinding.ItemTimbreBinding
import icu.bestie.mage.utils.AudioPlaybackUtil
import icu.bestie.mage.utils.setInvisible
import icu.bestie.mage.utils.setVisible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimbreSelectDialog(
    context: Context,
    private val timbreList: List<GeminiTimbreOptBean>,
    private val currentTimbre: String,
    private val modelUuid: String,
    private val onSelect: (String) -> Unit
) : Dialog(context, R.style.AppRateDialog) {
    /**
     * Holds only the entries whose sex string equals "female" or "male", as chosen by isFemale,
     * and every position used by the adapter and the two position fields indexes this list rather
     * than timbreList.
     */
    private val filteredTimbreList: List<GeminiTimbreOptBean>

    private var _binding: DialogTimbreSelectBinding? = null
    /**
     * _binding is assigned in onCreate, so reading binding before the dialog is created throws.
     */
    private val binding get() = _binding!!

    /**
     * A value of -1 means no timbre is chosen, and the confirm button does nothing while it stays
     * -1.
     */
    private var selectedPosition = -1
    /**
     * Index of the row whose preview is loading or playing, or -1, and bind uses it to leave that
     * row's playback indicators untouched when the row is rebound.
     */
    internal var currentPlayingPosition = -1
    init {
        val isFemale = isFemale(modelUuid)
        // Example: a UUID not among the five in isFemale gives false, so only entries with sex
        // "male" are kept.
        filteredTimbreList = timbreList.filter { it.sex == if (isFemale) "female" else "male" }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogTimbreSelectBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        // 设置宽度为屏幕宽度的80%
        val screenWidth = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        // Width is 80% of the screen width truncated to an int, so 1080 px gives 864, and the
        // height wraps the content.
        window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // 设置当前选中的position
        selectedPosition = filteredTimbreList.indexOfFirst { it.name == currentTimbre }
        // indexOfFirst gives -1 when currentTimbre is absent from the filtered list, so no row
        // starts checked and confirm stays inactive.
        setupRecyclerView()
        setupButtons()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<TimbreViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimbreViewHolder {
                    val binding = ItemTimbreBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    return TimbreViewHolder(binding)
                }

                override fun onBindViewHolder(holder: TimbreViewHolder, position: Int) {
                    val timbre = filteredTimbreList[position]
                    // A row shows its check mark only when its position equals selectedPosition.
                    val isSelected = position == selectedPosition
                    holder.bind(timbre, position, isSelected)
                }

                override fun getItemCount() = filteredTimbreList.size
            }
        }
    }

    private fun setupButtons() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            // Taps are ignored until a row has been chosen, so onSelect only receives a name from
            // a valid index.
            if (selectedPosition != -1) {
                onSelect(filteredTimbreList[selectedPosition].name)
                dismiss()
            }
        }
    }

    private fun onItemSelected(position: Int) {
        // The old index is saved before being overwritten, so both the previous and the new row
        // are rebound and the check mark moves without refreshing the whole list.
        val oldPosition = selectedPosition
        selectedPosition = position
        
        // 更新旧的和新的选中项
        binding.recyclerView.adapter?.notifyItemChanged(oldPosition)
        binding.recyclerView.adapter?.notifyItemChanged(selectedPosition)
    }

    /**
     * Rebinds the row that was playing so it falls back to the play button, then records the new
     * row, and tapping the same row again skips the rebind.
     */
    private fun resetPlayingState(newPlayingPosition: Int) {
        // 取消当前正在播放的项
        if (currentPlayingPosition != -1 && currentPlayingPosition != newPlayingPosition) {
            binding.recyclerView.adapter?.notifyItemChanged(currentPlayingPosition)
        }
        currentPlayingPosition = newPlayingPosition
    }

    /**
     * Playback is paused on every dismiss, which covers cancel, confirm and a touch outside.
     */
    override fun dismiss() {
        super.dismiss()
        AudioPlaybackUtil.pauseMusic()
    }

    /**
     * Returns true only for the five listed model UUIDs, and any other value counts as male.
     */
    private fun isFemale(modelUuid: String) = when (modelUuid) {
        "fa58353f-7e75-48ff-8199-7e04ebdfe9fb" -> true
        "f546a92e-1c67-4a8b-bb49-85a5d8f17ad3" -> true
        "89883914-7764-423b-80db-39499d9c892a" -> true
        "d5a0c7b1-89e0-4eba-be83-8780a58aff8c" -> true
        "a84d58d0-049a-4e32-b323-670ea96b9e1e" -> true
        else -> false
    }
    inner class TimbreViewHolder(private val binding: ItemTimbreBinding) : 
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The click lambdas below capture position, so they act on the index this row had when it
         * was last bound.
         */
        fun bind(timbre: GeminiTimbreOptBean, position: Int, isSelected: Boolean) {
            binding.data = timbre
            binding.ivSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
            
            // 只有当position不等于currentPlayingPosition时，在bind一开始就处理这些状态
            if (position != currentPlayingPosition) {
                // Rows that are not playing are reset to the play button because recycled holders
                // may still show another row's indicators.
                binding.btnPlay.setVisible(true)
                binding.aviPlayAudio.setVisible(false)
                binding.aviPlayAudioLoading.setVisible(false)
            }

            binding.btnPlay.setOnClickListener {
                // 重置之前正在播放的项
                resetPlayingState(position)
                
                // The loading indicator stays up until playWebMusic runs one of its callbacks.
                binding.btnPlay.setInvisible(true)
                binding.aviPlayAudio.setVisible(false)
                binding.aviPlayAudioLoading.setVisible(true)
                binding.aviPlayAudioLoading.show()

                CoroutineScope(Dispatchers.Main).launch {
                    // The first callback swaps the loading indicator for the playing one, and the
                    // second restores the play button and clears currentPlayingPosition only if it
                    // still points at this row, so a later row's state is kept.
                    AudioPlaybackUtil.playWebMusic(timbre.try_url, {
                        binding.btnPlay.setInvisible(true)
                        binding.aviPlayAudioLoading.setVisible(false)
                        binding.aviPlayAudioLoading.hide()
                        binding.aviPlayAudio.setVisible(true)
                    }, {
                        binding.btnPlay.setInvisible(false)
                        binding.aviPlayAudioLoading.setVisible(false)
                        binding.aviPlayAudioLoading.hide()
                        binding.aviPlayAudio.setVisible(false)
                        // 播放完毕后重置状态
                        if (currentPlayingPosition == position) {
                            currentPlayingPosition = -1
                        }
                    })
                }
            }
            binding.aviPlayAudio.setOnClickListener {  //单击播放中，停止播放音乐
                binding.btnPlay.setInvisible(false)
                binding.aviPlayAudio.setVisible(false)
                binding.aviPlayAudioLoading.setVisible(false)
                AudioPlaybackUtil.pauseMusic()
                // The playing marker is cleared only if it still belongs to this row.
                if (currentPlayingPosition == position) {
                    currentPlayingPosition = -1
                }
            }

            // 点击整行选择音色
            binding.root.setOnClickListener {
                // A tap anywhere on the row selects it, while the play controls keep their own
                // listeners.
                onItemSelected(position)
            }
        }
    }
}
