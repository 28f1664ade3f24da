package icu.bestie.mage.bean

/**
 * UpdateDefaultModelRequest 设置默认模型请求体
 * @param mod_id String? 模型ID
 */
data class UpdateDefaultModelRequest(val mod_id: String?)
