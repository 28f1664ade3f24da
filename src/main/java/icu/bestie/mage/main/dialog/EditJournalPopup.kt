/*
 * Shows a bottom popup for editing one journal entry's text. onCreate binds the layout from
 * getImplLayoutId and fills the editor with the entry's content. Submitting sends an update
 * request with the entry id, the new text and the entry's updated date string. The request's
 * callback closes the popup and broadcasts the "journal_change" tag so that listeners can react.
 * The binding exists only between onCreate and onDestroy.
 */
package icu.bestie.mage.main.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.drake.channel.sendTag
import com.lxj.xpopup.core.BottomPopupView
import icu.bestie.mage.R
import icu.bestie.mage.bean.JournalBean
import icu.bestie.mage.bean.UpdateDiaryRequest
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.EditJournalPopupBinding
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.http.apiService.getApiService
import icu.bestie.mage.utils.setVisible

@SuppressLint("ViewConstructor")
class EditJournalPopup(
    context: Context,
    val journalBean: JournalBean
) : BottomPopupView(context) {

    private var _binding: EditJournalPopupBinding? = null
    /**
     * Non-null view of _binding; it throws if it is read before onCreate or after onDestroy.
     */
    private val binding get() = _binding!!

    override fun onCreate() {
        super.onCreate()
        // popupImplView is already inflated from getImplLayoutId, so the layout is bound rather
        // than inflated.
        _binding = EditJournalPopupBinding.bind(popupImplView)
        binding.titleBar.setTitle("编辑日记")
        binding.titleBar.binding.leftImage.setVisible(false)
        binding.titleBar.binding.rightTv.setVisible(false)
        binding.titleBar.binding.rightImage.setVisible(true)
        binding.titleBar.binding.rightImage.setImageResource(R.drawable.icon_close)
        binding.titleBar.rightClick = {

            dismiss()
        }

        binding.editChat.setText(journalBean.content)
        // Puts the cursor after the existing text, so content of 12 characters places it at index
        // 12.
        binding.editChat.setSelection(journalBean.content.length)

        binding.btnSubmit.setOnClickListener {
            // Null or empty text does nothing: no loader is shown and no request is sent.
            if (!binding.editChat.text.isNullOrEmpty()) {
                val text = binding.editChat.text.toString()
                Loader.showLoading(context)
                enqueueWithCallback(
                    getApiService().updateDiary(
                        UpdateDiaryRequest(
                            journalBean.id,
                            text,
                            journalBean.updatedDateString
                        )
                    )
                ) {
                    // The trailing lambda is the callback given to enqueueWithCallback. The popup
                    // closes before the tag goes out.
                    dismiss()
                    sendTag("journal_change")
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.edit_journal_popup
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references once the popup is destroyed.
        _binding = null
    }


}
