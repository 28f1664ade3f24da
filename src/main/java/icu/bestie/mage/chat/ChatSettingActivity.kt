/*
 * Shows and edits the settings of one chat, along with options that apply to the whole account.
 * The chat passed in through ARouter is replaced by the matching entry from a fresh chat list
 * fetch, and then initView fills switches, labels and balances from that chat and the logged-in
 * user. Click handlers send update requests. Their callbacks patch the local chat object or
 * refresh user info, then send tags such as "chat_setting_change" so listeners elsewhere can
 * react. Relationship options, the AI model list and timbre options load asynchronously into
 * fields that the dialogs read later, and a "user_info_updated_event" tag re-runs initView.
 */
package icu.bestie.mage.chat

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.drake.channel.receiveTag
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.AiModelMoreBean
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.bean.ClearScreenMessageRequest
import icu.bestie.mage.bean.GeminiTimbreOptBean
import icu.bestie.mage.bean.RelationshipOptionsBean
import icu.bestie.mage.bean.UpdateChatGeminiTimbreRequest
import icu.bestie.mage.bean.UpdateChatLongSentenceRequest
import icu.bestie.mage.bean.UpdateChatModelEmojiRequest
import icu.bestie.mage.bean.UpdateDefaultModelRequest
import icu.bestie.mage.bean.UpdateUserNsfwRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityChatSettingBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.dialog.AddingAmountPackPopup
import icu.bestie.mage.main.dialog.ChangeLanguagePopup
import icu.bestie.mage.main.dialog.ChangeModelMorePopup
import icu.bestie.mage.main.dialog.ChangeRelationPopup
import icu.bestie.mage.main.dialog.ChatLimitsPopup
import icu.bestie.mage.main.dialog.TimbreSelectDialog
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LanguageType
import icu.bestie.mage.utils.getDp
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.loadImage
import icu.bestie.mage.utils.mmkv
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast
import icu.bestie.mage.widget.AXNormalPopup

class ChatSettingActivity : BaseActivity<ActivityChatSettingBinding>() {

    /**
     * Set by the generated injector from the intent extra "chatListBean" and may be null, so most
     * reads fall back with ?: "" or false; refreshChatListData later swaps in the server's copy
     * with the same uuid.
     */
    @Autowired
    @JvmField
    var chatListBean: ChatListBean? = null

    // Reads the in-memory value, falling back to MMKV and then to the registered data source
    private var localLanguage: String
        get() {
            // Lookup order is the in-memory store, then the JSON string in MMKV (parsed and cached
            // into the store), then a registered supplier (invoked and saved with AppGlobal.put).
            // For example, with the store empty and MMKV holding a JSON string, the parsed string
            // is cached and returned.
            val key = GlobalKeys.LOCAL_LANGUAGE
            AppGlobal.checkHasInit()
            var value: Any? = AppGlobal.mStore.getData(key.name)
            try {
                if (value == null && mmkv.containsKey(key.name)) {
                    val parsed: Any? = GsonUtils.fromJson<String>(
                        mmkv.decodeString(key.name),
                        object : TypeToken<String>() {}.type
                    )
                    // If the JSON decodes to null, the !! throws, the catch removes the key, and
                    // the getter returns "system".
                    AppGlobal.mStore.addData(key.name, parsed!!)
                    value = parsed
                }
                if (value == null && AppGlobal.mDataSource.containsKey(key.name)) {
                    // A supplier that returns a non-String makes the cast below throw, which also
                    // lands in the catch with value still null.
                    val fallback = (AppGlobal.mDataSource[key.name] as Function0<*>?)?.invoke()
                    if (fallback != null) {
                        AppGlobal.put(key, fallback)
                        value = fallback as String
                    }
                }
            } catch (e: Exception) {
                AppGlobal.remove(key)
            }
            // A null result from all three sources becomes "system", which the URL choice below
            // treats like English.
            return value as String? ?: "system"
        }
        set(value) {
            AppGlobal.put(GlobalKeys.LOCAL_LANGUAGE, value)
        }
    /**
     * Filled by loadData and reused by the AI model row, so the list is fetched again on click
     * only if that first request has not returned yet.
     */
    var aiModelMoreBean: AiModelMoreBean? = null
    /**
     * Stays null until personalityConfigV3 returns a personality for this chat's model;
     * relationshipDialog does nothing while it is null.
     */
    private var relationshipOptions: ArrayList<RelationshipOptionsBean>? = null

    // Reads the in-memory value, falling back to MMKV and then to the registered data source
    private var openLiveVideoChatBeta: String
        get() {
            // Same lookup order as localLanguage, defaulting to "0"; the chat tone row is shown
            // only when the value is "1".
            val key = GlobalKeys.OPEN_LIVE_VIDEO_CHAT
            AppGlobal.checkHasInit()
            var value: Any? = AppGlobal.mStore.getData(key.name)
            try {
                if (value == null && mmkv.containsKey(key.name)) {
                    val parsed: Any? = GsonUtils.fromJson<String>(
                        mmkv.decodeString(key.name),
                        object : TypeToken<String>() {}.type
                    )
                    AppGlobal.mStore.addData(key.name, parsed!!)
                    value = parsed
                }
                if (value == null && AppGlobal.mDataSource.containsKey(key.name)) {
                    val fallback = (AppGlobal.mDataSource[key.name] as Function0<*>?)?.invoke()
                    if (fallback != null) {
                        AppGlobal.put(key, fallback)
                        value = fallback as String
                    }
                }
            } catch (e: Exception) {
                AppGlobal.remove(key)
            }
            return value as String? ?: "0"
        }
        set(value) {
            AppGlobal.put(GlobalKeys.OPEN_LIVE_VIDEO_CHAT, value)
        }

    override fun getImmersionTitleBarView(): View? {
        return binding.titleBar
    }

    override fun getViewBinding(): ActivityChatSettingBinding {
        return ActivityChatSettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before anything else, so any "user_info_updated_event" re-reads the chat and
        // user into the views for as long as this screen listens.
        receiveTag("user_info_updated_event"){
            initView()
        }
        binding.titleBar.setTitle(getStringGeneral(R.string.str_customize_personalization))
        binding.titleBar.binding.leftImage.setVisible(true)
        binding.titleBar.binding.rightTv.setVisible(false)
        binding.titleBar.leftClick = {
            finish()
        }

        // The overlay stays until the first refreshChatListData callback hides it.
        binding.loadingLayout.setVisible(true)

        binding.replyLanguageLayout.setOnClickListener {
            replyLanguageDialog()
        }
        binding.relationshipLayout.setOnClickListener {
            relationshipDialog()
        }
        binding.imvRulePersonal.setOnClickListener {
            AXNormalPopup(this).show(getStringGeneral(R.string.str_effect_each_partner),binding.imvRulePersonal)
        }
        binding.imvRulePrivileges.setOnClickListener {
            AXNormalPopup(this).show(getStringGeneral(R.string.str_all_partners_shared),binding.imvRulePrivileges)
        }
        binding.defaultAccompanyLayout.setOnClickListener {
            // Acts only when the switch is off; once this chat's model is the default, clicks do
            // nothing, and the grey tint marks that locked state just as initView does.
            if (!binding.defaultAccompanySwitch.isChecked){
                Loader.showLoading(this)
                apiService.updateDefaultModel(UpdateDefaultModelRequest(chatListBean?.bot_model_uuid)).enqueueWithCallback {
                    toast(getStringGeneral(R.string.str_modify_success))
                    binding.defaultAccompanySwitch.thumbTintList = ColorStateList.valueOf(Color.GRAY)
                    binding.defaultAccompanySwitch.trackTintList = ColorStateList.valueOf(Color.LTGRAY)
                    binding.defaultAccompanySwitch.isChecked = true
                    // Refreshing the user updates mod_id, so a later initView keeps the switch
                    // checked.
                    TIUserManager.refreshUserInfo()
                    sendTag("chat_setting_change")
                }
            }
        }
        binding.cardMember.setOnClickListener {
            ARouter.getInstance().build("/mage/pricing").navigation()
        }
        binding.cardMember.setVisible(!TIUserManager.isMember)
        binding.longReplyModeLayout.setOnClickListener {
            Loader.showLoading(this)
            // Flips the chat's current value: if long reply is on, "off" is sent. The local bean
            // is patched in the callback, so the next click flips back even before the list
            // refresh returns.
            val status = if (chatListBean?.isLongReply == true) "off" else "on"
            apiService.updateChatLongSentence(UpdateChatLongSentenceRequest(chatListBean?.uuid ?: "", status)).enqueueWithCallback {
                toast(getStringGeneral(R.string.str_modify_success))
                chatListBean?.reply_model_long_sentence = status
                binding.longReplyModeSwitch.isChecked = chatListBean?.isLongReply ?: false
                // Re-fetches the list, replaces chatListBean and re-runs initView, so every view
                // matches the server copy.
                refreshChatListData()
                sendTag("chat_setting_change")
            }
        }

        binding.replyWithEmojiLayout.setOnClickListener {
            Loader.showLoading(this)
            val status = if (chatListBean?.isEmojiReply == true) "off" else "on"
            apiService.updateChatModelEmoji(UpdateChatModelEmojiRequest(chatListBean?.uuid ?: "", status)).enqueueWithCallback {
                toast(getStringGeneral(R.string.str_modify_success))
                chatListBean?.reply_model_emoji = status
                binding.replyWithEmojiSwitch.isChecked = chatListBean?.isEmojiReply ?: false
                refreshChatListData()
                sendTag("chat_setting_change")
            }
        }

        binding.disableRomanticModeLayout.setOnClickListener {
            Loader.showLoading(this)
            // This flag belongs to the user, not the chat. If it is currently closed, "open" is
            // sent; otherwise "closed". A checked switch means closed, and the entering-romance
            // row is hidden while closed.
            val status = if (TIUserManager.getLoginUser()?.isClosedTriggerNsfw == true) "open" else "closed"
            apiService.updateChatNsfwMode(UpdateUserNsfwRequest(status)).enqueueWithCallback {
                toast(getStringGeneral(R.string.str_modify_success))
                binding.disableRomanticModeSwitch.isChecked = status == "closed"
                binding.enteringRomanceLayout.setVisible(status != "closed")
                TIUserManager.refreshUserInfo()
            }
        }
        // Visibility is evaluated once, when the screen is created.
        binding.linearLayoutChatTone.setVisible(openLiveVideoChatBeta == "1")
        binding.linearLayoutChatTone.setOnClickListener {
            val geminiTimbre = chatListBean?.gemini_timbre ?: ""
            // timbreList is filled by getAppConfig at the end of onCreate. A click before that
            // returns fetches the config here and opens the same dialog in the callback.
            if (timbreList.isEmpty()) {
                apiService.getAppConfig().enqueueWithCallback { it ->
                    timbreList = it.data.gemini_timbre_opt
                    TimbreSelectDialog(
                        this,
                        timbreList,
                        geminiTimbre,
                        chatListBean?.bot_model_uuid ?: "",
                        onSelect = { selectedTone ->
                            apiService.updateGeminiTimbre(
                                UpdateChatGeminiTimbreRequest(
                                    (chatListBean?.uuid ?: ""),
                                    selectedTone
                                )
                            ).enqueueWithCallback {
                                toast(getStringGeneral(R.string.str_modify_success))
                                // Only the local bean and the label change here; the chat list is
                                // not re-fetched and no tag is sent.
                                chatListBean?.gemini_timbre = selectedTone
                                binding.tvChatTone.text = selectedTone
                            }
                        }).show()
                }
            } else {
                TimbreSelectDialog(
                    this,
                    timbreList,
                    geminiTimbre,
                    chatListBean?.bot_model_uuid ?: "",
                    onSelect = { selectedTone ->
                        apiService.updateGeminiTimbre(
                            UpdateChatGeminiTimbreRequest(
                                (chatListBean?.uuid ?: ""),
                                selectedTone
                            )
                        ).enqueueWithCallback {
                            toast(getStringGeneral(R.string.str_modify_success))
                            chatListBean?.gemini_timbre = selectedTone
                            binding.tvChatTone.text = selectedTone
                        }
                    }).show()
            }
        }

        binding.clearChatScreenLayout.setOnClickListener {
            // Sends this chat's uuid, or "" if there is none, and the "clear_chat_screen_layout"
            // tag goes out only after the server call succeeds.
            apiService.clearScreenMessage(ClearScreenMessageRequest(chatListBean?.uuid ?: "","")).enqueueWithCallback {
                toast(getStringGeneral(R.string.str_clear_success))
                sendTag("clear_chat_screen_layout")
            }
        }
        // The three requests run asynchronously and may return in any order. That is why both
        // loadData and initView apply the relationship selection.
        loadData()
        refreshChatListData()
        getAppConfig()
    }

    /**
     * An empty list means the options have not loaded yet, and the timbre row then fetches them on
     * demand.
     */
    private var timbreList: ArrayList<GeminiTimbreOptBean> = arrayListOf()


    private fun getAppConfig() {
        apiService.getAppConfig().enqueueWithCallback { it ->
            timbreList = it.data.gemini_timbre_opt
        }
    }

    /**
     * Runs after every list refresh and every user-info tag. It re-assigns click listeners each
     * time, which replaces the old ones rather than stacking them.
     */
    private fun initView() {
        binding.longReplyModeSwitch.isChecked = chatListBean?.isLongReply ?: false
        binding.replyWithEmojiSwitch.isChecked = chatListBean?.isEmojiReply ?: false
        binding.disableRomanticModeSwitch.isChecked = TIUserManager.getLoginUser()?.isClosedTriggerNsfw ?: false
        // Elvis binds tighter than &&, so this reads (not closed, or true with no user) &&
        // isTriggerNsfw. With no user, the result is true && false, so the row is hidden. With
        // closed=false and trigger=true, it is shown.
        binding.enteringRomanceLayout.setVisible(TIUserManager.getLoginUser()?.let { !it.isClosedTriggerNsfw } ?: true && (TIUserManager.getLoginUser()?.isTriggerNsfw ?: false))

        binding.enteringRomanceLayout.setOnClickListener {
            // Members who have lifted the age limit send "entering_romance_mode" and close this
            // screen. Other members get a dialog that opens a settings web page in the browser.
            // Non-members get the chat limits popup.
            if (TIUserManager.isMember) {
                if (TIUserManager.getLoginUser()?.isOpenAgeLimit == true) {
                    sendTag("entering_romance_mode")
                    finish()
                } else {
                    AlertDialog.Builder(this)
                        .setTitle(getStringGeneral(R.string.str_sensitive_content_instruction))
                        .setPositiveButton(getStringGeneral(R.string.str_change_settings)) { dialog, _ ->
                            val language = localLanguage

                            // Picks the page by language. English and any other value, including
                            // the default "system", open the same base page.
                            val url = when (language) {
                                LanguageType.JAPANESE.type -> "https://www.chatapp.example/ja?setting=bestie_Security_privacy"
                                LanguageType.CHINESE.type -> "https://www.chatapp.example/zh?setting=bestie_Security_privacy"
                                LanguageType.TRADITIONAL_CHINESE.type -> "https://www.chatapp.example/zh-TW?setting=bestie_Security_privacy"
                                LanguageType.Arabic.type -> "https://www.chatapp.example/ar?setting=bestie_Security_privacy"
                                LanguageType.ENGLISH.type -> "https://www.chatapp.example?setting=bestie_Security_privacy"
                                else -> "https://www.chatapp.example?setting=bestie_Security_privacy"
                            }

                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                            dialog.dismiss()
                        }
                        .setNegativeButton(getStringGeneral(R.string.str_cancel)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
            } else {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(ChatLimitsPopup(this, true, modelUuid = chatListBean?.bot_model_uuid ?: ""))
                    .show()
            }
        }
        // Falls back to "English" only when there is no chat.
        binding.tvLanguage.text = chatListBean?.languageString ?: "English"
        binding.imageAvatar.loadImage(chatListBean?.bot_model?.cover, getDp(60))
        binding.tvModelName.text = chatListBean?.bot_model?.name
        binding.tvChatTone.text = chatListBean?.gemini_timbre
        binding.disableRomanticModeLayout.setVisible(TIUserManager.getLoginUser()?.isTriggerNsfw ?: false)
        binding.videoTimeLayout.setOnClickListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(AddingAmountPackPopup(this))
                .show()
        }
        binding.linearLayoutVoiceCall.setOnClickListener {
            if (!TIUserManager.isMember) {
                ARouter.getInstance().build("/mage/pricing").navigation()
            }
        }
        binding.linearLayoutAiModel.setOnClickListener {
            if (aiModelMoreBean == null) {
                apiService.bestieAiModelList().enqueueWithCallback {
                    aiModelMoreBean = it.data
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(ChangeModelMorePopup(this, aiModelMoreBean) {
                        })
                        .show()
                }
            } else{
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(ChangeModelMorePopup(this, aiModelMoreBean) {
                    })
                    .show()
            }
        }
        binding.textChatLayout.setOnClickListener {
            if (!TIUserManager.isMember) {
                ARouter.getInstance().build("/mage/pricing").navigation()
            }
        }
        // Repeats the selection done in loadData, for the case where the options arrived before
        // the chat list did.
        relationshipOptions?.forEach { opt ->
            if (opt.value == chatListBean?.bot_relationship) {
                opt.isSelected = true
                binding.tvRelationship.text = opt.key
            } else {
                opt.isSelected = false
            }
        }
        TIUserManager.getLoginUser()?.let { user ->
            val isDefaultModel = user.mod_id == chatListBean?.bot_model_uuid
            binding.defaultAccompanySwitch.isChecked = isDefaultModel

            if (isDefaultModel){
                binding.defaultAccompanySwitch.thumbTintList = ColorStateList.valueOf(Color.GRAY)
                binding.defaultAccompanySwitch.trackTintList = ColorStateList.valueOf(Color.LTGRAY)
            }

            // The balance is in seconds. 3725 gives 1 h, 2 min, 5 s and shows "01:02:05", while
            // 125 has no hours and shows "02:05".
            var total = user.balance_chat_realtime_live_license ?: 0
            val hours = total / 3600
            val minutes = (total % 3600) / 60
            val secs = total % 60
            if (hours > 0) {
                binding.tvVideoTime.text = String.format("%02d:%02d:%02d", hours, minutes, secs)
            } else {
                binding.tvVideoTime.text = String.format("%02d:%02d", minutes, secs)
            }
            total = user.balance_chat_audio_live_license ?: 0
            // Integer division truncates seconds to whole minutes: 150 s shows "2" followed by the
            // minute label.
            binding.tvVoiceCall.text = "${total / 60}${getStringGeneral(R.string.str_minute)}"
            binding.imvVoiceCallRight.setVisible(!user.isMember)
            user.account_balance?.let { balance ->
                if (balance.chat_total_cnt == -1) {
                    binding.tvTextChat.setVisible(false)
                    binding.imvTextChat.setVisible(true)
                    binding.imvTextChatRight.setVisible(false)
                } else {
                    binding.tvTextChat.setVisible(true)
                    binding.imvTextChat.setVisible(false)
                    binding.imvTextChatRight.setVisible(!user.isMember)
                    binding.tvTextChat.text = (balance.chat_total_cnt - balance.chat_use_cnt).toString()
                }
            }
            binding.tvAiModel.text = user.select_bestie_ai_model?.show_name
            // agree_model_reduce == 0 shows the try-out label to non-members and the pro badge to
            // members; the other marker stays hidden in each case.
            if (!user.isMember) {
                binding.tvAiModelTryOut.setVisible(user.agree_model_reduce == 0)
                binding.imageAdvancedPro.setVisible(false)
            } else {
                binding.tvAiModelTryOut.setVisible(false)
                binding.imageAdvancedPro.setVisible(user.agree_model_reduce == 0)
            }
            binding.tvAiModelTryOut.text = if (user.is_over_try_use_advanced_model == true) {
                getStringGeneral(R.string.str_trial_ended)
            } else {
                getStringGeneral(R.string.str_trial_active)
            }
        }
    }

    /**
     * Of the personalities in the config, the options of the last one whose bot_model_uuid matches
     * this chat are kept; an empty response leaves relationshipOptions unchanged.
     */
    private fun loadData() {
        // Personality Config
        apiService.personalityConfigV3().enqueueWithCallback { it ->
            if (it.data.isNotEmpty()) {
                it.data.forEach { item ->
                    if (item.personality.bot_model_uuid == chatListBean?.bot_model_uuid) {
                        relationshipOptions = item.relationship_options
                    }
                }
                relationshipOptions?.forEach { opt ->
                    if (opt.value == chatListBean?.bot_relationship) {
                        opt.isSelected = true
                        binding.tvRelationship.text = opt.key
                    } else {
                        opt.isSelected = false
                    }
                }
            }
        }
        apiService.bestieAiModelList().enqueueWithCallback {
            aiModelMoreBean = it.data
        }
    }

    /**
     * If no listed item has this chat's uuid, chatListBean keeps its current value, but the
     * overlay is still hidden and initView still runs.
     */
    fun refreshChatListData() {
        apiService.getChatList().enqueueWithCallback { it ->
            binding.loadingLayout.setVisible(false)
            val list = it.data.list
            list.forEach { item ->
                if (item.uuid == chatListBean?.uuid) {
                    chatListBean = item
                }
            }
            initView()
        }
    }

    /**
     * Does nothing until the options have loaded. After a choice, the popup's result is sent as an
     * event tagged "chat_relation_setting_change", and the chat list is re-fetched.
     */
    private fun relationshipDialog() {
        val activity = this
        relationshipOptions?.apply {
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true) // 退出或者操作后销毁
                .dismissOnTouchOutside(true)
                .asCustom(
                    ChangeRelationPopup(activity, chatListBean, this) { it ->
                        sendEvent(it, "chat_relation_setting_change")
                        refreshChatListData()
                    }
                )
                .show()
        }
    }


    /**
     * Does nothing while chatListBean is null; the popup's callback re-fetches the chat list so
     * the language label updates.
     */
    private fun replyLanguageDialog() {
        chatListBean?.let {
            val activity = this
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true) // 退出或者操作后销毁
                .dismissOnTouchOutside(true)
                .asCustom(
                    ChangeLanguagePopup(activity, it){ refreshChatListData() }
                )
                .show()
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-fetches the logged-in user each time the screen returns to the foreground, for
        // example after the pricing page opened from here.
        TIUserManager.refreshUserInfo()
    }
}
