/*
 * Copies three launch extras onto a VoiceChatActivity's fields.
 */
package icu.bestie.mage.chat

import com.alibaba.android.arouter.facade.template.ISyringe
import icu.bestie.mage.bean.ChatListBean

/**
 * Fills VoiceChatActivity's @Autowired fields from its launch intent extras (the injector that
 * ARouter's annotation processor would generate); a missing path or model uuid keeps its default.
 */
class `VoiceChatActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        // Any other target, or null, fails this cast with an exception.
        val substitute = target as VoiceChatActivity
        // Unlike path and modelUuid, chatListBean has no fallback and becomes null when the extra
        // is absent.
        substitute.chatListBean = substitute.intent.getParcelableExtra<ChatListBean>("chatListBean")
        substitute.path = substitute.intent.getStringExtra("path") ?: substitute.path
        substitute.modelUuid = substitute.intent.getStringExtra("modelUuid") ?: substitute.modelUuid
    }
}
