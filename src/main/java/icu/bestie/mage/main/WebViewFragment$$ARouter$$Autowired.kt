/*
 * Fills a WebViewFragment's url, title and n2scene from its arguments bundle when ARouter injects
 * it. url and title fall back to an empty string when the key is absent, while n2scene can end up
 * null.
 */
package icu.bestie.mage.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebViewFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as WebViewFragment
        target.url = target.arguments!!.getString("url") ?: ""
        target.title = target.arguments!!.getString("title") ?: ""
        target.n2scene = target.arguments!!.getString("n2scene")
    }
}
