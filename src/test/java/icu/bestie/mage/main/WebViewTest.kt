/*
 * Robolectric tests of the in-app web page and the native handlers its script can call. Each test
 * signs in, opens WebViewActivity through the ARouter route with a URL and takes its WebView.
 * Script calls are simulated by invoking callHandler on the object registered as nativeBridge.
 * Answers are read back from the last script the view evaluated, and link taps go through the
 * view's WebViewClient. The tests cover session headers, link routing and the host check,
 * permission requests, image saving and sharing, refusal of bad input and the file chooser.
 */
package icu.bestie.mage.main

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.permission.PermissionRequestActivity
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import stub.backend.BackendStandIn
import java.io.ByteArrayOutputStream
import java.time.Duration

class WebViewTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshPermissions() = permissionsOfThisProcess()

    /**
     * The route receives the URL and a title as string extras. startRequested yields the activity
     * the navigation asked to start, and the WebView is found by its layout id.
     */
    private fun openPage(url: String): Pair<WebViewActivity, WebView> {
        ARouter.getInstance().build("/mage/webview").withString("url", url).withString("title", "Page").navigation()
        val page = startRequested() as WebViewActivity
        return page to page.findViewById(R.id.webview)
    }

    /** What the page's script does: `nativeBridge.callHandler(name, data, callbackId)`. */
    private fun callBridge(web: WebView, name: String, data: String) {
        // The bridge object's class can be private, as BaseWebView's inner Bridge is, so
        // callHandler is looked up by reflection and made accessible. Every call uses callback id
        // cb1. BaseWebView's bridge runs the handler from a post to the main thread, so the looper
        // is idled before the test looks for effects.
        val bridge = shadowOf(web).getJavascriptInterface("nativeBridge")
        bridge.javaClass.getDeclaredMethod("callHandler", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, name, data, "cb1")
        ShadowLooper.idleMainLooper()
    }

    /** The answer the page got last, as the script evaluated it. */
    private fun answer(web: WebView) = shadowOf(web).lastEvaluatedJavascript.orEmpty()

    /** A tap on a link in the page. */
    private fun follow(web: WebView, link: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    private fun pngDataUrl(): String {
        // A 4x4 ARGB bitmap is compressed to PNG and base64-encoded without line breaks, so the
        // data URL stays on one line inside the JSON.
        val bytes = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "data:image/png;base64," + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    @Test
    fun anOwnPageLoadsWithTheSessionHeadersAndItsLinksOpen() {
        val ada = signIn()
        val token = AppGlobal.get<String>(GlobalKeys.ACCESS_TOKEN)
        val (_, web) = openPage("https://site-one.example/app")
        assertEquals("https://site-one.example/app", shadowOf(web).lastLoadedUrl)
        val headers = shadowOf(web).lastAdditionalHttpHeaders
        assertEquals(listOf(token, token, ada.uuid), listOf(headers["Authorization"], headers["n2token"], headers["n2uuid"]))

        // A link on the same host is loaded by the client and returns true, and another host
        // returns false. The app's own mage scheme is handed to the system as an ACTION_VIEW
        // intent.
        assertTrue(follow(web, "https://site-one.example/app/next"))
        assertEquals("https://site-one.example/app/next", shadowOf(web).lastLoadedUrl)
        assertTrue(!follow(web, "https://elsewhere.example/"))
        assertTrue(follow(web, "mage://chat?modelUuid=1"))
        val view = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW to "mage://chat?modelUuid=1", view.action to view.dataString)
        // The web view opens the other site itself, and a page there reaches no handler.
        web.loadUrl("https://elsewhere.example/")
        callBridge(web, "shareLink", """{"title":"Hi","link":"https://elsewhere.example/"}""")
        assertEquals(null, nextStarted())

        // Logged out, the page loads again without the session.
        TIUserManager.logout()
        // The reload is of the first URL, and Authorization is sent as an empty string rather than
        // left out.
        waitFor { shadowOf(web).lastLoadedUrl == "https://site-one.example/app" }
        assertEquals("", shadowOf(web).lastAdditionalHttpHeaders["Authorization"])
    }

    @Test
    fun thePageRefreshesTheProfileAndReloads() {
        signIn()
        val (_, web) = openPage("https://site-one.example/app")
        // The followed link moves the page off its first URL, so the later wait can only pass
        // after a reload triggered by the handler. Clearing the call log likewise keeps only the
        // calls the handler makes.
        follow(web, "https://site-one.example/app/next")
        BackendStandIn.calls.clear()
        callBridge(web, "refreshUserInfo", "")
        waitFor { shadowOf(web).lastLoadedUrl == "https://site-one.example/app" }
        assertTrue(BackendStandIn.calls.any { it.endsWith("user/getInfo") })
    }

    @Test
    fun aPermissionThePageAsksForIsRequestedAndARefusalIsTold() {
        signIn()
        val (_, web) = openPage("https://site-one.example/app")
        // Drives one permission through the whole flow. The bridge call shows an explanation
        // dialog, and tapping bt_understood starts PermissionRequestActivity, which asks the
        // system for that single permission. The test then grants it or not, delivers the result
        // and expects the asker to finish.
        fun ask(permission: String, grant: Boolean) {
            callBridge(web, "requestPermission", """{"permissions":["$permission"]}""")
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_understood).performClick()
            val asker = Robolectric.buildActivity(PermissionRequestActivity::class.java, nextStarted()!!).setup().get()
            // The system's permission dialog.
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted()!!.action)
            val request = shadowOf(asker).lastRequestedPermission
            assertEquals(listOf("android.permission.$permission"), request.requestedPermissions.toList())
            if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
            val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            asker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            ShadowLooper.idleMainLooper()
            assertTrue(asker.isFinishing)
        }
        ask("CAMERA", grant = true)
        // The answer JSON reaches the script inside a quoted string literal, so its quotes appear
        // escaped; a grant answers RESULT_OK.
        assertTrue(answer(web).contains("""\"resultCode\":${Activity.RESULT_OK}"""))
        ask("RECORD_AUDIO", grant = false)
        // A refusal answers RESULT_FIRST_USER, and a toast points the user to the settings.
        assertTrue(answer(web).contains("""\"resultCode\":${Activity.RESULT_FIRST_USER}"""))
        assertTrue(toasted(app.getString(R.string.str_open_permissions_in_settings)))
    }

    @Test
    fun aPageImageIsSavedToTheAlbumOrSharedToAPlatform() {
        signIn()
        // All that Android 13 and later grant for the album.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (_, web) = openPage("https://site-one.example/app")
        callBridge(web, "saveImage", """{"imageData":"${pngDataUrl()}"}""")
        waitFor { toasted(app.getString(R.string.str_saved_successfully)) }
        assertTrue(answer(web).contains("""\"resultCode\":${Activity.RESULT_OK}"""))
        // The saved image is the last row inserted into the shared images collection, under a .png
        // display name.
        val saved = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".png"))

        // The share completes asynchronously, so the test waits for the started activity. The
        // intent is aimed at the app package expected for the named platform and carries the image
        // as a content URI, and the answer names the platform back.
        callBridge(web, "shareImage", """{"imageData":"${pngDataUrl()}","platforms":["Wechat"]}""")
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val shared = nextStarted()!!
        assertEquals("com.tencent.mm", shared.`package`)
        assertEquals("content", shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.scheme)
        assertTrue(answer(web).contains("""\"platform\":\"Wechat\""""))
    }

    @Test
    fun aBadImageOrAnEmptyLinkIsRefused() {
        signIn()
        val (_, web) = openPage("https://site-one.example/app")
        // Image data that is not an image and a share with an empty link each give a failure
        // toast, and nothing is started.
        callBridge(web, "saveImage", """{"imageData":"not an image"}""")
        assertTrue(toasted(app.getString(R.string.str_image_save_failed)))
        callBridge(web, "shareLink", """{"title":"My diary","link":""}""")
        assertTrue(toasted(app.getString(R.string.str_link_share_failed)))
        assertEquals(null, nextStarted())
    }

    @Test
    fun theFileChooserAnswersWithThePickedPhoto() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val (page, web) = openPage("https://site-one.example/app")
        var chosen: Array<Uri>? = null
        // The album holds the photo the picker lists.
        val album = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // An album row is inserted and its DATA path read back, so the picked media can carry the
        // same URI and real path the picker would report.
        val inAlbum = app.contentResolver.insert(album, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "me.png"); put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        })!!
        val path = app.contentResolver.query(inAlbum, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        // The picker ignores taps within 600 ms of the clock's last one: the clock runs as a phone's, past them.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis()))
        // Opening the chooser starts the picker for a result. That result, built with
        // PictureSelector.putIntentResult around one LocalMedia, is fed back to the page activity,
        // which must pass the album URI to the chooser's callback.
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { chosen = it }, null)
        val gallery = shadowOf(page).nextStartedActivityForResult
        val picked = LocalMedia.generateLocalMedia(inAlbum.toString(), "image/png").apply { realPath = path; width = 4; height = 4 }
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        ShadowLooper.idleMainLooper()
        assertEquals(inAlbum, chosen!!.single())
    }
}
