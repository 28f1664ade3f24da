/*
 * Builds the long-press menu for a chat message bubble, with copy, delete, like and report
 * entries, and runs the chosen entry. The instance is passed around as a plain no-argument
 * function, so the adapter can store it and call it later. Delete, like and report first show the
 * shared Loader, then start an apiService request whose success callback finishes the job. Delete
 * announces the change through the "chat_change" channel tag instead of editing the adapter's list
 * directly.
 */
package icu.bestie.mage.chat.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.databinding.ViewDataBinding
import com.drake.channel.sendTag
import com.lxj.xpopup.XPopup
import icu.bestie.mage.R
import icu.bestie.mage.bean.ChatDeleteRequest
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ItemChatLeftMessageBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.dialog.ReportChatPopup
import icu.bestie.mage.utils.getString
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast

class ChatMessageOptionsAction(
    private val adapter: ChatAdapter, private val binder: ViewDataBinding,
    private val item: ChatMessageBean, private val itemData: Any
) : () -> Unit {
    override fun invoke() {
        // The popup anchors to messageLayout, so binder must be an ItemChatLeftMessageBinding; any
        // other binding type throws ClassCastException here. The menu position numbers follow the
        // order of the two arrays, so adding or reordering an entry means changing the text array,
        // the icon array and the when branches together.
        XPopup.Builder(adapter.context).atView((binder as ItemChatLeftMessageBinding).messageLayout)
            .offsetX(50)
            .asAttachList(
                arrayOf(
                    getString(R.string.str_copy), getString(R.string.str_delete),
                    getString(R.string.str_like), getString(R.string.str_report)
                ), intArrayOf(
                    R.drawable.icon_copy, R.drawable.icon_delete, R.drawable.iocn_like_thumb,
                    R.drawable.iocn_report
                )
            ) { position, txt ->
                when (position) {
                    // Copy runs locally with no network call; only the message text goes on the
                    // clipboard.
                    0 -> {
                        val content =
                            item.content
                        val clipboardManager =
                            adapter.context.getSystemService(
                                Context.CLIPBOARD_SERVICE
                            )
                                as ClipboardManager
                        // The "text" string is only the clip's label; the pasted content comes
                        // from item.content.
                        val clipData = ClipData.newPlainText("text", content)
                        //通过ClipboardManager对象的setPrimaryClip()方法进行数据复制
                        clipboardManager.setPrimaryClip(clipData)
                        toast(getStringGeneral(R.string.str_copy_success))
                    }

                    // Delete sends only the message uuid; the list is not changed here.
                    1 -> {
                        Loader.showLoading(
                            adapter.context
                        )

                        val deleteRequest = ChatDeleteRequest(item.uuid)
                        // Any subscriber listening for the "chat_change" tag is told to refresh,
                        // which keeps this action unaware of who holds the message list.
                        apiService.deleteChat(deleteRequest).enqueueWithCallback {
                            toast(getStringGeneral(R.string.str_delete_successful))
                            sendTag("chat_change")
                        }
                    }

                    // Like loads the like configuration first and hands its data to
                    // ReportChatPopup with the extra flag set to true; the uuid comes from
                    // itemData, which must be a ChatMessageBean or the cast throws.
                    2 -> {
                        Loader.showLoading(
                            adapter.context
                        )
                        apiService.getDoLikeConfig().enqueueWithCallback {
                            XPopup.Builder(adapter.context)
                                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                .dismissOnTouchOutside(true)
                                .asCustom(
                                    ReportChatPopup(
                                        adapter.context, it.data, (itemData as ChatMessageBean).uuid, true
                                    )
                                )
                                .show()
                        }
                    }

                    // Report follows the same request and popup path as like, but leaves out the
                    // true flag, so the popup gets its default for that parameter.
                    3 -> {
                        Loader.showLoading(
                            adapter.context
                        )
                        apiService.getDoLikeConfig().enqueueWithCallback {
                            XPopup.Builder(adapter.context)
                                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                .dismissOnTouchOutside(true)
                                .asCustom(
                                    ReportChatPopup(
                                        adapter.context,
                                        it.data, (itemData as ChatMessageBean).uuid
                                    )
                                )
                                .show()
                        }
                    }
                }
            }.show()
    }
}
