/*
 * Fills ChatSettingActivity's chatListBean from its intent's Parcelable extra "chatListBean" when
 * ARouter injects it; the target must be a ChatSettingActivity or the cast throws.
 */
package icu.bestie.mage.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatSettingActivity
        substitute.chatListBean = substitute.intent.getParcelableExtra("chatListBean")
    }
}
