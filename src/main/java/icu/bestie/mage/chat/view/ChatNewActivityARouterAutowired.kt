/*
 * Copies the chatListBean, path and modelUuid intent extras into the ChatNewActivity passed in as
 * the target.
 */
package icu.bestie.mage.chat.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import icu.bestie.mage.bean.ChatListBean

/**
 * Fills the intent extras into [ChatNewActivity]; ARouter finds this class by its name.
 */
class `ChatNewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a ChatNewActivity.
        val substitute = target as ChatNewActivity
        substitute.chatListBean = substitute.intent.getParcelableExtra<ChatListBean>("chatListBean")
        // getStringExtra returns null when the extra is absent, which overwrites the "" defaults.
        substitute.path = substitute.intent.getStringExtra("path")
        substitute.modelUuid = substitute.intent.getStringExtra("modelUuid")
    }
}
