package icu.bestie.mage.bean

// 问题反馈请求实体
// 请求参数
data class FeedbackRequest(
    val email: String?,
    val nickname: String?,
    /**
     * 详情
     */
    val content: String?
)
