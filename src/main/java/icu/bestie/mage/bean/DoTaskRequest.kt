package icu.bestie.mage.bean

// 请求参数
data class DoTaskRequest(
    /**
     * 任务UUID
     */
    val uuid: String?
)
