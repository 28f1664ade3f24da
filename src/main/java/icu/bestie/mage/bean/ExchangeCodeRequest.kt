package icu.bestie.mage.bean

// 请求参数
data class ExchangeCodeRequest(
    val code: String?
)
