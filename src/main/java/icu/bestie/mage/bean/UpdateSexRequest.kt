package icu.bestie.mage.bean

/**
 * 设置用户性别
 * @param gender String? 性别
 */
data class UpdateSexRequest(val gender: String?)
