package icu.bestie.mage.common.event.util

/**
 * Holds the string keys for app-wide events. HOME_SELECT_HISTORY and SELECT_HISTORY hold different
 * strings, so code that compares key values can tell those two events apart.
 */
open class EventUtil {

    /**
     * These are const vals, so each value is inlined into every caller at compile time. Changing a
     * string means recompiling every module that uses it.
     */
    companion object {

        /**
         * 付费响应
         */
        const val PAY_RESPONSE = "pay_response"

        /**
         * 首页跳转发现
         */
        const val MAIN_PAGE_JUMP_TO_FOUND="main_page_jump_to_found"

        /**
         * 首页跳转索引
         */
        const val MAIN_PAGE_JUMP_TO_INDEX="main_page_jump_to_index"

        /**
         * 首页跳转广场
         */
        const val MAIN_PAGE_JUMP_TO_SQUARE="main_page_jump_to_square"

        /**
         * 首页跳转我的
         */
        const val MAIN_PAGE_JUMP_TO_MINE="main_page_jump_to_mine"

        /**
         * 用户信息更新
         */
        const val USER_INFO_UPDATED_EVENT = "user_info_updated_event"

        /**
         * 皮肤变更
         */
        const val SKIN_CHANGED_EVENT = "skin_changed_event"

        /**
         * 发现跳转到指定列表
         */
        const val FOUND_PAGE_JUMP_TO_INDEX = "found_page_jump_to_index"

        /**
         * 点数变化
         */
        const val POINT_CHANGE_EVENT = "point_change_event"

        /**
         * 谷歌服务加载完成
         */
        const val GOOGLE_PLAY_LOAD_FINISH = "google_play_load_finish"

        /**
         * 历史记录变更
         */
        const val CHAT_CHANGE = "chat_change"

        /**
         * 发表动态
         */
        const val POST_CHANGE = "post_change"

        /**
         * 删除动态
         */
        const val POST_DELETE = "post_delete"

        /*
        * Journal change
        */
        const val JOURNAL_CHANGE = "journal_change"

        /*
        * Plot change
        */
        const val MEMORY_CHANGE = "memory_change"

        /*
        * Favorites change
        */
        const val FAVORITES_CHANGE = "favorites_change"

        const val AWARD_CHANGE = "award_change"

        const val USER_TAG_CHANGE = "user_tag_change"

        const val CHAT_SETTING_CHANGE = "chat_setting_change"

        const val CHAT_RELATION_SETTING_CHANGE = "chat_relation_setting_change"

        const val DAILY_REVIEW_ADJUSTMENT = "daily_review_adjustment"

        /**
         * Users choose to read plot
         */
        const val SELECT_MEMORY = "select_memory"

        /**
         * Users choose to feed back
         */
        const val SELECT_REWARD = "select_reward"

        /**
         * Users choose to read history
         */
        const val SELECT_HISTORY = "select_history"

        /**
         * select uuid
         */
        const val SELECT_MODEL_UUID = "select_model_uuid"

        /**
         * 用户登录
         */
        const val USER_LOGIN_EVENT = "user_login_event"

        /**
         * 用户登出
         */
        const val USER_LOGOUT_EVENT = "user_logout_event"

        /**
         * initialization finish
         */
        const val INITIALIZATION_FINISH = "initialization_finish"

        /**
         * The user changes the chat translation switch
         */
        const val SWITCH_TRANSLATE = "switch_translate"


        /**
         * The user switches the default language
         */
        const val SWITCH_LANGUAGES = "switch_languages"

        /**
         * 用户信息更新 刷新Me信息
         */
        const val USER_INFO_UPDATED_EVENT_ONLY_DATA = "user_info_updated_event_only_data"

        /**
         * 通知首页切换
         */
        const val HOME_SELECT_MODEL = "HOME_SELECT_MODEL"

        /**
         * model信息通知
         */
        const val HOME_SELECT_HISTORY = "home_select_history"

        /**
         * model tab通知
         */
        const val HOME_SELECT_CATE = "home_select_cate"

        /**
         * 点击agent的价格变量时
         */
        const val TO_PRICE = "to_price"

        /**
         * 点击查看推荐页
         */
        const val JUMP_TO_HOME_RECOMMEND = "jump_to_home_recommend"

        /**
         * 点击查看发现页
         */
        const val JUMP_TO_HOME_DISCOVERY = "jump_to_home_discovery"

        /**
         * Updater version check
         */
        const val HAS_NEW_VERSION_EVENT = "has_new_version_event"

        /**
         * Add chat to the model of the home page
         */
        const val ADD_CHAT = "add_chat"

        /**
         * Direct to the star chat page
         */
        const val TO_CHAT = "to_chat"

        /**
         * 退出Romance Mode
         */
        const val EXIT_ROMANCE_MODE = "exit_romance_mode"

        /**
         * 进入Romance Mode
         */
        const val ENTERING_ROMANCE_MODE = "entering_romance_mode"

        /**
         * This value differs from USER_INFO_UPDATED_EVENT and USER_INFO_UPDATED_EVENT_ONLY_DATA. A
         * match on one of these keys never matches the others.
         */
        const val USER_INFORMATION_CHANGE = "user_information_change"

        /**
         * 加载回顾页面相关配置信息
         */
        const val SHARE_CONFIG_LOADED_EVENT = "share_config_loaded_event"

        /**
         * 回顾页面，选择本地图片
         */
        const val SHARE_LOCAL_PICTURE_SELECTED = "share_local_picture_selected"

        /**
         * 回顾页面, 选择头像角色图片
         */
        const val SHARE_REMOTE_PICTURE_SELECTED = "share_remote_picture_selected"

        /**
         * 回顾页面，切换分享模板
         */
        const val SWITCH_SHARE_TEMPLATE = "switch_share_template"

        /**
         * 回顾页面，图片裁剪
         */
        const val SHARE_REMOTE_PICTURE_CROP = "share_remote_picture_crop"

        /**
         * 清理聊天框自定义layout
         */
        const val CLEAR_CHAT_SCREEN_LAYOUT = "clear_chat_screen_layout"

        /**
         * String comparison is case-sensitive. HOME_SELECT_MODEL and MULTILINGUAL_MESSAGES have
         * upper-case values, unlike this and most other keys.
         */
        const val SHOW_HOME_RECOMMEND_TOP_REFRESH_IF_NEEDED = "show_home_recommend_top_refresh_if_needed"

        const val DOWNLOAD_FONT_EVENT = "download_font_event"

        /**
         * APP 日界线时间戳发生变化
         */
        const val APP_DAY_TIMESTAMP_CHANGED = "app_day_timestamp_changed"

        /**
         * 当前语言所支持的消息格式包发生变化
         */
        const val MULTILINGUAL_MESSAGES = "MULTILINGUAL_MESSAGES"

        /**
         * 当默认模型下载完成之后
         * */
        const val SELECT_DEFAULT_MODEL = "select_default_model"
    }
}
