package icu.bestie.mage.bean

// 请求参数
data class EmailCodeLoginRequest(
    val type: String = "email",
    val email: String,
    val verify_code: String
)
