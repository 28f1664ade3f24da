/*
 * Lists journal entries with an overflow menu for editing or deleting each one. Every position
 * reports OtherMessage, so onCreateViewHolder inflates item_journal and dataBindingValues takes
 * the ItemJournalBinding branch. The ItemJournalFirstBinding branch handles rows built from
 * item_journal_first and passes the whole list to itemClick. Deletion goes through a confirmation
 * dialog and a network call, and the list learns of it only through the "journal_change" tag.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.JournalBean
import icu.bestie.mage.bean.MemoryDeleteRequest
import icu.bestie.mage.databinding.ItemJournalBinding
import icu.bestie.mage.databinding.ItemJournalFirstBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.dialog.EditJournalPopup
import icu.bestie.mage.utils.getString
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.inTypeFaceSong
import icu.bestie.mage.utils.toast
import com.drake.channel.sendTag

@ItemView(R.layout.item_journal)
class JournalAdapter(
    val context: Context,
    val itemClick: (list: ArrayList<JournalBean>) -> Unit
) : TemplateAdapter<ViewDataBinding, JournalBean>(context) {
    override fun dataBindingValues(binder: ViewDataBinding, position: Int, itemData: JournalBean) {
        if (binder is ItemJournalBinding) {
            binder.setData(itemData)
            binder.tvDate.inTypeFaceSong()
            binder.tvContent.inTypeFaceSong()

            binder.ivMore.setOnClickListener {
                // Anchors a popup list at the more icon, pairing the edit and delete labels with
                // their icons. Inside the callback, position is the chosen menu index (0 for edit,
                // 1 for delete) and shadows the row position.
                XPopup.Builder(context).atView(binder.ivMore)
                    .asAttachList(
                        arrayOf<String>(
                            getString(R.string.str_edit),
                            getString(R.string.str_delete)
                        ),
                        intArrayOf(R.drawable.icon_edit, R.drawable.icon_delete)
                    ) { position, text ->
                        if (position == 0) {
                            // Edit opens EditJournalPopup on this item with the keyboard raised.
                            // isDestroyOnDismiss frees the popup when it closes, so each tap
                            // builds a new one.
                            XPopup.Builder(context).autoOpenSoftInput(true)
                                .isDestroyOnDismiss(true)
                                .asCustom(EditJournalPopup(context, itemData))
                                .show()
                        } else if (position == 1) {
                            // Delete first asks for confirmation, and cancel just closes the
                            // dialog.
                            QMUIDialog.MessageDialogBuilder(context)
                                .setTitle(getStringGeneral(R.string.str_confirm_delete_diary))
                                .addAction(getStringGeneral(R.string.str_cancel)) { dialog, index ->
                                    dialog.dismiss()
                                }
                                .addAction(getStringGeneral(R.string.str_confirm)) { dialog, index ->
                                    apiService.deleteDiary(
                                        MemoryDeleteRequest(itemData.id)
                                    )
                                        .enqueueWithCallback { response ->
                                            toast(getStringGeneral(R.string.str_delete_successful))
                                            // The row is not removed here; the list changes only
                                            // through whatever handles the "journal_change" tag.
                                            sendTag("journal_change")
                                        }
                                    // The dialog closes as soon as the request is queued, without
                                    // waiting for the response.
                                    dialog.dismiss()
                                }
                                .show()
                        }
                    }
                    .show()
            }

        } else if (binder is ItemJournalFirstBinding) {
            binder.setData(itemData)
            binder.frameLayout.setOnClickListener {
                // Hands the adapter's whole dataSource to itemClick, cast to ArrayList.
                itemClick.invoke(dataSource as ArrayList<JournalBean>)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return JournalItemType.OtherMessage.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binder: ViewDataBinding
        // FirstMessage inflates item_journal_first, and any other type, including OtherMessage,
        // inflates item_journal.
        if (viewType == JournalItemType.FirstMessage.type){
            binder = DataBindingUtil.inflate(inflater, R.layout.item_journal_first, parent, false)
        }else{
            binder = DataBindingUtil.inflate(inflater, R.layout.item_journal, parent, false)
        }
        return ViewHolder(binder)
    }
}
