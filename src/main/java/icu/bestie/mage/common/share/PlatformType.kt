/*
 * Defines the share platforms; each has a name matched by ShareManager plus a user id and token
 * that start null.
 */
package icu.bestie.mage.common.share

enum class PlatformType(var pName: String, var dbUserId: String?, var dbToken: String?) {
    SinaWeibo("SinaWeibo", null, null),

    QQ("QQ", null, null),

    Wechat("Wechat", null, null),

    WechatMoments("WechatMoments", null, null),

    QZone("QZone", null, null),

    WechatFavorite("WechatFavorite", null, null)

}
