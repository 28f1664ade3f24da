package icu.bestie.mage.common.share

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.LazyThreadSafetyMode

class ShareManager private constructor() {

    companion object {
        /**
         * Shared instance built on first access; SYNCHRONIZED ensures concurrent first calls
         * create only one ShareManager.
         */
        @get:JvmName("instance")
        val instance: ShareManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ShareManager()
        }

        fun getInstance(): ShareManager = instance
    }

    init {
        // Runs once, when the singleton is first created, so the grant is submitted before any
        // share or authorize call.
        submitPolicyGrantResult(true)
    }

    /**
     * 分享URL等到第三方平台。
     *
     * @param title         分享的标题（可选）
     * @param text          分享的文字（可选）
     * @param weiboTitle    分享新浪微博标题（可选）
     * @param imageUrl      分享的网络图片或ICON路径（可选）
     * @param url           转发或分享的url地址（可选）
     * @param site          创建内容分享的网站名称（可选）
     * @param listener      第三方平台操作成功或失败的回调
     * @param sharePlatforms platforms asked for (PlatformType pNames): the first known one gets the share; with none, the system share sheet
     */
    fun shareUrl(context: Context, url: String?, site: String?, imageUrl: String?, title: String?, weiboTitle: String?, text: String?, listener: SharePlatformActionListener, sharePlatforms: List<String> = ArrayList()) {
        val type = platformOf(sharePlatforms)
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, if (type == PlatformType.SinaWeibo) weiboTitle else title)
            .putExtra(Intent.EXTRA_TEXT, listOf(text, url).filterNot { it.isNullOrEmpty() }.joinToString("\n"))
        share(context, intent, type, listener)
    }

    /**
     * 分享图片
     */
    fun shareImage(context: Context, imagePath: String, text: String, listener: SharePlatformActionListener, sharePlatforms: ArrayList<String> = ArrayList()) {
        val type = platformOf(sharePlatforms)
        val intent = Intent(Intent.ACTION_SEND).setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath))
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share(context, intent, type, listener)
    }

    private fun platformOf(names: List<String>): PlatformType? =
        names.firstNotNullOfOrNull { name -> PlatformType.values().find { it.pName.equals(name, true) } }

    /** The app that takes each platform's shares. */
    private fun packageOf(type: PlatformType): String = when (type) {
        PlatformType.SinaWeibo -> "com.sina.weibo"
        PlatformType.QQ -> "com.tencent.mobileqq"
        PlatformType.QZone -> "com.qzone"
        PlatformType.Wechat, PlatformType.WechatMoments, PlatformType.WechatFavorite -> "com.tencent.mm"
    }

    /**
     * Hands [intent] to the platform's app (or to the system share sheet when no platform is named),
     * and tells [listener] whether the platform's app took it.
     */
    private fun share(context: Context, intent: Intent, type: PlatformType?, listener: SharePlatformActionListener) {
        val send = if (type != null) intent.setPackage(packageOf(type)) else Intent.createChooser(intent, null)
        try {
            context.startActivity(send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            type?.let { listener.onComplete(it) }
        } catch (e: ActivityNotFoundException) {
            type?.let { listener.onError(it) }
        }
    }

    fun submitPolicyGrantResult(granted: Boolean) {

    }

    /**
     * 指定第三方帐号授权
     *
     * @param type     平台类型
     * @param listener 授权回调
     */
    fun authorizeThirdAccount(type: PlatformType, listener: SharePlatformActionListener?) {
    }

    /**
     * 清除授权信息并断开第三方账户与应用的连接
     */
    fun clearAllThirdAccount() {
        // Clears every platform in declaration order, one clearThirdAccount call per constant.
        for (type in PlatformType.values()) {
            clearThirdAccount(type)
        }
    }

    /**
     * 清除授权信息并断开第三方账户与应用的连接
     *
     * @param type 平台类型
     */
    fun clearThirdAccount(type: PlatformType) {
        type.dbUserId = null
        type.dbToken = null
    }

    fun clearPlat() {

    }

}
