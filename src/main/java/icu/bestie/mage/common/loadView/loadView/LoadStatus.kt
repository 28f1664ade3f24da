/*
 * Names the load states a view can show, each paired with a string value that is either a page
 * state or a numeric response code. getStatus maps such a string back to its state.
 */
package icu.bestie.mage.common.loadView.loadView

@Suppress("EnumEntryName", "SpellCheckingInspection")
/**
 * 状态枚举定义
 */
enum class LoadStatus(var value: String) {

    /// 加载中
    loading("loading"),

    /// 空页面
    empty("empty"),

    /// 我的-我发布的-帖子
    empty_my_create_post("empty_my_create_post"),

    /// 我的-我发布的-动态
    empty_my_create_dynamic("empty_my_create_dynamic"),

    /// 我的-我收藏的-帖子
    empty_my_collect_post("empty_my_collect_post"),

    /// 我的-赞过的-帖子
    empty_my_like_post("empty_my_like_post"),

    /// 我的-赞过的-动态
    empty_my_like_dynamic("empty_my_like_dynamic"),

    /// 空页面-无评论
    empty_comment("empty_comment"),

    /// 无网络连接
    no_network("no_network"),

    // 成功状态
    success("success"),

    // 失败状态
    fail("fail"),

    code_2000("2000"),

    code_2001("2001"),

    code_5002("5002"),

    code_4003("4003"),

    code_4004("4004"),

    code_4001("4001"),

    code_4010("4010"),

    code_4011("4011"),

    code_4012("4012"),

    code_401("401"),

    code_403("403"),

    code_404("404"),

    code_500("500"),

    unknown("unknown");

    companion object {

        /**
         * 根据字符串状态信息返回 LoadStatus
         */
        fun getStatus(value: String): LoadStatus {
            // Linear scan over all entries comparing exact strings: "4004" returns code_4004,
            // while "abc" or a differently cased "Loading" matches nothing and falls through to
            // unknown.
            for (status in LoadStatus.values()) {
                if (value == status.value) {
                    return status
                }
            }
            return LoadStatus.unknown
        }

    }
}
