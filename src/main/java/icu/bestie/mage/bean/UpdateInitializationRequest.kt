package icu.bestie.mage.bean

/**
 * 更新初始化
 * @param language String? 语言
 * @param mod_id String? 模型ID
 * @param nickname String? 用户昵称
 * @param gender String? 用户性别
 * @param birthday String? 用户生日
 */
data class UpdateInitializationRequest(
    val language: String?,
    val mod_id: String?,
    val nickname: String?,
    val gender: String?,
    val birthday: String?
)
