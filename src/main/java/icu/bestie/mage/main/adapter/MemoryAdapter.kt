/*
 * Shows each memory as its content text above a wrapping row of its tags, with a more button that
 * opens an attached menu to edit or delete it. Editing opens AddMemoryPopup with the memory and
 * the adapter's tagList, which callers set beforehand. Deleting asks for confirmation and calls
 * the delete API; the callback shows a toast and sends the memory_change tag so subscribers can
 * reload.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import android.util.Log
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.MemoryBean
import icu.bestie.mage.bean.MemoryDeleteRequest
import icu.bestie.mage.bean.TagBean
import icu.bestie.mage.databinding.ItemMemoryBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.AddMemoryPopup
import icu.bestie.mage.utils.getString
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast
import com.drake.channel.sendTag

@ItemView(R.layout.item_memory)
class MemoryAdapter(
    val context: Context, var tagList: ArrayList<TagBean> = ArrayList()
) : TemplateAdapter<ItemMemoryBinding, MemoryBean>(context) {


    override fun dataBindingValues(binder: ItemMemoryBinding, position: Int, itemData: MemoryBean): Unit = with(binder) {
        tvTitle.text = itemData.content
        // A new tag adapter and Flexbox layout manager are built on every bind, so a recycled row
        // never keeps the previous memory's tags.
        val dataAdapter = MemoryTagAdapter(context)
        val layoutManager = FlexboxLayoutManager(context)
        // With row direction, Flexbox lays tags left to right and wraps them onto further lines
        // when they exceed the width.
        layoutManager.flexDirection = FlexDirection.ROW
        recycleView.layoutManager = layoutManager
        dataAdapter.dataSource = itemData.tags
        recycleView.adapter = dataAdapter
        ivMore.setOnClickListener {
            XPopup.Builder(context)
                .atView(ivMore)     // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asAttachList(
                    arrayOf(getString(R.string.str_edit), getString(R.string.str_delete)),
                    intArrayOf(R.drawable.icon_edit, R.drawable.icon_delete)
                ) { position, text ->
                    when (position) {
                        // Menu indices follow the arrays above: 0 is edit and 1 is delete. This
                        // position shadows the row position.
                        0 -> {
                            Log.e("dao","tagList==>${tagList.size}")
                            XPopup.Builder(context).autoOpenSoftInput(true).isDestroyOnDismiss(true)
                                .asCustom(AddMemoryPopup(context,itemData,tagList))
                                .show()
                        }

                        1 -> {
                            QMUIDialog.MessageDialogBuilder(context)
                                .setTitle(
                                    "确定删除该记忆吗？"
                                )
                                .addAction(getStringGeneral(R.string.str_cancel)) { dialog, _ ->
                                    dialog.dismiss()
                                }.addAction(getStringGeneral(R.string.str_confirm)) { dialog, _ ->
                                    apiService.deleteMemory(MemoryDeleteRequest(itemData.id)).enqueueWithCallback {
                                            toast(getStringGeneral(R.string.str_delete_successful))
                                            // Subscribers to memory_change react to the deletion;
                                            // this adapter does not remove the row itself.
                                            sendTag("memory_change")
                                        }
                                    // The dialog closes right away, without waiting for the
                                    // request to finish.
                                    dialog.dismiss()
                                }
                                .show()
                        }
                    }
                }
                .show()
        }

    }
}
