/*
 * Holds route paths and turns a scheme intent into an ARouter navigation. Every path has the form
 * "/mage/...", so a scheme path with RouterPrefix added lands on a route here. navigation and
 * navigationConfirm both rebuild the intent's data URI under the prefix and navigate with the
 * intent's extras. Only when the result is an AXRouterDelegate do they copy the query parameters
 * into the intent as String extras and call onRoute. navigation can first ask for confirmation in
 * a dialog.
 */
package icu.bestie.mage.common.router

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter

import java.io.UnsupportedEncodingException

/**
 * 路由配置类
 */
object TIRouter {

    //每个跳转 path 都要补充该 prefix
    const val RouterPrefix = "mage"

    //MainActivity
    const val Initialization = "/${RouterPrefix}/initialization" //闪屏页
    const val GuidePage = "/${RouterPrefix}/GuidePage" //引导页

    //member
    const val Login = "/${RouterPrefix}/login"  //登录
    const val AccountLogin = "/${RouterPrefix}/accountLogin" //账号登录
    const val RegisterAccount = "/${RouterPrefix}/registerAccount" //账号注册
    const val BindAccount = "/${RouterPrefix}/bindAccount"  //绑定账号
    const val BindMobile = "/${RouterPrefix}/bindMobile" //绑定手机号
    const val LogOut = "/${RouterPrefix}/logOut" //登出
    const val PersonalData = "/${RouterPrefix}/personalData" //个人中心
    const val Member = "/${RouterPrefix}/member" //会员中心
    const val Setting = "/${RouterPrefix}/setting" //设置
    const val Pricing = "/${RouterPrefix}/pricing" //会员计划
    const val Feedback = "/${RouterPrefix}/feedback" //帮助与反馈
    const val Award = "/${RouterPrefix}/award" //获取奖励
    /**
     * An Int code rather than a path, kept in this object with the routes, like LoginInterceptor
     * and BindMobileInterceptor below.
     */
    const val AlertDialogInterceptor = 2    //路由拦截: 弹窗提示,然后跳转
    const val Share = "/${RouterPrefix}/share" //分享
    const val SwitchAccounts = "/${RouterPrefix}/switchAccounts" //切换账号
    const val Invitation = "/${RouterPrefix}/invitation" //邀请好友

    //chat
    const val Chat = "/${RouterPrefix}/chat"//聊天
    const val ChatNew = "/${RouterPrefix}/chatNew"//新聊天
    const val DailyReview = "/${RouterPrefix}/dailyReview"//每日回忆
    const val DailyReviewSetting = "/${RouterPrefix}/dailyReviewSetting"//每日回忆设定
    const val ChatSetting = "/${RouterPrefix}/chatSetting" //聊天设置
    const val Memory = "/${RouterPrefix}/memory" //记忆
    const val HomeSelectModel = "/${RouterPrefix}/homeSelectModel"//首页选择AI模型
    const val HomeSearchPost = "/${RouterPrefix}/homeSearchPost"
    const val VoiceChat = "/${RouterPrefix}/voiceChat" //语音聊天

    //journal
    const val Journal = "/${RouterPrefix}/journal"  //自然星图
    const val FragmentSelectMusicAndFont = "/${RouterPrefix}/fragmentSelectMusicAndFont" //背景音乐和字体
    const val SelectModel = "/${RouterPrefix}/selectModel" //选择模板
    const val DailyReviewShare = "/${RouterPrefix}/dailyReviewShare" //每日回忆分享
    const val PostDetails = "/${RouterPrefix}/postDetails"    //自然星图内容

    //mine
    const val MineLike = "/${RouterPrefix}/mineLike"    //Mine点赞列表
    const val FavoritesPost = "/${RouterPrefix}/favoritesPost"    //Mine日记收藏列表
    const val MineTag = "/${RouterPrefix}/mineTag"    //Mine标签日记列表
    const val TagPost = "/${RouterPrefix}/tagPost"    //标签日记列表
    const val MineSearchPost = "/${RouterPrefix}/mineSearchPost"    //Mine搜索日记列表
    const val MineTodayPost = "/${RouterPrefix}/mineTodayPost"  //Mine今日日记列表
    const val MineAllPost = "/${RouterPrefix}/mineAllPost"  //Mine全部日记列表
    const val MineExtract = "/${RouterPrefix}/mineExtract" //Mine可提取日记列表
    const val MineDelete = "/${RouterPrefix}/mineDelete" //Mine可删除日记列表
    const val SelectAllCate = "/${RouterPrefix}/selectAllCate" //Chat选择场景列表

    //others
    const val WebView = "/${RouterPrefix}/webview" //内容展示
    const val FGM_WEBVIEW = "/${RouterPrefix}/fgm_webview"
    const val Language = "/${RouterPrefix}/language" //多语言
    const val SwitchTestSite = "/${RouterPrefix}/switchTestSite" //切换测试的站点
    const val Scheme = "/${RouterPrefix}/scheme" //scheme跳转测试
    const val SmallComponent = "/${RouterPrefix}/smallComponent" //小组件
    /**
     * Referenced as TIRouter.LoginInterceptor, an Int; the class of the same name in this package
     * is a different symbol.
     */
    const val LoginInterceptor = 0 //路由拦截: 登录拦截
    const val BindMobileInterceptor = 1 //路由拦截: 绑定手机号拦截
    const val Protocol = "/${RouterPrefix}/protocol" //协议动态化
    const val GuideAnim = "/${RouterPrefix}/guideAnim" //引导动画
    const val SimpleFeedback = "/${RouterPrefix}/simpleFeedback" //反馈弹窗
    const val UsageGuidelines = "/${RouterPrefix}/usageGuidelines" //教学(弹窗)
    const val UsageGuidelinesInfo = "/${RouterPrefix}/usageGuidelinesInfo" //教学(文档)
    const val EmailSubscription = "/${RouterPrefix}/emailSubscription" //邮件订阅

    /**
     * 跳转逻辑,所有 scheme 的 path 都加上路由前缀,这样方便从路由表中进行管理
     */
    fun navigation(context: Context?,intent: Intent): Any? {

        // With no data or an empty path, nothing is navigated and null is returned.
        val uri = intent.data
        val path = uri?.path
        var provider: Any? = null

        // 1. 适用于 scheme navigation 的路由
        if (!path.isNullOrEmpty()){
            // 根据传入的 path 增加路由前缀,从而跳转目标路由
            val target = uri.buildUpon().path("$RouterPrefix$path")?.build()
            // ARouter's return value depends on the route type; a provider route yields its
            // instance, which is what the check below looks for.
            provider = ARouter.getInstance().build(target).with(intent.extras).navigation()

            if(provider is AXRouterDelegate){

                // A dialogText query parameter makes the route wait for the user's confirmation;
                // cancelling drops the route.
                val dialogText = uri.getQueryParameter("dialogText")
                if (!dialogText.isNullOrEmpty()){

                    AlertDialog.Builder(context).setMessage(dialogText)
                        .setPositiveButton("确定"){ _, _ ->
                            // 3.将scheme中的参数同步添加到intent中
                            uri.queryParameterNames.forEach{
                                // A repeated key keeps only its first value, since
                                // getQueryParameter returns the first occurrence, and every value
                                // arrives as a String.
                                uri.getQueryParameter(it)?.let { value -> intent.putExtra(it,value) }
                            }

                            provider.onRoute(context,intent)
                        }.setNegativeButton("取消",null)
                        .create().show()
                }else{

                    // 3.将scheme中的参数同步添加到intent中
                    uri.queryParameterNames.forEach{
                        uri.getQueryParameter(it)?.let { value -> intent.putExtra(it,value) }
                    }
                    provider.onRoute(context,intent)
                }
            }
        }
        // Returned right away, before any dialog is answered, so a caller sees the provider even
        // when onRoute has not run yet.
        return provider
    }


    /**
     * Same resolution as navigation but without the dialog: a delegate target always gets onRoute
     * at once, and dialogText is only copied as an extra.
     */
    @Throws(UnsupportedEncodingException::class)
    fun navigationConfirm(context: Context?,intent: Intent): Any? {

        val uri = intent.data
        val path = uri?.path
        var provider: Any? = null

        // 1. 适用于 scheme navigation 的路由
        if (!path.isNullOrEmpty()){
            // 根据传入的 path 增加路由前缀,从而跳转目标路由
            val target = uri.buildUpon().path("$RouterPrefix$path")?.build()
            provider = ARouter.getInstance().build(target).with(intent.extras).navigation()

            if(provider is AXRouterDelegate){
                // 3.将scheme中的参数同步添加到intent中
                uri.queryParameterNames.forEach{
                    uri.getQueryParameter(it)?.let { value -> intent.putExtra(it,value) }
                }

                // onRoute gets the same intent object, now holding its original extras plus the
                // copied query parameters.
                provider.onRoute(context,intent)
            }
        }
        return provider
    }
}
