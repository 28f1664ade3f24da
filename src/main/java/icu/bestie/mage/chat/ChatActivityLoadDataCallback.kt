/*
 * Merges one page of chat messages into the activity's row list and tells the adapter what
 * changed. A refresh rebuilds the list and scrolls to the bottom. A load-more prepends older rows
 * above the current ones. In both cases a ChatMessageTimeBean row is inserted wherever two
 * messages are more than 5 minutes apart. Plain strings ("header", "error", "retry") act as marker
 * rows. The method finishes by storing the next paging cursor in activity.start and closing the
 * refresh layout's load-more state.
 */
package icu.bestie.mage.chat

import android.os.Handler
import android.os.Looper
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.bean.ChatMessageTimeBean
import icu.bestie.mage.bean.TIPage
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.live2d.LAppDefine
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

internal class ChatActivityLoadDataCallback(
    private val isRefresh: Boolean,
    private val activity: ChatActivity
) : ((TIResponse<TIPage<ChatMessageBean>>) -> Unit) {
    override fun invoke(it: TIResponse<TIPage<ChatMessageBean>>) {
        // On refresh the page replaces everything. A load-more keeps the existing rows and
        // prepends to them.
        if (isRefresh) {
            activity.list.clear()
        }

        if (it.data.list.isNotEmpty()) {
            if (isRefresh) {
                // Rows are added in the reverse of the page's order, so the page's first element
                // becomes the bottom row.
                val reversedList = it.data.list.reversed()
                
                // Zero means there is no previous message yet, so the first message always gets a
                // time row.
                var lastMsgTimeMs: Long = 0
                
                val iterator = reversedList.iterator()
                
                val timeFormats = "yyyy-MM-dd HH:mm:ss"

                while (iterator.hasNext()) {
                    val next = iterator.next()
                    
                    if (next is ChatMessageBean) {
                        var currentMsgTimeMs: Long = 0
                        
                        try {
                            // If created_at cannot be parsed, the time stays 0. The next message
                            // then also gets a time row, because lastMsgTimeMs becomes 0 again.
                            currentMsgTimeMs = SimpleDateFormat(timeFormats, Locale.getDefault()).parse(next.created_at)?.time ?: 0
                        } catch (unused: Exception) {
                            
                        }
                        
                        
                        //如果间隔大于5分钟，则显示一个新的时间栏目
                        if (lastMsgTimeMs == 0L || currentMsgTimeMs - lastMsgTimeMs > 300000) {
                            // For example, messages at 10:00:00, 10:03:00 and 10:09:00 give time
                            // rows before the first message (no previous time) and the third
                            // (360000 ms > 300000 ms), but not the second (180000 ms).
                            activity.list.add(ChatMessageTimeBean(next.created_at))
                        }

                        //显示当前消息
                        activity.list.add(next)

                        //更新最后一次时间
                        lastMsgTimeMs = currentMsgTimeMs
                    } else {
                        activity.list.add(next)
                    }
                }

                // This is the page's first element, which is displayed as the bottom row after the
                // reversal.
                val chatMessageBean = it.data.list.first()

                //如果是AI消息，则播放对应的动作
                if (chatMessageBean.isAI) {
                    // A motionIndex of -1 means the message has no Live2D motion to play.
                    if (chatMessageBean.motionIndex != -1) {
                        activity.delegate.view.live2DManager.live2DModel?.startMotion(
                            LAppDefine.MotionGroup.ToActionByKeyword.id,
                            chatMessageBean.motionIndex, LAppDefine.Priority.NORMAL.priority
                        ) {}
                    }
                } else {
                    //如果都不是直播房间，则加上重试按钮
                    if (!chatMessageBean.isAudioLive && !chatMessageBean.isRealtimeLive && !chatMessageBean.isRealtimeLiveAudio) {
                        // When the bottom message is from the user and is not a live-room message,
                        // "error" and "retry" marker rows are appended. Its uuid is kept so a
                        // retry can target it.
                        activity.list.add("error")
                        activity.list.add("retry")
                        activity.errorMessageUuid = chatMessageBean.uuid
                    }
                }

                //如果是第一屏的数据，则加上头部的样式
                if (activity.start == 0 && !it.data.hasMore) {
                    // The header row is added only when this is the first page and no older pages
                    // exist.
                    activity.list.add(0, "header")
                }

                activity.adapter.notifyDataSetChanged()

                val handler = Handler(Looper.getMainLooper())
                // The scroll is posted 100 ms later on the main looper, so it runs after the
                // data-set change has been dispatched.
                handler.postDelayed({
                    activity.binding.recycleView.scrollToPosition(activity.list.size - 1)
                }, 100)
            } else {
                //反转列表
                val sourceList = it.data.list.reversed()

                //获取列表当前顶部第一条消息的时间，以便进行比较
                var firstMsgTimeMs: Long = 0
                
                // The comparison is seeded with the time of the current top row, but only if that
                // row is a ChatMessageBean whose time parses. Otherwise it stays 0 and the first
                // prepended message gets a time row.
                if (activity.list.isNotEmpty()) {
                    val item = activity.list[0]

                    if (item is ChatMessageBean) {
                        try {
                            val dateTimeFormat = "yyyy-MM-dd HH:mm:ss"
                            
                            firstMsgTimeMs =
                                SimpleDateFormat(dateTimeFormat, Locale.getDefault()).parse(item.created_at)?.time
                                    ?: 0
                        } catch (unused: Exception) {

                        }
                    }
                }

                val prependList: ArrayList<Any> = arrayListOf()

                for (sourceItem in sourceList) {
                    if (sourceItem is ChatMessageBean) {
                        var currentMsgTimeMs: Long = 0
                        try {
                            val dateTimeFormat = "yyyy-MM-dd HH:mm:ss"
                            currentMsgTimeMs =
                                SimpleDateFormat(dateTimeFormat, Locale.getDefault()).parse(sourceItem.created_at)?.time
                                    ?: 0
                        } catch (unused: Exception) {

                        }

                        //如果前一条消息是空，或者当前消息与前一条消息间隔大于5分钟，则显示时间
                        if (firstMsgTimeMs == 0L || currentMsgTimeMs - firstMsgTimeMs > 300000) {
                            //添加一个时间提示
                            prependList.add(ChatMessageTimeBean(sourceItem.created_at))
                        }
                        //添加当前消息
                        prependList.add(sourceItem)

                        //将 currentMsgTimeMs 设为下一次循环比较的时间
                        firstMsgTimeMs = currentMsgTimeMs
                    } else {
                        //如果不是 ChatMessageBean，则直接添加
                        prependList.add(sourceItem)
                    }
                }

                // Older rows go in front of the existing ones, keeping their order from oldest to
                // newest.
                activity.list.addAll(0, prependList)


                // Only the inserted range is announced, so the existing rows are not rebound.
                activity.adapter.notifyItemRangeInserted(0, prependList.size)
            }
        } else if (activity.list.isEmpty()) {
            //如果没有数据，则生成一条虚拟数据给到用户
            val chatBean = activity.getChatBean()
            // When the server returned nothing and the list is empty, a local placeholder bean
            // from getChatBean is shown if one exists.
            if (chatBean != null) {
                activity.list.add(chatBean)
            }

            //如果是第一屏的数据，则加上头部的样式
            if (activity.start == 0) {
                // Unlike the refresh branch, the header row here depends only on start being 0,
                // not on hasMore.
                activity.list.add(0, "header")
            }

            activity.adapter.notifyDataSetChanged()

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                activity.binding.recycleView.scrollToPosition(activity.list.size - 1)
            }, 100)

        }
        
        // The cursor is updated on every path, including an empty page.
        activity.start = it.data.nextStart

        if (!it.data.hasMore) {
            // The "no more data" state stops further load-more attempts.
            activity.binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            activity.binding.smartRefreshLayout.finishLoadMore()
        }
    }
}
