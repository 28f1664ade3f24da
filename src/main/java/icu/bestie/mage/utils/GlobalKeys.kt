/*
 * Names the keys the app uses to store and look up global values, from device and app parameters
 * through login state, home-page settings, widgets, language and chat options. Each constant
 * carries a needCache flag that defaults to true; only APP_LATEST_VERSION_NAME, APP_CONTEXT,
 * HANDLER and CUR_ACTIVITY_CONTEXT set it to false. Because enum constants are single shared
 * instances and needCache is a var, assigning it at runtime changes it for every user of that key.
 */
package icu.bestie.mage.utils

/**
 * needCache is set per constant through the constructor, so a new key is cacheable unless it
 * passes needCache = false explicitly.
 */
enum class GlobalKeys(
    // 是否需要缓存该key对应的数据
    var needCache: Boolean = true
) {
    //-------------------------设备参数：key-----------------------------
    DEVICE_BRAND,
    DEVICE_MODEL,
    DEVICE_OS_TYPE,
    DEVICE_ROM_TYPE,
    DEVICE_PUSH_ID,
    ANDROID_ID,
    DEVICE_UMID,
    OAID,
    IMEI,
    DEVICE_PUSH_TARGET,
    DEVICE_PUSH_FIRBASE_TOKEN,
    //-------------------------App参数：key-----------------------------
    APP_VERSION_NAME,
    /**
     * The latest version name is flagged not to be cached, unlike APP_VERSION_NAME and
     * APP_OLD_VERSION_NAME beside it.
     */
    APP_LATEST_VERSION_NAME(needCache = false),
    APP_OLD_VERSION_NAME,
    APP_VERSION_CODE,
    APP_CLIENT,
    APP_PLATFORM,
    APP_CHANNEL,

    WX_APPID,

    OCR_GRANT_TYPE,
    OCR_CLIENT_ID,
    OCR_CLIENT_SECRET,

    API_BASE_URL,
    APP_DAY_TIMESTAMP,

    /**
     * The three keys named for a context, a handler and the current activity are all flagged
     * needCache = false.
     */
    APP_CONTEXT(needCache = false),
    HANDLER(needCache = false),
    CUR_ACTIVITY_CONTEXT(needCache = false),

    APP_IN_BACKGROUND,
    APP_ENTER_BACKGROUND_TIME,

    RETROFIT_BASE_URL,

    IS_FIRST_OPEN,

    HAS_AGREE_TO_PRIVACY,

    /* 全局配置数据*/
    APP_CONFIG,
    /* 推送设置配置*/
    PUSH_SETTING, /* 是否应该提示开启通知*/
    /**
     * Trailing block comments in this enum, like the one on the line above, describe the constant
     * that follows them, not the one they share a line with.
     */
    SHOULD_REMIND_OPEN_NOTIFICATION,

    /* 用户登录的token*/
    ACCESS_TOKEN, /* 用户信息*/
    USER, /* 上次登录方式*/
    LAST_LOGIN_TYPE,

    //全局统计信息
    STATS,

    /* 每日推荐*/
    DAILY_RECOMMEND,

    SHOULD_SHOW_PICTURE,
    /* 下载保存图片所在的路径*/
    IMAGE_DOWNLOAD_PATH,

    /*开屏广告显示配置列表及循环显示的指针*/
    SPLASH_AD_SHOW_CONFIG_LIST,
    SPLASH_AD_SHOW_POINTER,

    /*本地缓存开屏广告的显示日期*/
    SPLASH_AD_SHOW_DATE,

    //记录日志：公共参数
    LOG_CONTEXT_JSON_OBJ,

    //桌面小部件文言
    DESKTOP_WIDGET_POST,

    //桌面小部件设置
    DESKTOP_WIDGET_SETTING,

    //桌面小部件设置(全部)
    DESKTOP_WIDGET_SETTING_ALL,

    //上一次弹出版本更新提示框的时间戳
    UPDATE_DIALOG_SHOW_TIME,

    //阿里一键登录认证信息状态
    ALI_PHONE_AUTH_SDK_INFO,

    //发现页面推荐文章的请求次数
    RECOMMEND_EXPLORE_API_REQUEST_COUNT,

    //我的页面，个性化推荐tab推荐文章的请求次数
    PERSONAL_RECOMMEND_API_REQUEST_COUNT,

    //发文章输入框草稿
    RELEASE_POST_INPUT_DRAFT,

    //首页推荐文章的一些信息
    HOME_RECOMMEND_INFO,

    //文艺小青年锁屏保护信息
    ART_WORD_LOCK_INFO,

    //文案放大镜的频次
    COPY_WRITING_TIMES,

    //最近浏览记录的锁屏状态
    RECENT_VIEW_LOCK_STATUS,

    //首页推荐文章位置指引完成状态
    HOME_RECOMMEND_GUIDE_HAS_COMPLETE,

    //版本更新弹框位置指引完成状态
    APP_VERSION_GUIDE_HAS_COMPLETE,

    //登录页面弹出的次数
    LOGIN_PAGE_POP_UP_TIMES,

    //首页默认推荐图片
    HOME_BG_IMAGE, //分享页默认推荐图片
    /**
     * From HOME_BG_IMAGE on, each trailing // comment likewise labels the next constant;
     * WIDGET_POST_LIST is described by the comment ending the line above.
     */
    SHARE_BG_IMAGE, //首页自定义图片
    HOME_BG_CUSTOM_IMAGE, //首页默认推荐音乐
    HOME_BG_MUSIC, //首页设置
    HOME_CATE, //首页设置字体
    HOME_FONT_TYPE, //分享页设置字体
    SHARE_FONT_TYPE, //首页设置字体大小
    HOME_FONT_SIZE, //分享页设置字体大小
    SHARE_FONT_SIZE, //首页主题顺序下标
    HOME_CATE_INDEX, //未登录首页主题顺序下标
    HOME_CATE_INDEX_NOT_LOGIN, //桌面小组件下标
    WIDGET_INDEX, //桌面小组件宫格信息
    WIDGET_POST_LIST,

    HOME_HAS_JUST_BREATHE_CONFIG,
    HOME_HAS_DONE_READ_CONFIG,
    HOME_IS_SHOW_THE_AD,

    /**
     * 首页音乐播放和暂停
     */
    IS_PAUSE_MUSIC,


    /**
     * 后台播放
     */
    PLAY_IN_BACKGROUND,

    /**
     * 是否开启个性化推荐
     */
    IS_ON_PERSONALIZED_RECOMMENDATIONS,

    /**
     * 用于存储发现页搜索的历史记录列表
     */
    HISTORY_SEARCH_LIST,

    /**
     * 多语言适配
     */
    // 本地语言-用户可以手动指定
    LOCAL_LANGUAGE,

    // 本地国家
    LOCAL_REGION,

    // 谷歌动态语言key
    GOOGLE_REGION,

    // 当前系统时区
    SYSTEM_TIME_ZONE,



    /**
     * 首页翻译内容
     */
    HOME_POST_TRANSLATION, HOME_HAS_DONE_READ_DAILY_REVIEW, HOME_POST_SELECT_TRANSLATION_LANGUAGE, MODEL_INDEX, SELECT_CHAT_UUID, SELECT_CHAT_DATA, SELECT_CHAT_TITLE,

    HAVE_YOU_SIGNED_IN_TODAY,

    OPEN_LIVE_VOICE_CHAT,
    OPEN_LIVE_VOICE_CHAT_BETA,
    OPEN_LIVE_VIDEO_CHAT,

    SYSTEM_NSFW_ONLY_WEBSITES,
    CLOSE_ROMANTIC_MODE_TIP,
    LAST_CHAT_MODEL_UUID,

    NEW_FEATURES_UUID,

    CHAT_TONE,
}
