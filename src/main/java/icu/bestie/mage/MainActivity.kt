/*
 * Runs the app's home screen: a seven-page ViewPager, a drawer menu that switches pages and
 * restyles the title bar, and shortcut views that open other routed screens. Many string-backed
 * properties read and write AppGlobal, so the chosen chat, model, language and feature flags are
 * shared with other screens and kept between launches. onCreate checks login, wires clicks and
 * event-bus listeners, builds the pager, then loads the chat list, refreshes the user and fetches
 * config. Popups run in a fixed order, each started from the previous one's dismiss callback: the
 * price page for non-members, then the daily reward, then the new-features notice.
 */
package icu.bestie.mage

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drake.channel.receiveEvent
import com.drake.channel.receiveTag
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.databinding.ActivityMainBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.AwardFragment
import icu.bestie.mage.main.HomeDrawerPopup
import icu.bestie.mage.main.JournalFragment
import icu.bestie.mage.main.MemoryFragment
import icu.bestie.mage.main.PricingFragment
import icu.bestie.mage.main.SelectModelFragment
import icu.bestie.mage.main.TIGooglePlayManager
import icu.bestie.mage.main.WebViewFragment
import icu.bestie.mage.main.dialog.ChatListPopup
import icu.bestie.mage.main.dialog.DailyRewardPopup
import icu.bestie.mage.main.dialog.NewFeaturesPopup
import icu.bestie.mage.main.dialog.PricePagePopup
import icu.bestie.mage.main.lazyViewPager.LazyFragmentPagerAdapter
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LanguageType
import icu.bestie.mage.utils.MyStatusBarUtils
import icu.bestie.mage.utils.getColorCompat
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.inTypeFaceSong
import icu.bestie.mage.utils.loadImage
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast

/**
 * Home activity; its binding comes from getViewBinding, and all view setup happens in onCreate.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Page 0 of the pager, held so the chat shortcut can call sendMessage on it; set in
     * initViewPage.
     */
    private var selectModelFragment: SelectModelFragment? = null
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Time in ms of the last unconsumed back press; starting at 0 makes the first press always
     * show the exit toast.
     */
    private var firstTime: Long = 0
    /**
     * Built lazily on the first showPopup call and reused afterwards, so the drawer callback is
     * created once.
     */
    private var homeDrawerPopup: BasePopupView? = null


    // 最后一次聊天的模型ID
    private var lastChatModelUuid: String
        get() = AppGlobal.get<String>(GlobalKeys.LAST_CHAT_MODEL_UUID) ?: ""
        set(value) {
            // Persisting the id lets the next onCreate pick the same background; an unset value
            // reads as an empty string, which falls to the default background.
            AppGlobal.put(GlobalKeys.LAST_CHAT_MODEL_UUID, value)
        }

    // 你今天签到了么
    private var haveYouSignedInToday: String
        get() = AppGlobal.get<String>(GlobalKeys.HAVE_YOU_SIGNED_IN_TODAY) ?: "0"
        set(value) {
            // Holds "0" or "1"; dailySignIn sets "1" only when it shows the reward popup, and
            // nothing in this class resets it to "0".
            AppGlobal.put(GlobalKeys.HAVE_YOU_SIGNED_IN_TODAY, value)
        }

    // 新功能弹窗标识
    private var newFeaturesUuid: String
        get() = AppGlobal.get<String>(GlobalKeys.NEW_FEATURES_UUID) ?: ""
        set(value) {
            // Space-separated ids of new-feature popups already shown; getOpenPoConfig appends to
            // it and tests new ids against it.
            AppGlobal.put(GlobalKeys.NEW_FEATURES_UUID, value)
        }

    // 实时语音聊天
    private var openLiveVoiceChat: String
        get() = AppGlobal.get<String>(GlobalKeys.OPEN_LIVE_VOICE_CHAT) ?: "0"
        set(value) {
            // Written from getAppConfig as "1" when the server flag is true, else "0"; reads
            // default to "0".
            AppGlobal.put(GlobalKeys.OPEN_LIVE_VOICE_CHAT, value)
        }

    // 实时语音聊天Beta
    private var openLiveVoiceChatBeta: String
        get() = AppGlobal.get<String>(GlobalKeys.OPEN_LIVE_VOICE_CHAT_BETA) ?: "0"
        set(value) {
            // Same "1"/"0" encoding as openLiveVoiceChat, taken from the open_real_time_voice
            // flag.
            AppGlobal.put(GlobalKeys.OPEN_LIVE_VOICE_CHAT_BETA, value)
        }

    // 实时视频聊天Beta
    private var openLiveVideoChatBeta: String
        get() = AppGlobal.get<String>(GlobalKeys.OPEN_LIVE_VIDEO_CHAT) ?: "0"
        set(value) {
            // Stored under the OPEN_LIVE_VIDEO_CHAT key, filled from the open_video_chat flag.
            AppGlobal.put(GlobalKeys.OPEN_LIVE_VIDEO_CHAT, value)
        }

    /**
     * Stores the server string as-is, not converted to "1"/"0"; reads default to "0".
     */
    private var systemNsfwOnlyWebsites: String
        get() = AppGlobal.get<String>(GlobalKeys.SYSTEM_NSFW_ONLY_WEBSITES) ?: "0"
        set(value) {
            AppGlobal.put(GlobalKeys.SYSTEM_NSFW_ONLY_WEBSITES, value)
        }

    /**
     * Compared against LanguageType values to choose a localized web URL; the default "system",
     * like any unmatched value, takes the else branch.
     */
    private var localLanguage: String
        get() = AppGlobal.get<String>(GlobalKeys.LOCAL_LANGUAGE) ?: "system"
        set(value) {
            AppGlobal.put(GlobalKeys.LOCAL_LANGUAGE, value)
        }

    /**
     * The whole selected chat object, null until a chat is chosen or loaded; the drawer's page-0
     * title falls back to a default name when it is null.
     */
    private var chatBean: ChatListBean?
        get() = AppGlobal.get<ChatListBean>(GlobalKeys.SELECT_CHAT_DATA)
        set(value) {
            AppGlobal.put(GlobalKeys.SELECT_CHAT_DATA, value)
        }

    /**
     * Set by the select_history event and by loadChatList, and passed to ChatListPopup so the list
     * can mark the current chat.
     */
    private var selectChatUuid: String
        get() = AppGlobal.get<String>(GlobalKeys.SELECT_CHAT_UUID) ?: ""
        set(value) {
            AppGlobal.put(GlobalKeys.SELECT_CHAT_UUID, value)
        }

    /**
     * Empty when the chat has no bot_model; onCreate then shows a default title.
     */
    private var selectChatName: String
        get() = AppGlobal.get<String>(GlobalKeys.SELECT_CHAT_TITLE) ?: ""
        set(value) {
            AppGlobal.put(GlobalKeys.SELECT_CHAT_TITLE, value)
        }

    /**
     * Inflates the layout binding the base class exposes as binding.
     */
    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Hands the title bar to the base class's immersion handling.
     */
    override fun getImmersionTitleBarView(): View? = binding.titleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Status-bar content style starts with false here; showPopup switches it to true while the
        // drawer is open and for every page except 0.
        MyStatusBarUtils.setStatusBarDarkTheme(this, false)

        // Shows the default background right away, with memory and disk caching off, before the
        // stored choice is resolved.
        Glide.with(binding.imageView)
            .load("file:///android_asset/sylvia_angel_bg.png")
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.imageView)


        // Maps the last chatted model id to a bundled background asset; an empty or unknown id
        // gets the default, so a first launch with nothing stored lands in else.
        val background = when (lastChatModelUuid) {
            "d5a0c7b1-89e0-4eba-be83-8780a58aff8c" -> {//当前标识跟随上一次聊天对象
                "file:///android_asset/sylvia_angel_bg.png"
            }

            "89883914-7764-423b-80db-39499d9c892a" -> {
                "file:///android_asset/sylvia_devil_bg.png"
            }

            "9a7458f8-a9c7-4b7b-a2b0-d83179156f9f" -> {
                "file:///android_asset/felix_bg.png"
            }

            "a84d58d0-049a-4e32-b323-670ea96b9e1e" -> {
                "file:///android_asset/sadoo_angel_bg.png"
            }

            "f546a92e-1c67-4a8b-bb49-85a5d8f17ad3" -> {
                "file:///android_asset/sadoo_devil_bg.png"
            }

            "8e1098a0-cb5e-43d5-9603-2b273f12d3d1" -> {
                "file:///android_asset/zayn_bg.png"
            }

            "fa58353f-7e75-48ff-8199-7e04ebdfe9fb" -> {
                "file:///android_asset/sila_bg.png"
            }

            "f1f7d213-6b23-493f-aeb6-b0cfa81125dd" -> {
                "file:///android_asset/dylan_bg.png"
            }

            else -> "file:///android_asset/sylvia_angel_bg.png"
        }
        // Both caches are skipped, so every load reads the asset again rather than reusing an
        // earlier bitmap.
        Glide.with(binding.imageView)
            .load(background)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.imageView)

        // Logged-out users are sent to login; the rest of onCreate still runs, and the login-only
        // steps below check isLogin again.
        if (!TIUserManager.isLogin()) {
            ARouter.getInstance().build("/mage/login").navigation()
        } else {
            val myUserBean = TIUserManager.getLoginUser()
            // A logged-in user whose mod_id is null or empty is routed to initialization; a null
            // user bean skips the check.
            if (myUserBean != null && myUserBean.mod_id.isNullOrEmpty()) {
                ARouter.getInstance().build("/mage/initialization")
                    .navigation()
            }
        }

        // The menu button opens the page-switching drawer.
        binding.btnMenu.setOnClickListener {
            showPopup()
        }

        binding.btnSwitch.setOnClickListener {
            //选择模型界面
            ARouter.getInstance().build("/mage/homeSelectModel").navigation()
        }

        // The shop label and tvPro open the same pricing popup, kept after dismissal rather than
        // destroyed.
        binding.tvShop.setOnClickListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(PricePagePopup(this)).show()
        }

        /** 默认UI类型为松体 */
        binding.tvShop.inTypeFaceSong()
        binding.tvSetting.inTypeFaceSong()
        binding.tvSwitch.inTypeFaceSong()

        // Must run before the to_chat listener and the drawer use viewPage, since it sets the
        // adapter and fills fragmentList.
        initViewPage()

        // The switch button shows only for a non-empty payload.
        receiveEvent<String>("HOME_SELECT_MODEL") {
            binding.btnSwitch.setVisible(it.isNotEmpty())
        }
        // Persists the new model id and reloads the background with the same id-to-asset table as
        // onCreate, so both tables must be changed together.
        receiveEvent<String>("select_model_uuid") {
            lastChatModelUuid = it
            Glide.with(binding.imageView)
                .load(
                    when (it) {
                        "d5a0c7b1-89e0-4eba-be83-8780a58aff8c" -> {
                            "file:///android_asset/sylvia_angel_bg.png"
                        }

                        "89883914-7764-423b-80db-39499d9c892a" -> {
                            "file:///android_asset/sylvia_devil_bg.png"
                        }

                        "9a7458f8-a9c7-4b7b-a2b0-d83179156f9f" -> {
                            "file:///android_asset/felix_bg.png"
                        }

                        "a84d58d0-049a-4e32-b323-670ea96b9e1e" -> {
                            "file:///android_asset/sadoo_angel_bg.png"
                        }

                        "f546a92e-1c67-4a8b-bb49-85a5d8f17ad3" -> {
                            "file:///android_asset/sadoo_devil_bg.png"
                        }

                        "8e1098a0-cb5e-43d5-9603-2b273f12d3d1" -> {
                            "file:///android_asset/zayn_bg.png"
                        }

                        "fa58353f-7e75-48ff-8199-7e04ebdfe9fb" -> {
                            "file:///android_asset/sila_bg.png"
                        }

                        "f1f7d213-6b23-493f-aeb6-b0cfa81125dd" -> {
                            "file:///android_asset/dylan_bg.png"
                        }

                        else -> "file:///android_asset/sylvia_angel_bg.png"
                    }
                )
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.imageView)
        }

        // Takes a chat picked elsewhere as the current one and updates the title; a chat without
        // bot_model gives an empty title.
        receiveEvent<ChatListBean>("select_history") {
            selectChatUuid = it.uuid
            selectChatName = it.bot_model?.name ?: ""
            chatBean = it
            binding.tvTitle.text = it.bot_model?.name ?: ""

        }

        // The onCreate calls skip login-only work for logged-out users, so both requests run again
        // once login completes.
        receiveTag("user_login_event") {
            loadChatList()
            getAppConfig()
        }
        // Refreshes the header from the cached user; a missing coin or diamond count shows "0",
        // and a null user changes nothing.
        receiveTag("user_info_updated_event") {
            val noly = TIUserManager.getLoginUser()
            noly?.apply {
                binding.tvName.text = nickname
                binding.imageAvatar.loadImage(avatar)
                LogUtils.e("dao=>it.account_balance==>" + account_balance)

                account_balance?.apply {
                    LogUtils.e("dao=>it.account_balance==>" + coin_cnt)

                    binding.tvCoinNum.text = coin_cnt?.toString() ?: "0"
                    binding.tvDiamondsNum.text = diamond_cnt?.toString() ?: "0"
                }
            }
        }

        // Matches the drawer's index-0 branch: no top margin and a jump to the chat page without
        // scroll animation.
        receiveTag("to_chat") {
            binding.viewPage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 0
            }
            binding.viewPage.setCurrentItem(0, false)
        }
        // The stored title is set first, but the title view is hidden just below until the drawer
        // picks a page that shows it.
        if (selectChatName != "") {
            binding.tvTitle.text = selectChatName
        } else {
            binding.tvTitle.text = "Angel Sadoo"
        }
        binding.tvTitle.setOnClickListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(ChatListPopup(this, selectChatUuid)).show()

        }
        binding.tvTitle.setVisible(false)
        binding.imageDown.setVisible(false)


        // Starts Google Play setup tied to this activity's lifecycleScope.
        TIGooglePlayManager.initialize(this, lifecycleScope)

        loadChatList()
        TIUserManager.refreshUserInfo()

        // Also starts the popup chain for logged-in users.
        getAppConfig()


        binding.tvPro.setOnClickListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(PricePagePopup(this)).show()
        }


        binding.journalView.setOnClickListener {
            ARouter.getInstance().build("/mage/journal").navigation()
        }

        binding.memoryView.setOnClickListener {
            ARouter.getInstance().build("/mage/memory").navigation()
        }

        binding.tarotCardView.setOnClickListener {

            // Picks the tarot page for the stored language; any other value, including "system",
            // uses the language-neutral path.
            val url = when (localLanguage) {
                LanguageType.JAPANESE.type -> {
                    "https://www.app-portal.example/ja/bulb/tarot"
                }

                LanguageType.CHINESE.type -> {
                    "https://www.app-portal.example/zh/bulb/tarot"
                }

                LanguageType.TRADITIONAL_CHINESE.type -> {
                    "https://www.app-portal.example/zh-TW/bulb/tarot"
                }

                LanguageType.Arabic.type -> {
                    "https://www.app-portal.example/ar/bulb/tarot"
                }

                else -> {
                    "https://www.app-portal.example/bulb/tarot"
                }
            }


            // Opens the tarot page in the webview route with a localized title.
            ARouter.getInstance()
                .build("/mage/webview")
                .withString("url", url)
                .withString("title", getString(R.string.str_tarot_reading))
                .navigation()
        }

        // Forwards the chat shortcut to page 0's fragment; the safe call does nothing if
        // initViewPage has not set it.
        binding.chatView.setOnClickListener {
            selectModelFragment?.sendMessage()
        }

        // Same language mapping as tarot, for the horoscope page.
        binding.horoscopeView.setOnClickListener {
            val url = when (localLanguage) {
                LanguageType.JAPANESE.type -> {
                    "https://www.app-portal.example/ja/bulb/horoscope"
                }

                LanguageType.CHINESE.type -> {
                    "https://www.app-portal.example/zh/bulb/horoscope"
                }

                LanguageType.TRADITIONAL_CHINESE.type -> {
                    "https://www.app-portal.example/zh-TW/bulb/horoscope"

                }

                LanguageType.Arabic.type -> {
                    "https://www.app-portal.example/ar/bulb/horoscope"
                }

                else -> {
                    "https://www.app-portal.example/bulb/horoscope"
                }
            }

            ARouter.getInstance()
                .build("/mage/webview")
                .withString("url", url)
                .withString("title", getString(R.string.str_horoscope))
                .navigation()
        }

        // Three views open settings: the background, the icon and the label.
        binding.imageSettingBg.setOnClickListener {
            ARouter.getInstance().build("/mage/setting").navigation()
        }

        binding.imageSetting.setOnClickListener {
            ARouter.getInstance().build("/mage/setting").navigation()
        }

        binding.tvSetting.setOnClickListener {
            ARouter.getInstance().build("/mage/setting").navigation()
        }

        // The diamond and coin counters and the award background all open the award screen.
        binding.linearLayoutDiamonds.setOnClickListener {
            ARouter.getInstance().build("/mage/award").navigation()
        }

        binding.linearLayoutSilverCoin.setOnClickListener {
            ARouter.getInstance().build("/mage/award").navigation()
        }

        binding.imageAwardBg.setOnClickListener {
            ARouter.getInstance().build("/mage/award").navigation()
        }

        binding.tvHoroscope.inTypeFaceSong()
        binding.tvTarot.inTypeFaceSong()
        binding.tvChat.inTypeFaceSong()
        binding.tvJournal.inTypeFaceSong()
        binding.tvMemory.inTypeFaceSong()


        val decorView = window.decorView
        decorView.background


        // Fills the header from the cached user before refreshUserInfo answers; the
        // user_info_updated_event listener overwrites it later.
        val myUserBean = TIUserManager.getLoginUser()
        myUserBean?.apply {
            binding.tvName.text = nickname
            binding.imageAvatar.loadImage(avatar)
            account_balance?.apply {
                binding.tvCoinNum.text = coin_cnt?.toString() ?: "0"
                binding.tvDiamondsNum.text = diamond_cnt?.toString() ?: "0"
            }
        }

        // The check-in call runs only for logged-in users.
        if (TIUserManager.isLogin()) {
            TIUserManager.checkIn()
        }
    }


    /**
     * 拉取应用配置，保存实时语音/视频聊天等开关 (0:关闭，1:开启)
     */

    private fun getAppConfig() {

        // Non-members see the pricing popup after 1400 ms on the main looper, and closing it
        // starts dailySignIn; members go straight to dailySignIn. Logged-out users skip the whole
        // chain.
        if (TIUserManager.isLogin()) {
            if (!TIUserManager.isMember()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    XPopup.Builder(this@MainActivity)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView?) {
                                dailySignIn()
                            }
                        })
                        .isDestroyOnDismiss(false)
                        .asCustom(PricePagePopup(this@MainActivity)).show()
                }, 1400)
            } else {
                dailySignIn()
            }
        }

        // The config request runs even when logged out; each boolean flag is stored as "1" or "0"
        // for other screens to read.
        apiService.getAppConfig().enqueueWithCallback {
            openLiveVoiceChat = if (it.data.open_live_voice_chat) "1" else "0"
            openLiveVoiceChatBeta = if (it.data.open_real_time_voice) "1" else "0"
            openLiveVideoChatBeta = if (it.data.open_video_chat) "1" else "0"
            // This field is stored as the server sends it, with no conversion.
            systemNsfwOnlyWebsites = it.data.system_nsfw_only_websites

        }
    }

    /**
     * Shows the latest new-feature popup at most once per id; an empty uuid from the server means
     * there is nothing to show.
     */
    fun getOpenPoConfig() {
        apiService.getOpenPop().enqueueWithCallback { response ->
            if (response.data.uuid != "") {
                //注意：显示过的就不再次显示，根据uuid判断
                if (newFeaturesUuid == null) {
                    newFeaturesUuid = ""
                }
                // contains is a substring test on the joined string: with " a1 b2" stored, a
                // response id "b2" matches and no popup is shown.
                newFeaturesUuid?.let { uuid ->
                    if (!uuid.contains(response.data.uuid)) {
                        XPopup.Builder(this)
                            .isDestroyOnDismiss(false)
                            .asCustom(NewFeaturesPopup(this, response.data)).show()
                        // Appends with a leading space: "" becomes " b2", then " b2 c3" after
                        // another id.
                        newFeaturesUuid += " " + response.data.uuid
                    }
                }
            }
        }
    }


    /**
     * Middle step of the popup chain; every path ends in getOpenPoConfig, either at once or when
     * the reward popup closes.
     */
    fun dailySignIn(){
        // 今日未弹过签到弹窗时才去请求签到配置
        if (haveYouSignedInToday == "0") {
            // Members never see the reward popup and go straight to the new-features check.
            if (TIUserManager.isMember()) {
                //会员就不弹这个弹窗
                getOpenPoConfig()
                return
            }
            // Asks the server for check-in state each time the stored flag is still "0".
            apiService.getContinuousCheckInConfig().enqueueWithCallback { response ->
                //注意：当为今日没有签到时为false，为签到为true
                if (!response.data.sign_in_today) {
                    haveYouSignedInToday = "1"
                    XPopup.Builder(this)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView?) {
                                getOpenPoConfig()
                            }
                        })
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .dismissOnTouchOutside(false)
                        .asCustom(DailyRewardPopup(this, response.data))
                        .show()
                }else{
                    // Already signed in on the server: skip the reward popup and continue the
                    // chain.
                    getOpenPoConfig()
                }
            }
        }else{
            // Flag already "1": the reward step is skipped without a request.
            getOpenPoConfig()
        }
    }



    /**
     * The order of fragmentList fixes the drawer indices: 0 chat, 1 award, 2 journal, 3 pricing, 4
     * memory, 5 horoscope web, 6 tarot web; showPopup's titles and margins depend on this order.
     */
    private fun initViewPage() {
        selectModelFragment = SelectModelFragment()

        // Clearing first keeps a repeat call from adding pages twice.
        fragmentList.clear()
        selectModelFragment?.let { fragmentList.add(it) }
        fragmentList.add(AwardFragment())
        fragmentList.add(JournalFragment())
        fragmentList.add(PricingFragment())
        fragmentList.add(MemoryFragment())

        // Localized root page, with the same language mapping as the two below.
        val url = when (localLanguage) {
            LanguageType.JAPANESE.type -> {
                "https://www.app-portal.example/ja/bulb"
            }

            LanguageType.CHINESE.type -> {
                "https://www.app-portal.example/zh/bulb"
            }

            LanguageType.TRADITIONAL_CHINESE.type -> {
                "https://www.app-portal.example/zh-TW/bulb"

            }

            LanguageType.Arabic.type -> {
                "https://www.app-portal.example/ar/bulb"
            }

            else -> {
                "https://www.app-portal.example/bulb"
            }
        }

        val horoscope_url = when (localLanguage) {
            LanguageType.JAPANESE.type -> {
                "https://www.app-portal.example/ja/bulb/horoscope"
            }

            LanguageType.CHINESE.type -> {
                "https://www.app-portal.example/zh/bulb/horoscope"
            }

            LanguageType.TRADITIONAL_CHINESE.type -> {
                "https://www.app-portal.example/zh-TW/bulb/horoscope"

            }

            LanguageType.Arabic.type -> {
                "https://www.app-portal.example/ar/bulb/horoscope"
            }

            else -> {
                "https://www.app-portal.example/bulb/horoscope"
            }
        }

        val tarot_url = when (localLanguage) {
            LanguageType.JAPANESE.type -> {
                "https://www.app-portal.example/ja/bulb/tarot"
            }

            LanguageType.CHINESE.type -> {
                "https://www.app-portal.example/zh/bulb/tarot"
            }

            LanguageType.TRADITIONAL_CHINESE.type -> {
                "https://www.app-portal.example/zh-TW/bulb/tarot"
            }

            LanguageType.Arabic.type -> {
                "https://www.app-portal.example/ar/bulb/tarot"
            }

            else -> {
                "https://www.app-portal.example/bulb/tarot"
            }
        }

        // Each web page is a fragment built through the ARouter fragment route; the cast throws if
        // the route returns anything other than a WebViewFragment.
        val firstWeb =
            ARouter.getInstance().build("/mage/fgm_webview").withString("url", url)
                .navigation() as WebViewFragment

        val secondWeb =
            ARouter.getInstance().build("/mage/fgm_webview").withString("url", horoscope_url)
                .navigation() as WebViewFragment

        val threeWeb =
            ARouter.getInstance().build("/mage/fgm_webview").withString("url", tarot_url)
                .navigation() as WebViewFragment

        // Only these two web fragments are added, at indices 5 and 6.
        fragmentList.add(secondWeb)
        fragmentList.add(threeWeb)

        // With seven pages the limit is 6, so every page stays attached once created rather than
        // being torn down when it is far from the current one.
        binding.viewPage.setOffscreenPageLimit(fragmentList.size - 1)
        binding.viewPage.adapter = object :
            LazyFragmentPagerAdapter(supportFragmentManager) {
            // Returns the prebuilt instance, so each position always shows the same fragment
            // object.
            override fun getItem(container: ViewGroup?, position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }

        }
    }

    /**
     * Opens the drawer; its callback receives the chosen page index and restyles the whole screen
     * to match it.
     */
    private fun showPopup() {
        MyStatusBarUtils.setStatusBarDarkTheme(this, true)
        if (homeDrawerPopup == null) {
            homeDrawerPopup = XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(HomeDrawerPopup(this) { index: Int ->
                    binding.imageDown.setVisible(false)
                    // The chat page (index 0) uses color_1 for its background and a tint for dark
                    // backgrounds; every other page uses color_7 and the normal tint.
                    binding.constraintLayout.setBackgroundColor(
                        if (index == 0) getColorCompat(R.color.skin_background_normal_color_1) else
                            getColorCompat(R.color.skin_background_normal_color_7)
                    )

                    val tintColor =
                        if (index == 0) getColorCompat(R.color.skin_content_on_dark_bg_color) else
                            getColorCompat(R.color.skin_content_normal_color_1)
                    binding.btnMenu.imageTintList =
                        ColorStateList.valueOf(tintColor)

                    // Pages 0 and 3 keep the title hidden while the others show it; index 0
                    // restores the chat name, falling back to a default when no chat is selected.
                    when (index) {
                        0 -> {
                            binding.tvTitle.setVisible(false)
                            binding.tvTitle.text = chatBean?.bot_model?.name?:"Angel Sadoo"
                        }

                        1 -> {
                            binding.tvTitle.setVisible(true)
                            binding.tvTitle.text = getStringGeneral(R.string.str_reward)
                        }

                        2 -> {
                            binding.tvTitle.setVisible(true)
                            binding.tvTitle.text = getStringGeneral(R.string.str_diary)
                        }

                        3 -> {
                            binding.tvTitle.setVisible(false)
                            binding.tvTitle.text = getStringGeneral(R.string.str_pricing)
                        }

                        4 -> {
                            binding.tvTitle.setVisible(true)
                            binding.tvTitle.text = getStringGeneral(R.string.str_memory)
                        }
                        5 -> {
                            binding.tvTitle.setVisible(true)
                            binding.tvTitle.text = getStringGeneral(R.string.str_horoscope)
                        }
                        6 -> {
                            binding.tvTitle.setVisible(true)
                            binding.tvTitle.text = getStringGeneral(R.string.str_tarot_reading)
                        }

                    }


                    // Pages 1, 2, 4, 5 and 6 sit below the title bar by using its measured height
                    // as top margin; pages 0 and 3 start at the top.
                    binding.viewPage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = when (index) {
                            1, 2, 4, 5, 6 -> binding.titleBar.height
                            else -> 0
                        }
                    }
                    // The model switch button appears only on the chat page.
                    binding.btnSwitch.setVisible(index == 0)
                    binding.viewPage.setCurrentItem(index, false)
                    // Every page except 0 gets true, the same value set when the drawer opened.
                    MyStatusBarUtils.setStatusBarDarkTheme(
                        this,
                        if (index != 0) true else false
                    )

                })
            // Both branches show the same cached drawer; only the first call builds it.
            homeDrawerPopup?.show()
        } else {
            homeDrawerPopup?.show()
        }
    }

    /**
     * Two back presses within 2000 ms finish the activity: a press at 10000 ms shows the toast and
     * stores 10000, and one at 11500 ms (gap 1500) exits. Back is always consumed, so the default
     * back handling never runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val secondTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000) {
                finish()
            } else {
                toast(getStringGeneral(R.string.str_press_back_again_to_exit))
                firstTime = System.currentTimeMillis()
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        // The lifecycle overrides only add log lines after calling super.
        Log.e("daoMainActivity==>","onStart")
    }
    override fun onResume() {
        super.onResume()
        Log.e("daoMainActivity==>","onResume")
    }
    override fun onPause() {
        super.onPause()
        Log.e("daoMainActivity==>","onPause")
    }
    override fun onStop() {
        super.onStop()
        Log.e("daoMainActivity==>","onStop")
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.e("daoMainActivity==>","onDestroy")
    }

    /**
     * Skipped when logged out; login_event calls it again after login.
     */
    private fun loadChatList() {
        if (!TIUserManager.isLogin()) return
        apiService.getChatList().enqueueWithCallback {
            // Keeps the chat picked before while it is still in the list, else picks the first.
            val bean = it.data.list.find { chat -> chat.uuid == selectChatUuid } ?: it.data.list.firstOrNull()
                ?: return@enqueueWithCallback
            // Saves the chosen chat so the title, the drawer and ChatListPopup all use the same
            // one.
            selectChatUuid = bean.uuid
            selectChatName = bean.bot_model?.name ?: ""
            chatBean = bean
            // Only the chat page's title is the chat's name.
            if (binding.viewPage.currentItem == 0) binding.tvTitle.text = selectChatName
        }
    }
}
