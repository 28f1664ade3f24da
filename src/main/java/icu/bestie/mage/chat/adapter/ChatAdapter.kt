/*
 * Turns a mixed chat list into RecyclerView rows. getItemViewType maps each entry to a
 * ChatItemType. For a ChatMessageBean this depends on its waiting, audio, AI, image and safety
 * flags; for other entries it depends on the entry's class or string value. onCreateViewHolder
 * inflates the data-binding layout for that type. dataBindingValues then casts the entry back to
 * its bean, fills the views and sets their listeners on every bind. Audio rows share one piece of
 * state, currentPlayingHolder: starting playback on a row first resets the row that held it.
 * Network actions go through apiService with handler objects that receive this adapter or the
 * row's binding.
 */
package icu.bestie.mage.chat.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.ChatDeleteRequest
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.bean.ChatMessageTimeBean
import icu.bestie.mage.bean.PullChatMessageAudioRequest
import icu.bestie.mage.bean.UpdateChatRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ItemChatAudioLiveMessageBinding
import icu.bestie.mage.databinding.ItemChatErrorMessageBinding
import icu.bestie.mage.databinding.ItemChatHeaderMessageInitBinding
import icu.bestie.mage.databinding.ItemChatLeftAudioOfflineMessageBinding
import icu.bestie.mage.databinding.ItemChatLeftImageMessageBinding
import icu.bestie.mage.databinding.ItemChatLeftMessageBinding
import icu.bestie.mage.databinding.ItemChatLeftMessageInitBinding
import icu.bestie.mage.databinding.ItemChatLeftWaitingMessageBinding
import icu.bestie.mage.databinding.ItemChatNsfwMessageBinding
import icu.bestie.mage.databinding.ItemChatRetryMessageBinding
import icu.bestie.mage.databinding.ItemChatRightAudioOfflineMessageBinding
import icu.bestie.mage.databinding.ItemChatRightMessageBinding
import icu.bestie.mage.databinding.ItemChatTimeMessageBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.dialog.ChatLimitsPopup
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.AudioPlaybackUtil
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.SmartGlideImageLoader
import icu.bestie.mage.utils.dp
import icu.bestie.mage.utils.getString
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.inTypeFaceSong
import icu.bestie.mage.utils.isVisible
import icu.bestie.mage.utils.loadImage
import icu.bestie.mage.utils.mmkv
import icu.bestie.mage.utils.setInvisible
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast

import io.noties.markwon.Markwon

/**
 * isOpenNsfw and chatListBean are vars read during each bind, so a new value appears only on rows
 * bound after it is set. The 0 passed to TemplateAdapter plays no part in the inflation here,
 * because onCreateViewHolder picks a layout for each view type. itemClick receives a topic tip id,
 * itemVoiceClick receives false when a row's stop button is pressed, and itemExpressionClick
 * receives a message's motionIndex.
 */
class ChatAdapter(
    val context: Context,
    val chatUuid: String,
    var isOpenNsfw: Boolean = false,
    var chatListBean: ChatListBean? = null,
    private val itemRetryClick: (() -> Unit)? = null,
    val nsfwClick: (() -> Unit)? = null,
    val itemClick: (String) -> Unit,
    internal val itemWaitClick: (String) -> Unit,
    internal val itemVoiceClick: ((Boolean) -> Unit)? = null,
    internal val itemExpressionClick: ((Int) -> Unit)? = null,
) : TemplateAdapter<ViewDataBinding, Any>(context, 0) {

    /**
     * Holds at most one binding whose audio controls are in the playing or loading state. A play
     * click stores its row here after resetting the previous one, so two rows never show playing
     * together.
     */
    internal var currentPlayingHolder: ViewDataBinding? = null

    /**
     * Reads the text shown over hidden content, with three fallbacks in turn. It first checks the
     * in-memory store, then a JSON-encoded value in MMKV (cached back into the store), then a
     * factory registered in AppGlobal.mDataSource (its result stored with AppGlobal.put). It
     * returns "0" when all three give nothing. The setter writes only through AppGlobal.put.
     */
    private var systemNsfwOnlyWebsites: String
        get() {
            val key = GlobalKeys.SYSTEM_NSFW_ONLY_WEBSITES
            // The global store must be set up before getData is called on it.
            AppGlobal.checkHasInit()
            var value: Any? = AppGlobal.mStore.getData(key.name)
            try {
                // 内存中没有时从 MMKV 读取并缓存
                if (value == null && mmkv.containsKey(key.name)) {
                    // The MMKV entry holds JSON, so a plain string comes back from Gson's String
                    // TypeToken without its quotes. A null result makes the `!!` throw, which
                    // lands in the catch below.
                    val decoded = GsonUtils.fromJson<String>(
                        mmkv.decodeString(key.name),
                        object : TypeToken<String>() {}.type
                    )
                    AppGlobal.mStore.addData(key.name, decoded!!)
                    value = decoded
                }
                // 仍没有时使用注册的数据源
                if (value == null && AppGlobal.mDataSource.containsKey(key.name)) {
                    // The data-source entry is a factory lambda, and its result is cached so the
                    // next read is answered from the store. A result that is not a String fails
                    // the cast below after it has already been stored, and the catch then removes
                    // it.
                    val created = (AppGlobal.mDataSource[key.name] as (() -> Any?)?)?.invoke()
                    if (created != null) {
                        AppGlobal.put(key, created)
                        value = created as String
                    }
                }
            } catch (e: Exception) {
                // Any failure above drops the key from the global store. The getter then returns
                // what value already held, or "0" when that is still null.
                AppGlobal.remove(key)
            }
            return value as String? ?: "0"
        }
        set(value) {
            AppGlobal.put(GlobalKeys.SYSTEM_NSFW_ONLY_WEBSITES, value)
        }

    /**
     * Safe to call when nothing is playing: the let block is skipped. Only the remembered row is
     * reset, not every visible audio row.
     */
    fun clearPlayingHolder() {
        currentPlayingHolder?.let {
            resetPlayingState(it) // 只重置旧的
            currentPlayingHolder = null
        }
    }

    /**
     * The four audio-capable layouts have separate generated binding classes, so the same reset is
     * repeated for each one. It hides the playing and loading indicators, shows the play icon
     * again, and hides, stops and zeroes the progress view. Any other binding type passes through
     * unchanged.
     */
    internal fun resetPlayingState(binder: ViewDataBinding) {
        when (binder) {
            is ItemChatLeftAudioOfflineMessageBinding -> {
                binder.aviPlayAudio.hide()
                binder.aviPlayAudioLoading.hide()
                binder.imagePlay.setVisible(true)
                binder.countingProgress.setVisible(false)
                binder.countingProgress.cancelAnimation()
                binder.countingProgress.currentProgress = 0
            }

            is ItemChatLeftMessageBinding -> {
                binder.aviPlayAudio.hide()
                binder.aviPlayAudioLoading.hide()
                binder.imagePlay.setVisible(true)
                binder.countingProgress.setVisible(false)
                binder.countingProgress.cancelAnimation()
                binder.countingProgress.currentProgress = 0
            }

            is ItemChatNsfwMessageBinding -> {
                binder.aviPlayAudio.hide()
                binder.aviPlayAudioLoading.hide()
                binder.imagePlay.setVisible(true)
                binder.countingProgress.setVisible(false)
                binder.countingProgress.cancelAnimation()
                binder.countingProgress.currentProgress = 0
            }

            is ItemChatRightAudioOfflineMessageBinding -> {
                binder.aviPlayAudio.hide()
                binder.aviPlayAudioLoading.hide()
                binder.imagePlay.setVisible(true)
                binder.countingProgress.setVisible(false)
                binder.countingProgress.cancelAnimation()
                binder.countingProgress.currentProgress = 0
            }
        }
    }

    /**
     * Runs the action only while the row's root view has a non-zero alpha, so a fully transparent
     * row ignores taps. An alpha of 0.5, for example, still lets the action run.
     */
    private fun handleItemClick(
        binder: ViewDataBinding,
        action: () -> Unit
    ) {
        Log.e("dao", "handleItemClick:=binder.root.alpha=> " + binder.root.alpha)
        if (binder.root.alpha != 0f) {
            action.invoke()
        }
    }

    /**
     * Dispatches on the concrete binding class. The cast of itemData in each branch relies on
     * getItemViewType having picked the layout from that same entry, so a ChatMessageBean row
     * always meets a ChatMessageBean cast. Listeners are set again on every bind because recycled
     * views keep the listeners of the entry they showed before.
     */
    override fun dataBindingValues(
        binder: ViewDataBinding,
        position: Int,
        itemData: Any
    ) {
        // Plain AI text row. It covers three states, loading, hidden (not normal) and normal, plus
        // the tip-not-safe link.
        if (binder is ItemChatLeftMessageBinding) {
            val item = itemData as ChatMessageBean
            binder.tvInternalMonolog.text = item.internal_monolog
            binder.linearLayout.apply {
                val params = layoutParams
                // The bubble's container is sized to the screen width minus 52.dp on every bind,
                // rather than from the layout XML.
                params.width = ScreenUtils.getScreenWidth() - 52.dp
                layoutParams = params
            }
            binder.tvMessage.inTypeFaceSong()
            binder.tvInternalMonolog.inTypeFaceSong()
            // While loading, only the animated indicator is shown, and the message block loses its
            // top margin so the indicator sits flush.
            if (item.isLoading) {
                binder.tvMessage.setVisible(false)
                binder.tvInternalMonolog.setVisible(false)
                binder.blurInternalMonologView.setVisible(false)
                binder.internalMonologLayout.setVisible(false)
                binder.voiceLayout.setVisible(false)
                binder.avi.setVisible(true)
                binder.imageAiTopBg.setVisible(false)
                binder.messageLayout.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin =
                        0
                    layoutParams = params
                }
                binder.avi.show()
            } else {
                binder.avi.setVisible(false)
                binder.imageAiTopBg.setVisible(true)
                // Content that is neither normal nor a tip-not-safe notice is hidden. The text
                // view is filled with a placeholder string and passed to setInvisible(true)
                // instead of setVisible(false), and the viewPrivateContent overlay is turned on
                // further down.
                if (!item.isNormal && !item.isTipNotSafe) {
                    binder.tvMessage.text = if (item.isOverdraft) {
                        getStringGeneral(R.string.str_message_before_power_off) + getStringGeneral(R.string.str_message_before_power_off)
                    } else {
                        systemNsfwOnlyWebsites + systemNsfwOnlyWebsites
                    }
                    binder.tvMessage.setInvisible(true)
                } else {
                    binder.tvMessage.setInvisible(false)
                    // A new Markwon instance renders the content as Markdown on each bind.
                    // Newlines are stripped first, so Markdown that depends on line breaks
                    // collapses: "a\nb" renders as "ab".
                    val markwon = Markwon.create(context)
                    markwon.setMarkdown(binder.tvMessage, item.content.replace("\n", ""))
                }
                binder.tvInternalMonolog.setVisible(true)
                binder.blurInternalMonologView.setVisible(true)
                binder.internalMonologLayout.setVisible(true)
                // The voice controls appear only for normal messages, so hidden content offers no
                // playback.
                binder.voiceLayout.setVisible(item.isNormal)
                binder.avi.hide()
                binder.messageLayout.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin =
                        if (!item.isNormal) 0 else (-8).dp
                    layoutParams = params
                }
            }
            // These lines run after both branches and override the visibility set there. An empty
            // internal_monolog hides the thoughts views even though the non-loading path showed
            // them, and the blur plus its "click to see" hint stay until isOpenInternalMonolog
            // becomes true.
            binder.tvInternalMonolog.setVisible(item.internal_monolog.isNotEmpty())
            binder.blurInternalMonologView.setVisible(!item.isOpenInternalMonolog)
            binder.tvClickToSeeThoughts.setVisible(!item.isOpenInternalMonolog)
            binder.internalMonologLayout.setVisible(item.internal_monolog.isNotEmpty())
            binder.viewPrivateContent.setVisible(!item.isNormal && !item.isTipNotSafe)
            // The overlay label follows the same choice as the placeholder at the top of this
            // branch, without the doubling.
            binder.tvPrivateContent.text = if (item.isOverdraft) {
                getStringGeneral(R.string.str_message_before_power_off)
            } else {
                systemNsfwOnlyWebsites
            }

            // The blur over hidden content: the limits popup for an overdrawn message, else romance.
            binder.blurView.setOnClickListener {
                handleItemClick(binder, BlurClickAction(itemData, this, item))
            }
            // A tip-not-safe message replaces whatever text was set above. This message took the
            // Markdown path, because the hidden-content check excludes isTipNotSafe.
            if (item.isTipNotSafe) {
                // 正则匹配被<u></u>包裹的内容
                LogUtils.e("dao", "item.isTipNotSafe==>${item.content}")
                // The lazy (.*?) stops at the first closing tag, and find returns only the first
                // match. regex.replace then rewrites every match with that first match's inner
                // text. For example, "Tap <u class='reOpenNSFW'>here</u> now" becomes "Tap here
                // now", and the span covers "here" at indices 4 to 8.
                val regex = Regex("<u class='reOpenNSFW'>(.*?)</u>")
                val matchResult = regex.find(item.content)
                if (matchResult == null) {
                    // Without the marker tag, the raw content is shown as plain text with no
                    // clickable part.
                    binder.tvMessage.text = item.content
                    binder.tvMessage.setVisible(true)
                } else {
                    val uText = matchResult.groupValues[1]
                    val uStartIndex = matchResult.range.first
                    val uEndIndex = matchResult.range.last
                    val textWithoutUTags = regex.replace(item.content, uText)
                    // 创建可点击的文本
                    val spannableString = SpannableString(textWithoutUTags)
                    // 设置点击事件（仅应用于处理后的<u></u>内的内容）
                    val clickableSpan = ChatAdapterClickableSpan()
                    // The span is placed at the first occurrence of the inner text in the stripped
                    // string, which is not always where the tag stood. A negative index skips the
                    // span entirely.
                    val startIndex = textWithoutUTags.indexOf(uText)
                    if (startIndex >= 0) {
                        spannableString.setSpan(
                            clickableSpan,
                            startIndex,
                            startIndex + uText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    binder.tvMessage.text = spannableString
                    // Without LinkMovementMethod a TextView does not pass taps to its
                    // ClickableSpan, and the link would do nothing.
                    binder.tvMessage.movementMethod = LinkMovementMethod.getInstance()
                    binder.tvMessage.setVisible(true)
                }
            }

            // Reveals the thoughts once the report call answers; locked for non-members.
            binder.internalMonologLayout.setOnClickListener {
                handleItemClick(binder, InternalMonologClickAction(this, item, binder))
            }

            // Copy (the raw content, newlines and Markdown included), delete, like and report.
            binder.messageLayout.setOnLongClickListener {
                handleItemClick(binder, ChatMessageOptionsAction(this, binder, item, itemData))
                // Returning true consumes the long press, so the messageLayout click listener set
                // below does not also fire for the same touch.
                true
            }

            binder.aviPlayAudio.setOnClickListener {
                // Stopping goes through the same alpha gate as the other taps on this row.
                handleItemClick(binder, VoiceStopAction(this, binder))
            }

            binder.messageLayout.setOnClickListener {
                handleItemClick(binder, ExpressionClickAction(item, this))
            }

            binder.imagePlay.setOnClickListener {
                handleItemClick(binder, ChatAdapterAudioPlayAction(this, binder, itemData))
            }
        } else if (binder is ItemChatLeftAudioOfflineMessageBinding) {
            val item = itemData as ChatMessageBean
            binder.linearLayout.apply {
                val params = layoutParams
                params.width = ScreenUtils.getScreenWidth() - 52.dp
                layoutParams = params
            }

            binder.aviPlayAudio.setOnClickListener {
                // The host is told the voice stopped before the shared player is paused and this
                // row is reset.
                itemVoiceClick?.invoke(false)
                AudioPlaybackUtil.pauseMusic()
                resetPlayingState(binder)
            }

            // The duration shows with two apostrophes, so a voiceTime of 12 reads "12''".
            binder.tvVoiceTime.text = "${item.voiceTime}''"
            binder.imagePlay.setOnClickListener {
                // A non-member gets the limits popup for this message's model, and playback never
                // starts. An absent model uuid is sent as "".
                if (!TIUserManager.isMember()) {
                    XPopup.Builder(context).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .dismissOnTouchOutside(true)
                        .asCustom(
                            ChatLimitsPopup(
                                context = context,
                                modelUuid = item.bot_model_uuid ?: ""
                            )
                        )
                        .show()
                    return@setOnClickListener
                }
                // Any other row that still shows playing is reset before this row takes over the
                // shared player state.
                currentPlayingHolder?.let {
                    if (it != binder) {
                        resetPlayingState(it)
                    }
                }
                currentPlayingHolder = binder

                // The loading indicator stays up while the audio is fetched. The play icon is
                // hidden so the row cannot be started twice.
                binder.aviPlayAudioLoading.smoothToShow()
                if (!binder.aviPlayAudio.isVisible) {
                    binder.aviPlayAudio.smoothToHide()
                }
                binder.imagePlay.setVisible(false)
                // A missing audio URL is passed as "". The start callback receives the adapter and
                // the binding, and the finish callback receives the binding and the adapter; both
                // can change this row's views when playback reports back.
                AudioPlaybackUtil.playWebMusic(
                    item.message_audio?.audio_url ?: "",
                    LeftAudioPlayStart(this, binder),
                    LeftAudioProgressFinish(binder, this),
                    LeftAudioProgressUpdate(binder)
                )
            }
        } else if (binder is ItemChatRightAudioOfflineMessageBinding) {
            val item = itemData as ChatMessageBean
            binder.aviPlayAudio.setOnClickListener {
                AudioPlaybackUtil.pauseMusic()
                resetPlayingState(binder)
            }
            // The avatar comes from the logged-in user, not from the message, and is skipped when
            // no user is signed in.
            TIUserManager.getLoginUser()?.let {
                binder.imageAvatar.loadImage(it.avatar)
            }
            // voiceTimeRight takes priority when it is set. A null or empty value falls back to
            // voiceTime, as in 8 giving "8''".
            if (item.voiceTimeRight.isNullOrEmpty()) {
                binder.tvVoiceTime.text = "${item.voiceTime}''"
            } else {
                binder.tvVoiceTime.text = "${item.voiceTimeRight}''"
            }
            // The same exclusive-playing handoff as the AI voice row: reset the previous holder,
            // claim currentPlayingHolder, show loading, then play.
            binder.imagePlay.setOnClickListener {
                currentPlayingHolder?.let {
                    if (it != binder) {
                        resetPlayingState(it)
                    }
                }
                currentPlayingHolder = binder

                binder.aviPlayAudioLoading.smoothToShow()
                if (!binder.aviPlayAudio.isVisible) {
                    binder.aviPlayAudio.smoothToHide()
                }
                binder.imagePlay.setVisible(false)
                AudioPlaybackUtil.playWebMusic(
                    item.message_audio?.audio_url ?: "",
                    RightAudioPlayStart(binder),
                    RightAudioProgressFinish(binder, this),
                    RightAudioProgressUpdate(binder)
                )
            }
        } else if (binder is ItemChatLeftMessageInitBinding) {
            val item = itemData as ChatListBean
            val adapter = ChatTipsMessageAdapter(context) { id ->
                itemClick(id)
            }.apply {
                // With no bot model or topic config, the nested adapter keeps whatever dataSource
                // it starts with. The cast works because Kotlin's map returns an ArrayList at
                // runtime.
                item.bot_model?.bot_model_topic_config?.let { configs ->
                    dataSource = configs.map { it.content } as MutableList<String>
                }
            }

            binder.recycleView.adapter = adapter
            binder.tvMessage.text = getStringGeneral(R.string.str_hello_share)
            binder.linearLayout.apply {
                val params = layoutParams
                params.width = ScreenUtils.getScreenWidth() - 52.dp
                layoutParams = params
            }
        } else if (binder is ItemChatRightMessageBinding) {
            val item = itemData as ChatMessageBean
            binder.tvMessage.text = item.content.replace("\n", "")

            binder.tvMessage.inTypeFaceSong()
            // The bubble background switches with isOpenNsfw. A rebind is needed for a changed
            // flag to show.
            binder.llChatRight.setBackgroundResource(
                if (isOpenNsfw) R.drawable.bg_chat_nsfw_right
                else R.drawable.bg_chat_right
            )

            TIUserManager.getLoginUser()?.let {
                binder.imageAvatar.loadImage(it.avatar)
            }
            binder.linearLayout.apply {
                val params = layoutParams
                params.width = ScreenUtils.getScreenWidth() - 52.dp
                layoutParams = params
            }
            binder.imageSendCardView.setVisible(item.file_url.isNotEmpty())
            binder.imageSendCardView.apply {
                val params = layoutParams
                // Uses integer division. On a 1080-pixel-wide screen, 1080 / 5 * 3 = 648, minus
                // 40.dp, gives a square image card.
                params.width = ScreenUtils.getScreenWidth() / 5 * 3 - 40.dp
                params.height = ScreenUtils.getScreenWidth() / 5 * 3 - 40.dp
                layoutParams = params
            }

            if (item.file_url.isNotEmpty()) {
                // isImageLoaded keeps an image that already loaded from showing its spinner again
                // when the row is rebound. The loaded and unloaded callbacks receive the item and
                // the binding for that state.
                if (item.file_url.isNotEmpty() && !item.isImageLoaded) {
                    binder.aviLoading.setVisible(true)
                }
                binder.imageSend.loadImage(
                    item.file_url,
                    ScreenUtils.getScreenWidth() / 5 * 3 - 40.dp,
                    RightImageLoaded(item, binder),
                    RightImageUnloaded(item, binder)
                )

                // The full-screen viewer opens from the thumbnail view, using the same URL.
                binder.imageSendCardView.setOnClickListener {
                    XPopup.Builder(context)
                        .asImageViewer(binder.imageSend, item.file_url, SmartGlideImageLoader())
                        .show()
                }
            }

            binder.linearLayout.setOnLongClickListener {
                // Only the row at dataSource.size - 2 gets Edit and Delete; with 10 entries that
                // is position 8. Every other row gets Delete only, which calls a different success
                // handler.
                if (position == dataSource.size - 2) {
                    XPopup.Builder(context)
                        .atView(binder.linearLayout)
                        .offsetX(50)
                        .asAttachList(
                            arrayOf(
                                getString(R.string.str_edit),
                                getString(R.string.str_delete)
                            ),
                            intArrayOf(R.drawable.icon_edit, R.drawable.icon_delete)
                        ) { posX, titles ->
                            when (posX) {
                                0 -> {
                                    // 编辑回调
                                    val builder = QMUIDialog.EditTextDialogBuilder(context)
                                    builder.setTitle("").setPlaceholder("")
                                        .setDefaultText((itemData as ChatMessageBean).content)
                                        .setInputType(InputType.TYPE_CLASS_TEXT)
                                        .addAction(getStringGeneral(R.string.str_cancel)) { dialog, index -> dialog.dismiss() }
                                        .addAction(getStringGeneral(R.string.str_confirm)) { dialog, index ->
                                            val text: CharSequence = builder.editText.text
                                            // An empty edit shows a toast and leaves the dialog
                                            // open. A non-empty edit shows the loader, sends the
                                            // update and closes the dialog without waiting for the
                                            // reply.
                                            if (text.isNotEmpty()) {
                                                Loader.showLoading(context)
                                                // The entry after the edited one is sent as the
                                                // reply target when it is a ChatMessageBean. When it
                                                // is anything else, or when there is no next entry,
                                                // "" is sent.
                                                val replyMessageUuid =
                                                    if (position + 1 < dataSource.size) dataSource[position + 1] else null
                                                val replyComment = when (replyMessageUuid) {
                                                    is ChatMessageBean -> replyMessageUuid.uuid

                                                    else -> {
                                                        ""
                                                    }
                                                }
                                                LogUtils.e(
                                                    "dao==>replyMessageUuid==>$replyComment"
                                                )
                                                // The update carries this chat's uuid, the edited
                                                // message's uuid and the current isOpenNsfw flag.
                                                // ModifySuccessHandler deals with the response.
                                                apiService.updateChat(
                                                    UpdateChatRequest(
                                                        chat_uuid = chatUuid,
                                                        content = text.toString(),
                                                        message_uuid = item.uuid,
                                                        reply_message_uuid = replyComment,
                                                        is_nsfw = isOpenNsfw
                                                    )
                                                ).enqueueWithCallback(ModifySuccessHandler)
                                                dialog.dismiss()
                                            } else {
                                                toast(getStringGeneral(R.string.str_please_enter_nickname))
                                            }
                                        }
                                    builder.show()
                                }

                                1 -> {
                                    // Delete from the edit menu sends only the message uuid and
                                    // uses DeleteSuccessHandler. No loader is shown here.
                                    apiService.deleteChat(
                                        ChatDeleteRequest(
                                            uuid = item.uuid,
                                        )
                                    ).enqueueWithCallback(DeleteSuccessHandler)
                                }

                                else -> {

                                }
                            }
                        }
                        .show()
                } else {
                    // 非倒数第二条只显示删除
                    XPopup.Builder(context).atView(binder.linearLayout).offsetX(50)
                        .asAttachList(
                            arrayOf(
                                getString(R.string.str_delete),
                            ),
                            intArrayOf(
                                R.drawable.icon_delete,
                            )
                        ) { posX, titles ->
                            when (posX) {
                                0 -> {
                                    // The delete-only menu uses DeleteAllSuccessHandler instead,
                                    // so the two menus react differently once the deletion
                                    // succeeds.
                                    apiService.deleteChat(
                                        ChatDeleteRequest(
                                            uuid = item.uuid,
                                        )
                                    ).enqueueWithCallback(DeleteAllSuccessHandler)

                                }

                            }
                        }
                        .show()
                }
                // Consumes the long press in both menu cases.
                return@setOnLongClickListener true
            }
        } else if (binder is ItemChatHeaderMessageInitBinding) {
        } else if (binder is ItemChatRetryMessageBinding) {
            binder.retryLayout.setOnClickListener {
                // The retry row holds no data of its own and only forwards the tap.
                itemRetryClick?.invoke()
            }
        } else if (binder is ItemChatAudioLiveMessageBinding) {
            val item = itemData as ChatMessageBean
            // The label depends on isRealtimeLive, followed by the duration as mm:ss; for example,
            // 75 seconds gives "01:15".
            binder.tvMessage.text =
                "${getStringGeneral(if (item.isRealtimeLive) R.string.str_video_chat else R.string.str_voice_call)} ${formatDuration(item.audio_live_duration.toDouble())}"
        } else if (binder is ItemChatLeftImageMessageBinding) {
            // AI image row. It is sized to 3/5 of the screen width without the 40.dp inset that
            // the user's image uses.
            val item = itemData as ChatMessageBean
            binder.imageSend.apply {
                val params = layoutParams
                params.width = ScreenUtils.getScreenWidth() / 5 * 3
                params.height = ScreenUtils.getScreenWidth() / 5 * 3
                layoutParams = params
            }

            if (item.content_url.isNotEmpty() && !item.isImageLoaded) {
                LogUtils.e("dao==>加载图片binder.aviLoading.isVisible = true")
                binder.aviLoading.setVisible(true)
            }

            binder.imageSend.loadImage(
                item.content_url,
                ScreenUtils.getScreenWidth() / 5 * 3,
                LeftImageLoaded(item, binder),
                LeftImageUnloaded(item, binder)
            )
            // The notice over the image shows for non-members, and for members when the image is
            // unsafe and NSFW is off.
            binder.tvMessage.setVisible(
                !TIUserManager.isMember() || (item.isNotSafe && !isOpenNsfw)
            )

            binder.imageSend.setOnClickListener {
                // An empty content_url makes the image ignore taps. Otherwise the tap passes
                // through the alpha gate.
                if (item.content_url.isNotEmpty()) handleItemClick(binder, LeftImageClickAction(item, this, binder))
            }
        } else if (binder is ItemChatLeftWaitingMessageBinding) {
            // Placeholder while the chat is waiting. Any tap opens the limits popup, whether or
            // not the user is a member.
            val item = itemData as ChatMessageBean
            binder.linearLayout.apply {
                val params = layoutParams
                params.width = ScreenUtils.getScreenWidth() - 52.dp
                layoutParams = params
            }

            binder.linearLayout.setOnClickListener {
                XPopup.Builder(context).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .dismissOnTouchOutside(true)
                    .asCustom(
                        ChatLimitsPopup(
                            context = context,
                            modelUuid = item.bot_model_uuid ?: ""
                        )
                    )
                    .show()
            }

            binder.tvMessage.text = item.content.replace("\n", "")
            // Every bind starts a new wait-status request for this row.
            checkWaitStatus(binder)
        } else if (binder is ItemChatTimeMessageBinding) {
            val item = itemData as ChatMessageTimeBean
            // Date separator row, showing the bean's preformatted time text.
            binder.tvMessage.text = item.time
        } else if (binder is ItemChatErrorMessageBinding) {
            binder.linearLayout.apply {
                val params = layoutParams
                params.width = ScreenUtils.getScreenWidth() - 52.dp
                layoutParams = params
            }

            // The feedback phrase is looked up inside the full error sentence. If it is absent,
            // indexOf returns -1 and no span is set, so the text shows unlinked.
            val textLast: String = getString(R.string.str_error_occurred)
            val text = getString(R.string.str_feedback_here)

            val spannableString = SpannableString(textLast)
            val spLite: Int = spannableString.indexOf(text)
            val spEnd = spLite + text.length
            val feedClickableSpan = ChatAdapterFeedClickableSpan()

            if (spLite >= 0 && spEnd <= spannableString.length) {
                spannableString.setSpan(
                    feedClickableSpan,
                    spLite,
                    spEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binder.tvMessage.text = spannableString
            binder.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        } else if (binder is ItemChatNsfwMessageBinding) {
            // AI message flagged unsafe. What it shows depends on isOpenNsfw and on the user's
            // age-limit setting, not on the message's normal or overdraft flags.
            val item = itemData as ChatMessageBean
            binder.tvInternalMonolog.text = item.internal_monolog
            binder.linearLayout.apply {
                val params = layoutParams
                params.width = ScreenUtils.getScreenWidth() - 52.dp
                layoutParams = params
            }


            if (item.isLoading) {
                binder.tvMessage.setVisible(false)
                binder.tvInternalMonolog.setVisible(false)
                binder.blurInternalMonologView.setVisible(false)
                binder.internalMonologLayout.setVisible(false)
                binder.viewPrivateContent.setVisible(false)
                binder.avi.setVisible(true)
                binder.voiceLayout.setVisible(false)
                binder.messageLayout.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin =
                        0
                    layoutParams = params
                }
                binder.avi.show()
            } else {
                binder.avi.setVisible(false)
                binder.voiceLayout.setVisible(isOpenNsfw)

                // With NSFW on, the real content shows with newlines stripped and both overlays
                // are hidden.
                if (isOpenNsfw) {
                    binder.tvMessage.setInvisible(false)
                    binder.viewPrivateContent.setVisible(false)
                    binder.viewMessageContent.setVisible(false)
                    binder.tvMessage.text = item.content.replace("\n", "")
                } else {
                    binder.tvMessage.text = ""
                    // With NSFW off, the text is cleared. Users with isOpenAgeLimit see "<bot
                    // name> <special message>"; everyone else sees the private-content overlay.
                    if (TIUserManager.getLoginUser()?.isOpenAgeLimit == true) {
                        binder.tvMessageContent.text =
                            "${chatListBean?.bot_model?.name} ${getStringGeneral(R.string.str_special_message)}"
                        binder.viewPrivateContent.setVisible(false)
                        binder.viewMessageContent.setVisible(true)
                    } else {
                        binder.viewPrivateContent.setVisible(true)
                        binder.viewMessageContent.setVisible(false)
                    }
                }
                binder.tvInternalMonolog.setVisible(true)
                binder.blurInternalMonologView.setVisible(true)
                binder.internalMonologLayout.setVisible(true)
                binder.avi.hide()
                binder.messageLayout.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    // This reverses the margin rule of the plain AI row: -8.dp only when the
                    // content is shown.
                    params.topMargin = if (!isOpenNsfw) 0 else (-8).dp
                    layoutParams = params
                }
            }
            // As in the plain AI row, these run last and decide the thoughts views' final
            // visibility.
            binder.tvInternalMonolog.setVisible(item.internal_monolog.isNotEmpty())
            binder.blurInternalMonologView.setVisible(!item.isOpenInternalMonolog)
            binder.tvClickToSeeThoughts.setVisible(!item.isOpenInternalMonolog)
            binder.internalMonologLayout.setVisible(item.internal_monolog.isNotEmpty())

            binder.blurView.setOnClickListener {
                handleItemClick(binder, NsfwBlurClickAction(this))
            }
            binder.messageBlurView.setOnClickListener {
                handleItemClick(binder, NsfwMessageBlurClickAction(this))
            }

            binder.internalMonologLayout.setOnClickListener {
                handleItemClick(binder, NsfwInternalMonologClickAction(this, item, binder))
            }

            // This menu is not behind the alpha gate, unlike this row's other taps.
            binder.messageLayout.setOnLongClickListener {
                XPopup.Builder(context)
                    .atView(binder.messageLayout)
                    .offsetX(50)
                    .asAttachList(
                        arrayOf(
                            getString(R.string.str_copy),
                            getString(R.string.str_delete),
                            getString(R.string.str_like),
                            getString(R.string.str_report)
                        ),
                        intArrayOf(
                            R.drawable.icon_copy,
                            R.drawable.icon_delete,
                            R.drawable.iocn_like_thumb,
                            R.drawable.iocn_report
                        )
                    ) { posX, titles ->
                        when (posX) {
                            // With NSFW off, the copy holds the same bot-name label shown in place
                            // of the content, not the hidden text. A null chatListBean puts the
                            // text "null" in front.
                            0 -> {
                                // 复制回调
                                val content =
                                    if (isOpenNsfw) item.content else chatListBean?.bot_model?.name + " " + getStringGeneral(
                                        R.string.str_special_message
                                    )
                                val clipboard =
                                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clip: ClipData = ClipData.newPlainText("text", content)
                                clipboard.setPrimaryClip(clip)
                                toast(getStringGeneral(R.string.str_copy_success))
                            }

                            1 -> {
                                // 删除回调
                                Loader.showLoading(context)
                                // NSFW deletion shows the loader first and uses its own success
                                // handler.
                                apiService.deleteChat(
                                    ChatDeleteRequest(
                                        uuid = item.uuid
                                    )
                                ).enqueueWithCallback(NsfwDeleteSuccessHandler)
                            }

                            // Like and report both request the like config, then open the report popup.
                            2 -> {
                                // The loader is shown before the config request, and the handler
                                // receives the adapter and the tapped entry.
                                Loader.showLoading(context)
                                apiService.getDoLikeConfig()
                                    .enqueueWithCallback(NsfwLikeConfigHandler(this, itemData))

                            }

                            3 -> {
                                Loader.showLoading(context)
                                apiService.getDoLikeConfig()
                                    .enqueueWithCallback(NsfwReportConfigHandler(this, itemData))

                            }
                        }
                    }
                    .show()
                return@setOnLongClickListener true
            }

            binder.aviPlayAudio.setOnClickListener {
                itemVoiceClick?.invoke(false)
                AudioPlaybackUtil.pauseMusic()
                resetPlayingState(binder)
            }

            binder.messageLayout.setOnClickListener {
                // A motionIndex of -1 means no expression, so the tap does nothing.
                if (item.motionIndex != -1) itemExpressionClick?.invoke(item.motionIndex)
            }

            // Unlike the offline voice rows, the URL is not on the item. It is fetched as mp3
            // first, and the loading indicator covers that request as well as buffering.
            binder.imagePlay.setOnClickListener {
                currentPlayingHolder?.let {
                    if (it != binder) {
                        resetPlayingState(it)
                    }
                }
                currentPlayingHolder = binder

                binder.aviPlayAudioLoading.smoothToShow()
                if (!binder.aviPlayAudio.isVisible) {
                    binder.aviPlayAudio.smoothToHide()
                }
                binder.imagePlay.setVisible(false)

                apiService.pullChatMessageAudio(
                    PullChatMessageAudioRequest(
                        (itemData as ChatMessageBean).uuid,
                        "mp3"
                    )
                ).enqueueWithCallback {
                    // Plays only once the audio request succeeds. A null audio_url in the response
                    // is passed as "".
                    AudioPlaybackUtil.playWebMusic(
                        it.data.audio_url ?: "",
                        NsfwAudioPlayStart(this, binder),
                        NsfwAudioProgressFinish(binder, this),
                        NsfwAudioProgressUpdate(binder)
                    )
                }

            }
        }
    }

    /**
     * Polls the wait status; WaitStatusCallback shows it on this row until the chat turns active.
     */
    internal fun checkWaitStatus(binder: ItemChatLeftWaitingMessageBinding) {
        // Each call sends one request, and WaitStatusCallback receives both the row and the
        // adapter.
        apiService.getUserChatWaitStatus().enqueueWithCallback(WaitStatusCallback(binder, this))
    }

    // 将秒数格式化为 mm:ss
    private fun formatDuration(seconds: Double): String {
        // toInt truncates the fraction and minutes are not capped. 125.7 gives "02:05", and 3600
        // gives "60:00".
        val minutes = seconds.toInt() / 60 // 获取分钟数
        val remainingSeconds = seconds.toInt() % 60 // 获取秒数
        // String.format uses the default locale.
        return String.format("%02d:%02d", minutes, remainingSeconds) // 格式化为 mm:ss
    }

    /**
     * The checks run in order, so earlier flags win. A waiting message is a waiting row even if it
     * is also audio or AI. An AI message with a content_url is an image row even when isNotSafe.
     * Only text-only AI messages reach the NSFW check.
     */
    override fun getItemViewType(position: Int): Int {
        // 检查 position 是否有效
        if (position < 0 || position >= dataSource.size) {
            // An out-of-range position returns the Date type. onCreateViewHolder has no Date case,
            // so that type falls to the right-message layout.
            return ChatItemType.Date.type // 表示无效的 ViewType
        }

        val item = dataSource[position]

        return when (item) {
            is ChatMessageBean -> {
                if (item.is_waiting) {
                    ChatItemType.LeftWaitingMessage.type
                } else if (item.isAudioOffline) {
                    if (item.isAI) {
                        ChatItemType.LeftAudioOfflineMessage.type
                    } else {
                        ChatItemType.RightAudioOfflineMessage.type
                    }
                } else if (item.isAudioLive || item.isRealtimeLive || item.isRealtimeLiveAudio) {
                    ChatItemType.AudioLive.type
                } else if (item.isAI) {
                    if (item.content_url.isNotEmpty()) {
                        ChatItemType.LeftImageMessage.type
                    } else {
                        if (item.isNotSafe) {
                            ChatItemType.NSFWMessage.type
                        } else {
                            ChatItemType.LeftMessage.type
                        }
                    }
                } else {
                    ChatItemType.RightMessage.type
                }
            }

            is ChatListBean -> {
                ChatItemType.LeftMessageInit.type
            }

            is ChatMessageTimeBean -> {
                ChatItemType.Time.type
            }

            is String -> {
                // String entries are markers: "header", "error", and any other string shows as a
                // retry row.
                when (item) {
                    "header" -> ChatItemType.Header.type
                    "error" -> ChatItemType.LeftErrorMessage.type
                    else -> ChatItemType.Retry.type
                }
            }

            else -> {
                // Any entry of an unknown class is drawn as a user message, and the
                // ChatMessageBean cast in that branch then decides whether the bind succeeds.
                ChatItemType.RightMessage.type
            }
        }
    }

    /**
     * Each view type inflates its own data-binding layout with attachToRoot false, because
     * RecyclerView adds the item view to the parent itself. Any type without a case here,
     * including Date, gets the right-message layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ChatItemType.LeftMessage.type -> {
                val binding = DataBindingUtil.inflate<ItemChatLeftMessageBinding>(
                    inflater,
                    R.layout.item_chat_left_message,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            ChatItemType.LeftErrorMessage.type -> {
                val binding = DataBindingUtil.inflate<ItemChatErrorMessageBinding>(
                    inflater,
                    R.layout.item_chat_error_message,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            ChatItemType.LeftMessageInit.type -> {
                val binding = DataBindingUtil.inflate<ItemChatLeftMessageInitBinding>(
                    inflater,
                    R.layout.item_chat_left_message_init,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            ChatItemType.Header.type -> {
                val binding = DataBindingUtil.inflate<ItemChatHeaderMessageInitBinding>(
                    inflater,
                    R.layout.item_chat_header_message_init,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            ChatItemType.AudioLive.type -> {
                val binding = DataBindingUtil.inflate<ItemChatAudioLiveMessageBinding>(
                    inflater,
                    R.layout.item_chat_audio_live_message,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            ChatItemType.Time.type -> {
                val binding = DataBindingUtil.inflate<ItemChatTimeMessageBinding>(
                    inflater,
                    R.layout.item_chat_time_message,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            ChatItemType.LeftImageMessage.type -> {
                val binding = DataBindingUtil.inflate<ItemChatLeftImageMessageBinding>(
                    inflater,
                    R.layout.item_chat_left_image_message,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            ChatItemType.LeftWaitingMessage.type -> {
                val binding = DataBindingUtil.inflate<ItemChatLeftWaitingMessageBinding>(
                    inflater,
                    R.layout.item_chat_left_waiting_message,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            ChatItemType.LeftAudioOfflineMessage.type -> {
                val binding = DataBindingUtil.inflate<ItemChatLeftAudioOfflineMessageBinding>(
                    inflater,
                    R.layout.item_chat_left_audio_offline_message,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            ChatItemType.RightAudioOfflineMessage.type -> {
                val binding = DataBindingUtil.inflate<ItemChatRightAudioOfflineMessageBinding>(
                    inflater,
                    R.layout.item_chat_right_audio_offline_message,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            ChatItemType.Retry.type -> {
                val binding = DataBindingUtil.inflate<ItemChatRetryMessageBinding>(
                    inflater,
                    R.layout.item_chat_retry_message,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            ChatItemType.NSFWMessage.type -> {
                val binding = DataBindingUtil.inflate<ItemChatNsfwMessageBinding>(
                    inflater,
                    R.layout.item_chat_nsfw_message,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<ItemChatRightMessageBinding>(
                    inflater,
                    R.layout.item_chat_right_message,
                    parent,
                    false,
                )
                ViewHolder(binding)
            }
        }
    }
}
