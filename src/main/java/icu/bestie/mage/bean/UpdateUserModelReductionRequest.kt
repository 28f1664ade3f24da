package icu.bestie.mage.bean

/**
 * 请求体：用户模型减肥
 * @param agree_model_reduce Int? 是否同意模型减肥
 */
data class UpdateUserModelReductionRequest(val agree_model_reduce: Int?)
