/*
 * Calls a web page's native bridge the way page script would, asking to share a link. It then
 * checks both the intent that was sent and the result handed back to the page as evaluated script.
 */
package icu.bestie.mage.common.share

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import icu.bestie.mage.AppTest
import icu.bestie.mage.common.webview.BaseWebView
import icu.bestie.mage.main.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class ShareManagerTest : AppTest() {

    @Test
    fun aPageSharesALinkToThePlatformItAsksForAndHearsWhetherItWorked() {
        signIn()
        launchMain().binding.horoscopeView.performClick()
        val page = startRequested() as WebViewActivity
        val web = find<BaseWebView>(page)!!
        // WeChat is installed and takes text shares; QQ is not installed.
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ShareActivity")
        shadowOf(page.packageManager).apply {
            addActivityIfNotPresent(wechat)
            addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        }
        // Starting an activity that nothing resolves now fails, so a share to the uninstalled
        // platform cannot pass as sent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val bridge = shadowOf(web).getJavascriptInterface("nativeBridge")
        // callHandler is looked up by reflection and made accessible. It is then invoked with the
        // action name, its JSON arguments and "7".
        val callHandler = bridge.javaClass.getMethod("callHandler", String::class.java, String::class.java, String::class.java)
        callHandler.isAccessible = true
        fun share(platform: String): String {
            callHandler.invoke(bridge, "shareLink", """{"title":"Today","info":"My horoscope","link":"https://www.app.example/h/1","platforms":["$platform"]}""", "7")
            ShadowLooper.idleMainLooper()
            return shadowOf(web).lastEvaluatedJavascript
        }

        // The installed platform answers with resultCode -1, the missing one with 1.
        assertTrue(share("Wechat").contains("""{\"resultCode\":-1,\"platform\":\"Wechat\"}"""))
        val sent = shadowOf(page).nextStartedActivity
        assertEquals("com.tencent.mm", sent.`package`)
        // The shared text is the info and the link on two lines; the title is left out.
        assertEquals("My horoscope\nhttps://www.app.example/h/1", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(share("QQ").contains("""{\"resultCode\":1,\"platform\":\"QQ\"}"""))
    }
}
