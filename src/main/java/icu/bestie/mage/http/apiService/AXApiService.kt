/*
 * Declares the HTTP endpoints of a chat-companion backend as a Retrofit interface. The endpoints
 * cover sign-in, profile and settings, chat messages, memories and diary entries, Google Play
 * orders, and realtime voice or video rooms, and each returns an unsent Call wrapped in
 * TIResponse. Callers obtain the implementation through the apiService property, which reads it
 * from MainApplication.instance, then build a Call and hand it to one of the helpers at the end.
 * The two enqueueWithCallback overloads run the call asynchronously through AXRetrofitCallback and
 * route its code-specific hooks to lambdas. executeSuspend turns the same callback into a
 * suspending result or a thrown exception.
 */
package icu.bestie.mage.http.apiService

import icu.bestie.mage.MainApplication
import icu.bestie.mage.bean.AXPayOrder
import icu.bestie.mage.bean.AddChatBean
import icu.bestie.mage.bean.AddChatRequest
import icu.bestie.mage.bean.AiModelMoreBean
import icu.bestie.mage.bean.AppInConfigBean
import icu.bestie.mage.bean.AwardDataBean
import icu.bestie.mage.bean.BotModel
import icu.bestie.mage.bean.BulbPageConfigBean
import icu.bestie.mage.bean.ChatDeleteRequest
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.bean.ChatLiveRoomBean
import icu.bestie.mage.bean.ChatMessageAudioBean
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.bean.ChatRoomBean
import icu.bestie.mage.bean.ChatRoomRequest
import icu.bestie.mage.bean.ChatVideoRoomRequest
import icu.bestie.mage.bean.ClearScreenMessageRequest
import icu.bestie.mage.bean.ContinuousCheckInConfigBean
import icu.bestie.mage.bean.DoLikeConfigBean
import icu.bestie.mage.bean.DoLiveChatSpeakRequest
import icu.bestie.mage.bean.DoLiveChatStartRequest
import icu.bestie.mage.bean.DoLiveChatStopRequest
import icu.bestie.mage.bean.DoMessageVoteRequest
import icu.bestie.mage.bean.DoReportRequest
import icu.bestie.mage.bean.DoShareRequest
import icu.bestie.mage.bean.DoTaskRequest
import icu.bestie.mage.bean.EmailCodeLoginRequest
import icu.bestie.mage.bean.ExchangeCodeRequest
import icu.bestie.mage.bean.FeedbackRequest
import icu.bestie.mage.bean.GoogleLoginRequest
import icu.bestie.mage.bean.JournalBean
import icu.bestie.mage.bean.MemberRestriction
import icu.bestie.mage.bean.MemoryBean
import icu.bestie.mage.bean.MemoryDeleteRequest
import icu.bestie.mage.bean.MemoryRequest
import icu.bestie.mage.bean.NewMemoryBean
import icu.bestie.mage.bean.OpenPoBean
import icu.bestie.mage.bean.PasswordLoginCodeRequest
import icu.bestie.mage.bean.PasswordLoginRequest
import icu.bestie.mage.bean.PriceBean
import icu.bestie.mage.bean.PriceInfoBean
import icu.bestie.mage.bean.PullChatMessageAudioRequest
import icu.bestie.mage.bean.RetryUpdateChatRequest
import icu.bestie.mage.bean.SaveNewMemoryRequest
import icu.bestie.mage.bean.SendMessageRequest
import icu.bestie.mage.bean.SendVerificationCodeRequest
import icu.bestie.mage.bean.SetBestieAiModelRequest
import icu.bestie.mage.bean.TIApiHost
import icu.bestie.mage.bean.TIGooglePayOrder
import icu.bestie.mage.bean.TIPage
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.bean.TIUploadResult
import icu.bestie.mage.bean.TIUser
import icu.bestie.mage.bean.TagBean
import icu.bestie.mage.bean.UpdateAvatarRequest
import icu.bestie.mage.bean.UpdateBirthdayRequest
import icu.bestie.mage.bean.UpdateChatBotNSFWRelationshipRequest
import icu.bestie.mage.bean.UpdateChatBotRelationshipRequest
import icu.bestie.mage.bean.UpdateChatGeminiTimbreRequest
import icu.bestie.mage.bean.UpdateChatLanguageRequest
import icu.bestie.mage.bean.UpdateChatLongSentenceRequest
import icu.bestie.mage.bean.UpdateChatModelEmojiRequest
import icu.bestie.mage.bean.UpdateChatRequest
import icu.bestie.mage.bean.UpdateDailyGenerateRequest
import icu.bestie.mage.bean.UpdateDefaultModelRequest
import icu.bestie.mage.bean.UpdateDiaryRequest
import icu.bestie.mage.bean.UpdateEmailRequest
import icu.bestie.mage.bean.UpdateInitializationRequest
import icu.bestie.mage.bean.UpdateLanguageRequest
import icu.bestie.mage.bean.UpdateMemoryRequest
import icu.bestie.mage.bean.UpdateSexRequest
import icu.bestie.mage.bean.UpdateUserNameRequest
import icu.bestie.mage.bean.UpdateUserNsfwRequest
import icu.bestie.mage.bean.UpdateWeeklyLetterRequest
import icu.bestie.mage.bean.UserChatWaitStatus
import icu.bestie.mage.bean.UserMemoryCateBean
import icu.bestie.mage.bean.sendOfflineMessageRequest
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.http.AXRetrofitCallback

import java.util.ArrayList
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AXApiService {

    /**
     * 使用电邮 验证码 登陆
     */
    @POST("goapi/n2o/friendchat/oauth/login")
    fun loginWithEmailCode(@Body request: EmailCodeLoginRequest): Call<TIResponse<TIUser>>

    /**
     * Posts to the same login path as loginWithEmailCode. The login variants differ only in the
     * request class serialized as the body, so whatever sets them apart travels inside that body.
     */
    @POST("goapi/n2o/friendchat/oauth/login")
    fun loginWithGoogleToken(@Body request: GoogleLoginRequest): Call<TIResponse<TIUser>>

    /**
     * Third sign-in variant on the shared login path, carrying a PasswordLoginRequest and
     * returning a TIUser inside TIResponse.
     */
    @POST("goapi/n2o/friendchat/oauth/login")
    fun loginWithPassword(@Body request: PasswordLoginRequest): Call<TIResponse<TIUser>>

    /**
     * Fourth variant on the shared login path; its PasswordLoginCodeRequest body is the only thing
     * distinguishing it from the password and email-code logins.
     */
    @POST("goapi/n2o/friendchat/oauth/login")
    fun loginWithPasswordCode(@Body request: PasswordLoginCodeRequest): Call<TIResponse<TIUser>>

    /**
     * 第三方登陆 open_id access_token
     */
    @FormUrlEncoded
    @POST("mooz/overseas/oauth/login")
    fun loginWithThirdPartyToken(@Field("open_id") open_id: String, @Field("type") loginType: String, @Field("access_token") access_token: String): Call<TIResponse<TIUser>>

    /**
     * 获取身份信息信息
     */
    @GET("goapi/n2o/friendchat/user/getInfo")
    fun getProfile(): Call<TIResponse<TIUser>>

    /**
     * 更新资料
     */
    @FormUrlEncoded
    @POST("mooz/overseas/me/update")
    fun updateUserInfoAll(@Field("gender") gender: String, @Field("century_years") century_years: String, @Field("professional") professional: String): Call<TIResponse<Any>>

    /**
     * 发送登录验证码
     */
    @POST("goapi/n2o/friendchat/oauth/sendEmailLoginCode")
    fun sendEmailLoginCode(@Body request: SendVerificationCodeRequest): Call<TIResponse<Any>>

    /**
     * 信息流 | 收藏
     */
    @FormUrlEncoded
    @POST("mooz/overseas/post/doCollect")
    fun collectPost(
        @Field("post_uuid") post_uuid: String,
        @Field("collection_uuid") collection_uuid: String,
        @Field("action") action: Int,
        @Field("cate") cate: String
    ): Call<TIResponse<MemberRestriction>>

    /**
     * Form-encoded like collectPost but on its own path, sending the same post_uuid, action and
     * cate fields without a collection_uuid; the response also carries a MemberRestriction for the
     * caller to inspect.
     */
    @FormUrlEncoded
    @POST("mooz/overseas/post/dolike")
    fun likePost(
        @Field("post_uuid") post_uuid: String,
        @Field("action") action: Int,
        @Field("cate") cate: String
    ): Call<TIResponse<MemberRestriction>>

    /**
     * 获取信息流 | 不喜欢
     */
    @FormUrlEncoded
    @POST("mooz/overseas/post/dislike")
    fun dislike(@Field("post_uuid") post_uuid: String): Call<TIResponse<Any>>

    /**
     * Sends a post_uuid and a collection_uuid as form fields; the payload is typed Any, so callers
     * can use only what TIResponse itself exposes.
     */
    @FormUrlEncoded
    @POST("mooz/overseas/post/moveCollect")
    fun moveCollect(
        @Field("post_uuid") post_uuid: String, @Field("collection_uuid") collection_uuid: String
    ): Call<TIResponse<Any>>

    /**
     * 反馈
     */
    @POST("goapi/n2o/friendchat/feedback/doFeedback")
    fun feedback(@Body request: FeedbackRequest): Call<TIResponse<Any>>

    /**
     * 举报
     */
    @POST("goapi/n2o/friendchat/userAction/doReport")
    fun doReport(@Body request: DoReportRequest): Call<TIResponse<Any>>

    /**
     * 切换账号
     */
    @FormUrlEncoded
    @POST("mooz/overseas/account/switchToMainAcc")
    fun switchToMainAccount(@Field("uuid") uuid: String): Call<TIResponse<TIUser>>

    /**
     * 切换用户
     */
    @FormUrlEncoded
    @POST("mooz/overseas/account/switchToAcc")
    fun switchToAccount(@Field("uuid") uuid: String): Call<TIResponse<TIUser>>

    /**
     * 获取服务端地址列表
     */
    @GET("mooz/overseas/config/getApiHostList")
    fun getApiHostList(@Query("keyword") keyword: String): Call<TIResponse<ArrayList<TIApiHost>>>

    /**
     * 添加聊天
     */
    @POST("goapi/n2o/friendchat/chat/addChat")
    fun addChat(@Body request: AddChatRequest): Call<TIResponse<ChatListBean>>

    /**
     * 聊天列表 | 获取聊天信息
     */
    @GET("goapi/n2o/friendchat/app/chat/getChatMessageListV2")
    fun getChatInfoList(@Query("start") start: Int, @Query("limit") limit: Int, @Query("chat_uuid") chatUuid: String, @Query("is_nsfw") is_nsfw: String?): Call<TIResponse<TIPage<ChatMessageBean>>>

    /**
     * 聊天列表 | 获取聊天列表
     */
    @GET("goapi/n2o/friendchat/app/chat/chatList")
    fun getChatList(): Call<TIResponse<TIPage<ChatListBean>>>

    /**
     * 聊天列表 | 获取聊天信息：检查消息是否生成
     */
    @GET("goapi/n2o/friendchat/chat/getUserChatWaitStatus")
    fun getUserChatWaitStatus(): Call<TIResponse<UserChatWaitStatus>>

    /**
     * 聊天列表 | 获取配置 | 获取AI配置
     */
    @GET("goapi/n2o/friendchat/app/config/getBotModelIntimacy")
    fun getBotModelIntimacy(): Call<TIResponse<ArrayList<BotModel>>>

    /**
     * 聊天列表 | 获取配置 | 删除消息
     */
    @HTTP(method = "DELETE", path = "goapi/n2o/friendchat/chat/deleteChatMessage", hasBody = true)
    fun deleteChat(@Body request: ChatDeleteRequest): Call<TIResponse<Any>>

    /**
     * 清除消息
     */
    @POST("goapi/n2o/friendchat/chat/clearScreenMessage")
    fun clearScreenMessage(@Body request: ClearScreenMessageRequest): Call<TIResponse<Any>>

    /**
     * 聊天列表 | 获取配置 | 获取AI配置：更新
     */
    @POST("goapi/n2o/friendchat/app/chat/updateChatMessageV3")
    fun updateChat(@Body request: UpdateChatRequest): Call<TIResponse<Any>>

    /**
     * This method and the five after it all post to chat/updateChat, each with its own request
     * class, so the method chosen decides only which body type is serialized.
     */
    @POST("goapi/n2o/friendchat/chat/updateChat")
    fun updateChatBotRelationship(@Body request: UpdateChatBotRelationshipRequest): Call<TIResponse<Any>>

    /**
     * Shares the updateChat path; only the UpdateChatBotNSFWRelationshipRequest body sets it apart
     * from updateChatBotRelationship.
     */
    @POST("goapi/n2o/friendchat/chat/updateChat")
    fun updateChatBotNSFWRelationship(@Body request: UpdateChatBotNSFWRelationshipRequest): Call<TIResponse<Any>>

    /**
     * Same updateChat path, with an UpdateChatLanguageRequest body and an Any payload.
     */
    @POST("goapi/n2o/friendchat/chat/updateChat")
    fun updateChatLanguage(@Body request: UpdateChatLanguageRequest): Call<TIResponse<Any>>

    /**
     * Same updateChat path again, carrying an UpdateChatGeminiTimbreRequest body.
     */
    @POST("goapi/n2o/friendchat/chat/updateChat")
    fun updateGeminiTimbre(@Body request: UpdateChatGeminiTimbreRequest): Call<TIResponse<Any>>

    /**
     * Same path, with an UpdateChatLongSentenceRequest body.
     */
    @POST("goapi/n2o/friendchat/chat/updateChat")
    fun updateChatLongSentence(@Body request: UpdateChatLongSentenceRequest): Call<TIResponse<Any>>

    /**
     * Last of the six updateChat variants. The user/updateUser path is shared the same way by the
     * profile setters further down, each differing only in its request class.
     */
    @POST("goapi/n2o/friendchat/chat/updateChat")
    fun updateChatModelEmoji(@Body request: UpdateChatModelEmojiRequest): Call<TIResponse<Any>>

    /**
     * 聊天列表 | 获取配置 | 获取AI配置：重新生成
     */
    @POST("goapi/n2o/friendchat/app/chat/regenerateMessageV3")
    fun retryUpdateChat(@Body request: RetryUpdateChatRequest): Call<TIResponse<Any>>

    /**
     * 获取系统配置
     */
    @GET("goapi/n2o/friendchat/config/getSystemConfig")
    fun getAppConfig(): Call<TIResponse<AppInConfigBean>>

    /**
     * 设备推送登记
     */
    @FormUrlEncoded
    @POST("goapi/n2o/friendchat/device/checkin")
    fun pushCheckIn(
        @Field("device_brand") device_brand: String,
        @Field("device_model") device_model: String,
        @Field("os_type") os_type: String,
        @Field("os_model") os_model: String,
        @Field("n2p") n2p: String,
        @Field("n2c") n2c: String,
        @Field("n2v") n2v: String,
        @Field("device_id") device_id: String,
        @Field("push_type") push_type: String,
        @Field("oaid") oaid: String,
        @Field("imei") imei: String,
        @Field("androidid") androidId: String,
        @Field("device_firebase_token") firbaseToken: String,
    ): Call<TIResponse<Any>>

    /**
     * 设备推送注销
     */
    @FormUrlEncoded
    @POST("goapi/n2o/friendchat/device/checkout")
    fun pushCheckout(
        @Field("device_brand") device_brand: String,
        @Field("device_model") device_model: String,
        @Field("os_type") os_type: String,
        @Field("os_model") os_model: String,
        @Field("n2p") n2p: String,
        @Field("n2c") n2c: String,
        @Field("n2v") n2v: String,
        @Field("device_id") device_id: String,
        @Field("push_type") push_type: String
    ): Call<TIResponse<Any>>

    /**
     * 上传图片
     */
    @Multipart
    @POST("goapi/n2o/friendchat/upload/img")
    fun upload(@Part file: MultipartBody.Part?, @Part("for") type: RequestBody?): Call<TIResponse<TIUploadResult>>


    /**
     * 获取支付配置
     */
    @GET("goapi/n2o/friendchat/googlepay/getVipConfig")
    fun getVipConfig(): Call<TIResponse<PriceBean>>

    /**
     * /生成订单
     */
    @FormUrlEncoded
    @POST("goapi/n2o/friendchat/googlepay/makeOrder")
    fun makeOrderGooglePay(@Field("product_id") productId: String, @Field("orderSource") orderSource: String): Call<TIResponse<TIGooglePayOrder>>

    /**
     *  上报支付配置
     */
    @FormUrlEncoded
    @POST("goapi/n2o/friendchat/app/order/reportVipConfig")
    fun  reportVipConfig (
        @Field("product_id") product_id: String,
        @Field("price") price: String
    ): Call<TIResponse<TIGooglePayOrder>>

    /**
     * /生成自动订单
     */
    @FormUrlEncoded
    @POST("goapi/n2o/friendchat/googlepay/makeCycleOrder")
    fun makeAutomaticGoogle(@Field("product_id") productId: String, @Field("orderSource") orderSource: String): Call<TIResponse<TIGooglePayOrder>>


    /**
     * /获取谷歌订单
     */
    @FormUrlEncoded
    @POST("goapi/n2o/friendchat/googlepay/getOrderStatus")
    fun getOrderStatusGoogle(@Field("product_id") productId: String, @Field("order_id") orderId: String, @Field("purchase_token") purchaseToken: String): Call<TIResponse<AXPayOrder>>

    /**
     * /获取谷歌自动订单
     */
    @FormUrlEncoded
    @POST("goapi/n2o/friendchat/googlepay/getCycleOrderStatus")
    fun getCycleOrderStatusGoogle(@Field("sign_id") signId: String, @Field("order_id") orderId: String, @Field("purchase_token") purchaseToken: String, @Field("product_id") productId: String): Call<TIResponse<AXPayOrder>>

    /**
     * 获取配置 | 标签
     */
    @GET("goapi/n2o/friendchat/memory/getCfgTagsV2")
    fun getCfgTagsV2(): Call<TIResponse<TIPage<TagBean>>>

    /**
     * 获取配置 | 点赞
     */
    @GET("goapi/n2o/friendchat/config/getDoLikeConfig")
    fun getDoLikeConfig(): Call<TIResponse<DoLikeConfigBean>>

    /**
     * 获取灯泡页面配置
     */
    @GET("goapi/n2o/friendchat/app/config/getBulbPageConfig")
    fun getBulbPageConfig(): Call<TIResponse<BulbPageConfigBean>>

    /**
     * 添加用戶記憶
     */
    @POST("goapi/n2o/friendchat/memory/addMemory")
    fun addMemory(@Body request: MemoryRequest): Call<TIResponse<Any>>

    /**
     * 更新用戶記憶
     */
    @POST("goapi/n2o/friendchat/memory/updateMemory")
    fun updateMemory(@Body request: UpdateMemoryRequest): Call<TIResponse<Any>>

    /**
     * 更新用戶記憶 | 更新日志
     */
    @POST("goapi/n2o/friendchat/diary/updateDiary")
    fun updateDiary(@Body request: UpdateDiaryRequest): Call<TIResponse<Any>>

    /**
     * 獲取用戶記憶分類
     */
    @GET("goapi/n2o/friendchat/memory/getUserMemoryCate")
    fun getUserMemoryCate(): Call<TIResponse<UserMemoryCateBean>>

    /**
     * 获取活动弹窗
     */
    @GET("goapi/n2o/friendchat/sysActiveNotice/getOpenPop")
    fun getOpenPop(): Call<TIResponse<OpenPoBean>>
    /**
     * 获取每日任务配置
     */
    @GET("goapi/n2o/friendchat/app/task/getDailyTaskConfig")
    fun getDailyTaskConfig(): Call<TIResponse<AwardDataBean>>

    /**
     * 执行任务
     */
    @POST("goapi/n2o/friendchat/task/doTask")
    fun doTask(@Body request: DoTaskRequest): Call<TIResponse<Any>>

    /**
     * 分享
     */
    @POST("goapi/n2o/friendchat/share/doShare")
    fun doShare(@Body request: DoShareRequest): Call<TIResponse<Any>>

    /**
     * 发送聊天信息
     */
    @POST("goapi/n2o/friendchat/app/chat/sendMessageV3")
    fun sendMessage(@Body request: SendMessageRequest): Call<TIResponse<Any>>

    /**
     * 聊天消息投票
     */
    @POST("goapi/n2o/friendchat/chat/doMessageVote")
    fun doMessageVote(@Body request: DoMessageVoteRequest): Call<TIResponse<Any>>

    /**
     * 获取日记记录
     */
    @GET("goapi/n2o/friendchat/diary/diaryList")
    fun getDiaryList(@Query("start") start: Int, @Query("limit") limit: Int): Call<TIResponse<TIPage<JournalBean>>>

    /**
     * 删除日记内容
     */
    @HTTP(method = "DELETE", path = "goapi/n2o/friendchat/diary/deleteDiary", hasBody = true)
    fun deleteDiary(@Body request: MemoryDeleteRequest): Call<TIResponse<Any>>

    /**
     * 获取记忆分类记录
     */
    @GET("goapi/n2o/friendchat/memory/memoryList")
    fun getUserMemoryCateList(@Query("start") start: Int, @Query("limit") limit: Int, @Query("tags") tags: String): Call<TIResponse<TIPage<MemoryBean>>>

    /**
     * 删除记忆内容
     */
    @HTTP(method = "DELETE", path = "goapi/n2o/friendchat/memory/deleteMemory", hasBody = true)
    fun deleteMemory(@Body request: MemoryDeleteRequest): Call<TIResponse<Any>>

    /**
     * 获取配置 | 实时聊天燃料包
     */
    @GET("goapi/n2o/friendchat/stripepay/getRealLiveFuelBagConfig")
    fun getRealLiveFuelBagConfig(): Call<TIResponse<ArrayList<PriceInfoBean>>>

    /**
     * RTC
     * 开始AI聊天
     */
    @POST("ws/live-chat/begin")
    fun getLiveChat(@Body request: ChatRoomRequest): Call<TIResponse<ChatRoomBean>>

    /**
     * RTC
     * 开始视频AI聊天
     */
    @POST("ws/realtime/startRoom")
    fun startVideoRoom(@Body request: ChatVideoRoomRequest): Call<TIResponse<ChatRoomBean>>

    /**
     * RTC
     * 开始语音AI聊天
     */
    @POST("ws/realtime/startAudioRoom")
    fun startAudioRoom(@Body request: ChatVideoRoomRequest): Call<TIResponse<ChatRoomBean>>

    /**
     * 发送离线消息
     */
    @POST("goapi/n2o/friendchat/app/chat/sendOfflineMessage")
    fun sendOfflineMessage(@Body request: sendOfflineMessageRequest): Call<TIResponse<Any>>

    /**
     * RTC
     * 推送消息到liveChat
     */
    @POST("goapi/n2o/friendchat/livechat/restful/speak")
    fun liveChatSpeak(@Body request: DoLiveChatSpeakRequest): Call<TIResponse<ChatLiveRoomBean>>

    /**
     * RTC
     * 开始liveChat
     */
    @POST("goapi/n2o/friendchat/livechat/restful/start")
    fun liveChatStart(@Body request: DoLiveChatStartRequest): Call<TIResponse<ChatLiveRoomBean>>

    /**
     * RTC
     * 停止liveChat
     */
    @POST("goapi/n2o/friendchat/livechat/restful/stop")
    fun liveChatStop(@Body request: DoLiveChatStopRequest): Call<TIResponse<Any>>

    /**
     * RTC
     * liveChat心跳
     */
    @POST("goapi/n2o/friendchat/livechat/restful/heartbeat")
    fun liveChatHeartbeat(@Body request: DoLiveChatStopRequest): Call<TIResponse<Any>>

    /**
     * 拉取聊天消息语音
     */
    @POST("goapi/n2o/friendchat/chat/pullChatMessageAudio")
    fun pullChatMessageAudio(@Body request: PullChatMessageAudioRequest): Call<TIResponse<ChatMessageAudioBean>>


    /**
     * 更新默认模型
     */
    @POST("goapi/n2o/friendchat/user/updateUser")
    fun updateDefaultModel(@Body request: UpdateDefaultModelRequest): Call<TIResponse<Any>>

    /**
     * 同意模型降级
     */
    @POST("goapi/n2o/friendchat/chat/agreeModelReduce")
    fun agreeModelReduce(): Call<TIResponse<Any>>

    /**
     * 服务端修改用户名
     */
    @POST("goapi/n2o/friendchat/user/updateUser")
    fun updateUserName(@Body request: UpdateUserNameRequest): Call<TIResponse<Any>>

    /**
     * 获取个性配置
     */
    @GET("goapi/n2o/friendchat/app/config/personalityConfig")
    fun personalityConfigV3(): Call<TIResponse<ArrayList<AddChatBean>>>

    /**
     * 删除账户
     */
    @POST("goapi/n2o/friendchat/app/user/reqClear")
    fun deleteAccount(): Call<TIResponse<Any>>

    /**
     * 修改邮箱
     */
    @POST("goapi/n2o/friendchat/user/updateUser")
    fun updateEmail(@Body request: UpdateEmailRequest): Call<TIResponse<Any>>

    /**
     * 修改头像
     */
    @POST("goapi/n2o/friendchat/user/updateUser")
    fun updateAvatarString(@Body request: UpdateAvatarRequest): Call<TIResponse<Any>>

    /**
     * 获取日更 | 订阅邮件通知 和 日更
     */
    @POST("goapi/n2o/friendchat/user/updateUser")
    fun updateDailyGenerate(@Body request: UpdateDailyGenerateRequest): Call<TIResponse<Any>>

    /**
     * 获取日更 | 订阅周更
     */
    @POST("goapi/n2o/friendchat/user/updateUser")
    fun updateWeeklyLetter(@Body request: UpdateWeeklyLetterRequest): Call<TIResponse<Any>>

    /**
     * 修改个人信息 | 修改性别
     */
    @POST("goapi/n2o/friendchat/user/updateUser")
    fun updateSex(@Body request: UpdateSexRequest): Call<TIResponse<Any>>

    /**
     * 修改个人信息 | 修改生日
     */
    @POST("goapi/n2o/friendchat/user/updateUser")
    fun updateBirthday(@Body request: UpdateBirthdayRequest): Call<TIResponse<Any>>

    /**
     * 修改语言
     */
    @POST("goapi/n2o/friendchat/user/updateUser")
    fun updateLanguage(@Body request: UpdateLanguageRequest): Call<TIResponse<Any>>

    /**
     * 修改初始化设置
     */
    @POST("goapi/n2o/friendchat/user/updateUser")
    fun updateInitialization(@Body request: UpdateInitializationRequest): Call<TIResponse<Any>>

    /**
     * 修改nsfw模式
     */
    @POST("goapi/n2o/friendchat/user/updateUser")
    fun updateChatNsfwMode(@Body request: UpdateUserNsfwRequest): Call<TIResponse<Any>>

    /**
     * 获取用户记忆
     */
    @GET("goapi/n2o/friendchat/memory/v2/getNewMemory")
    fun getNewMemory(): Call<TIResponse<NewMemoryBean>>

    /**
     * 保存记忆的设置
     */
    @POST("goapi/n2o/friendchat/memory/v2/saveNewMemory")
    fun saveNewMemory(@Body request: SaveNewMemoryRequest): Call<TIResponse<Any>>

    /**
     * 设定AI
     */
    @POST("goapi/n2o/friendchat/bestieAiModel/useModel")
    fun setBestieAiModel(@Body request: SetBestieAiModelRequest): Call<TIResponse<Any>>

    /**
     * 获取AI模型列表
     */
    @GET("goapi/n2o/friendchat/bestieAiModel/getList")
    fun bestieAiModelList(): Call<TIResponse<AiModelMoreBean>>

    /**
     * 发送注册验证码
     */
    @POST("goapi/n2o/friendchat/oauth/sendRegisterCode")
    fun sendVerificationCode(@Body request: SendVerificationCodeRequest): Call<TIResponse<Any>>

    /**
     * 兑换码
     */
    @POST("goapi/n2o/friendchat/user/actExchangeCode")
    fun actExchangeCode(@Body request: ExchangeCodeRequest): Call<TIResponse<Any>>


    /**
     * 获取连续签到配置
     */
    @GET("goapi/n2o/friendchat/task/getContinuousCheckInConfig")
    fun getContinuousCheckInConfig(): Call<TIResponse<ContinuousCheckInConfigBean>>


}

/**
 * Sends the call asynchronously and hands the decoded value to callback when AXRetrofitCallback
 * fires its hook for code 2000, 4100 or 40102. The callback receives the same rsp in all three
 * cases, so a caller that must tell them apart has to read the code from rsp itself. When a call
 * passes a single lambda, Kotlin picks this overload over the two-parameter one, because this one
 * needs no default argument.
 */
fun <T> Call<T>.enqueueWithCallback(callback: (T) -> Unit) {
    // One anonymous AXRetrofitCallback is created per enqueue; only the hooks overridden below
    // change behaviour, and the rest keep the base class's handling.
    this.enqueue(object: AXRetrofitCallback<T>() {
        // Code 2000 passes the value straight through.
        override fun onRspCode2000(rsp: T) {
            callback(rsp)
        }

        // Code 4100 takes the same path as 2000 here, so callers of this overload receive it as an
        // ordinary result.
        override fun onRspCode4100(rsp: T) {
            callback(rsp)
        }

        // Code 40102 likewise reaches callback unchanged.
        override fun onRspCode40102(rsp: T) {
            callback(rsp)
        }

        // The shared Loader is stopped in the onExecuted hook rather than inside the code hooks,
        // so ending the spinner does not depend on which code arrived. This overload offers no way
        // to change that per call; the two-lambda overload does.
        override fun onExecuted(call: Call<T>) {
            Loader.stopLoading()
        }
    })
}

/**
 * The same, for callers that pass the call as an argument.
 */
@JvmName("enqueueCallWithCallback")
fun <T> enqueueWithCallback(call: Call<T>, callback: (T) -> Unit) {
    // Kotlin compiles an extension receiver as the first parameter, so this function and the
    // single-lambda extension would both become enqueueWithCallback(Call, Function1) on the JVM.
    // The @JvmName above gives this one a distinct name. Beyond that, it only forwards to the
    // extension.
    call.enqueueWithCallback(callback)
}

/**
 * Only code 2000 reaches onSuccess; onExecuted runs after every call, so it is where the caller's
 * loading state should end (by default it stops the loader).
 */
fun <T> Call<T>.enqueueWithCallback(onSuccess: (T) -> Unit, onExecuted: () -> Unit = { Loader.stopLoading() }) {
    // Unlike the single-lambda overload, this one does not override the hooks for codes 4100 and
    // 40102, so those codes fall to AXRetrofitCallback's own handling. Passing a custom onExecuted
    // replaces the default, so a caller who supplies one must stop the Loader itself if a spinner
    // was shown.
    this.enqueue(object: AXRetrofitCallback<T>() {
        // Only this hook forwards the value.
        override fun onRspCode2000(rsp: T) {
            onSuccess(rsp)
        }

        // The zero-argument call resolves to the onExecuted function parameter, not to this
        // override, which needs a Call argument, so it does not recurse.
        override fun onExecuted(call: Call<T>) {
            onExecuted()
        }
    })
}

/**
 * Suspends until the call yields a value through the code 2000 hook or a throwable, letting
 * coroutine code use a Retrofit Call without callbacks. withContext(Dispatchers.IO) only sets
 * where the block starts; enqueue itself is asynchronous, so no thread is blocked while the
 * coroutine waits.
 */
suspend fun <T> Call<T>.executeSuspend(): T = withContext(Dispatchers.IO) {
    // suspendCancellableCoroutine keeps the coroutine suspended until one of the hooks resumes the
    // continuation, and it runs the cancellation handler registered below if the coroutine is
    // cancelled first.
    suspendCancellableCoroutine { continuation ->
        this@executeSuspend.enqueue(object : AXRetrofitCallback<T>() {
            // The trailing lambda is an onCancellation handler, left empty: if the coroutine was
            // cancelled before the response arrived, rsp is simply dropped.
            override fun onRspCode2000(rsp: T) {
                continuation.resume(rsp) { }
            }

            // onFailure has the signature of Retrofit's Callback.onFailure; its throwable is
            // rethrown from executeSuspend in the waiting coroutine.
            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }

            // onFail is an AXRetrofitCallback hook whose throwable parameter is nullable.
            override fun onFail(call: Call<T>, t: Throwable?) {
                // Only a non-null throwable is forwarded as the exception.
                if(t != null) {
                    continuation.resumeWithException(t)
                }
            }
        })
        // Cancelling the coroutine cancels the underlying Retrofit Call, which aborts the HTTP
        // request. Retrofit then reports the cancellation through onFailure, and
        // kotlinx.coroutines ignores a resume on a continuation that is already cancelled. For
        // example, when the scope that launched the request closes mid-flight, the network call is
        // aborted rather than left to finish unobserved.
        continuation.invokeOnCancellation {
            this@executeSuspend.cancel() }
    }
}

/**
 * A getter with no backing field: each read fetches MainApplication.instance.apiService anew, so
 * this file holds no reference of its own to the service.
 */
val apiService: AXApiService
    @JvmName("apiService") get() = MainApplication.instance.apiService

/**
 * Function form of the property; it returns whatever the getter reads at the moment of the call.
 */
fun getApiService(): AXApiService = apiService
