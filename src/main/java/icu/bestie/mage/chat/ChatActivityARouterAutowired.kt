/*
 * Copies the extras of the intent that opened a ChatActivity into its fields: the parcelable
 * "chatListBean", and the strings "path" and "modelUuid".
 */
package icu.bestie.mage.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import icu.bestie.mage.bean.ChatListBean

class `ChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Any other target fails the cast and throws. Extras that are missing leave the matching field
     * null.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatActivity
        substitute.chatListBean =
            substitute.intent.getParcelableExtra<ChatListBean>("chatListBean")
        substitute.path = substitute.intent.getStringExtra("path")
        substitute.modelUuid = substitute.intent.getStringExtra("modelUuid")
    }
}
