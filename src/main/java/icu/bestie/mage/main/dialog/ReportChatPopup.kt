/*
 * Shows a centred dialog where the user picks one feedback tag for a chat message and sends it as
 * a vote. The isUp flag picks the title, the prompt text, the tag list (satisfied or unsatisfied)
 * and the vote value ("up" or "down"). Tapping a tag in the adapter stores its uuid in selectTag.
 * Pressing submit sends the message uuid, the vote value and the stored tag in one request, then
 * shows a toast and closes the dialog from the request callback.
 */
package icu.bestie.mage.main.dialog

import android.content.Context
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.CenterPopupView
import icu.bestie.mage.R
import icu.bestie.mage.bean.DoLikeConfigBean
import icu.bestie.mage.bean.DoMessageVoteRequest
import icu.bestie.mage.chat.adapter.ReportChatMessageAdapter
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ReportChatPopupBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.utils.getString
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast

class ReportChatPopup(
    context: Context,
    private val doLikeConfigBean: DoLikeConfigBean,
    private val messageUuid: String,
    private val isUp: Boolean = false,
) : CenterPopupView(context) {
    private var _binding: ReportChatPopupBinding? = null

    /**
     * Throws if read before onCreate binds the layout, so every view access has to come after that
     * point.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: ReportChatMessageAdapter
    /**
     * Holds only the uuid of the most recently tapped tag, and submit sends whatever value it
     * holds at that moment.
     */
    private var selectTag = ""
    override fun getImplLayoutId(): Int {
        return R.layout.report_chat_popup
    }

    override fun onCreate() {
        super.onCreate()
        _binding = ReportChatPopupBinding.bind(popupImplView)
        _binding?.apply {
            titleBar.setTitle(getString(if (isUp) R.string.str_like else R.string.str_report))
            titleBar.binding.leftImage.setVisible(false)
            titleBar.binding.rightTv.setVisible(false)
            titleBar.binding.rightImage.setVisible(true)
            titleBar.binding.rightImage.setImageResource(R.drawable.icon_close)
            titleBar.rightClick = {
                dismiss()
            }
            tvInfo.setText(getString(if (isUp) R.string.str_feedback_satisfaction else R.string.str_feedback_reason))

            // init adapter
            adapter = ReportChatMessageAdapter(context) {
                // Each tap overwrites the previous value, so at most one tag goes into the
                // request.
                selectTag = it.uuid
            }
            val layoutManager =
                FlexboxLayoutManager(context)
            // With the ROW direction, tags are placed left to right and flow as chips instead of
            // forming a single column.
            layoutManager.flexDirection = FlexDirection.ROW
            recyclerView.layoutManager = layoutManager

            // The same bean serves both modes; isUp decides which of its two lists fills the
            // adapter.
            if (isUp) {
                adapter.setDataSource(doLikeConfigBean.satisfied)
            } else {
                adapter.setDataSource(doLikeConfigBean.unsatisfied)
            }
            recyclerView.adapter = adapter

            binding.btnSubmit.setOnClickListener {
                // The loader is started here, and the callback below only shows a toast and
                // dismisses.
                Loader.showLoading(context)
                apiService.doMessageVote(
                    DoMessageVoteRequest(
                        message_uuid = messageUuid,
                        value = if (isUp) {
                            "up"
                        } else {
                            "down"
                        },
                        tag_uuid = selectTag
                    )
                ).enqueueWithCallback {
                    // Runs in the callback passed to enqueueWithCallback, so the popup stays open
                    // until the request comes back.
                    toast(getString(R.string.str_feedback_success))
                    dismiss()
                }
            }
        }
    }

}
