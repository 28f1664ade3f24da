/*
 * Copies the launch intent's "url", "title" and "isInviteFriends" extras into a WebViewActivity's
 * fields.
 */
package icu.bestie.mage.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebViewActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a WebViewActivity throws ClassCastException here.
        val substitute: WebViewActivity = target as WebViewActivity

        substitute.url = substitute.intent.getStringExtra("url")
        substitute.title = substitute.intent.getStringExtra("title")
        // A missing extra keeps the field's current value, while missing url or title extras leave
        // those fields null.
        substitute.isInviteFriends = substitute.intent.getBooleanExtra("isInviteFriends",substitute.isInviteFriends)
    }
}
