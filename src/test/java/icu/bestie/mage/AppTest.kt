/*
 * Base class for the app tests. Before each test a fresh backend is started and its URL stored
 * under API_BASE_URL; after it, pending requests finish, the activities are destroyed, the backend
 * stops and every stored global is removed. The helpers drive the app the way a user would: they
 * run the main looper until a condition holds, start the activities the app asked for, sign a user
 * in, open home's carousel, the chat and its settings, and find, read and tap views by type or by
 * text.
 */
package icu.bestie.mage

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import icu.bestie.mage.common.permission.PermissionManager
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.chat.ChatActivity
import icu.bestie.mage.chat.ChatSettingActivity
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.main.SelectModelFragment
import icu.bestie.mage.utils.TIActivityManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.backend.Account
import stub.backend.BackendStandIn
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit

/**
 * Runs the app in its host, Robolectric, against the backend stand-in on loopback, which the
 * API_BASE_URL setting points the app at.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startBackend() {
        // The value start returns is what the app's requests use as their base URL.
        AppGlobal.put(GlobalKeys.API_BASE_URL, BackendStandIn.start())
    }

    /**
     * The activity loop ends because each destroy runs the lifecycle callbacks, which drop that
     * activity from TIActivityManager, so currentActivity moves down the list until it is null.
     */
    @After
    fun stopBackend() {
        // Each request still on its way answers in this test, not the next.
        settle()
        // Robolectric leaves a test's activities alive: they close, as the process's end would close them.
        while (true) ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(TIActivityManager.currentActivity ?: break)
        // Shut down only after settle, when no request is on its way.
        BackendStandIn.shutdown()
        // The store outlives the test's application: each test starts from a new install.
        GlobalKeys.values().forEach { AppGlobal.remove(it) }
    }

    /** Runs the main looper until [done] holds; the answers of the backend arrive on other threads. */
    fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        // With the default 10 000 ms, a condition still false after ten seconds fails the test
        // with "timed out".
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            // Pending main-thread work runs before each check, because answers are posted there;
            // between checks the thread sleeps 10 ms.
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Waits until no request is on its way (OkHttp names its thread after the URL) and their answers have run. */
    fun settle() {
        // Polls until no thread's name begins with "OkHttp http", then runs what those requests
        // posted to the main looper.
        waitFor { Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp http") } }
        ShadowLooper.idleMainLooper()
    }

    /** Starts, in the order the app asked, each activity it asked to start; returns the last one. */
    fun startRequested(): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val pending = ArrayDeque<Intent>()
        // Robolectric hands the newest request first.
        fun collect() = pending.addAll(generateSequence { app.nextStartedActivity }.toList().reversed())
        var last: Activity? = null
        collect()
        while (pending.isNotEmpty()) {
            val intent = pending.removeFirst()
            // An implicit intent is resolved through the package manager to find its activity
            // class.
            val component = intent.component ?: intent.resolveActivity(RuntimeEnvironment.getApplication().packageManager)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            // Each activity is taken through create, start and resume, which may ask for more
            // starts; collect then queues those behind the ones already waiting.
            last = Robolectric.buildActivity(type, intent).setup().get()
            collect()
        }
        return last
    }

    /** Whether a toast showed [text] (blankj's toasts show it in a view of their own). */
    fun toasted(text: String) = ShadowToast.showedToast(text) || ShadowToast.showedCustomToast(text, android.R.id.message)

    /** Each test runs a new application, as a new process would: PermissionManager, made once, is given this one's. */
    fun permissionsOfThisProcess() = PermissionManager::class.java.getDeclaredField("mAppContext")
        .apply { isAccessible = true }.set(PermissionManager.instance, RuntimeEnvironment.getApplication())

    /** Opens [route] as the app does, and returns the screen. */
    fun open(route: String): Activity {
        ARouter.getInstance().build(route).navigation()
        return startRequested()!!
    }

    /** A returning user: the backend knows the account ([arrange] shapes it first), and the app holds its token and profile. */
    fun signIn(email: String = "user@example.com", arrange: Account.() -> Unit = {}): Account {
        val account = BackendStandIn.addUser(email).apply(arrange)
        // The token is the key whose account is this one; first throws if the backend issued none.
        AppGlobal.put(GlobalKeys.ACCESS_TOKEN, BackendStandIn.tokens.entries.first { it.value == account }.key)
        TIUserManager.refreshUserInfo()
        // The profile arrives asynchronously, so this waits until the logged-in user appears.
        waitFor { TIUserManager.getLoginUser() != null }
        return account
    }

    /**
     * Makes the account a Premium member whose membership ends thirty days from now.
     */
    fun Account.member() { memberType = "Premium"; memberExpiresAt = OffsetDateTime.now().plusDays(30) }

    /** The next activity the app asked to start, not started. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Launches the launcher activity as the phone would. */
    fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Taps home's carousel's chat button once it shows a chat and the call settings have come; returns the chat. */
    fun chatFrom(main: MainActivity): ChatActivity {
        // Looked up again on each call, because the fragment may be added only after the first
        // check.
        val carousel = { main.supportFragmentManager.fragments.filterIsInstance<SelectModelFragment>().firstOrNull() }
        waitFor { carousel()?.selectChatBean != null && AppGlobal.get<String>(GlobalKeys.OPEN_LIVE_VIDEO_CHAT) != null }
        carousel()!!.requireView().findViewById<View>(R.id.btn_send).performClick()
        // The cast fails the test if the tap started anything other than the chat.
        return startRequested() as ChatActivity
    }

    /** The chat's settings, opened from its title bar, once loaded. */
    fun settingsOf(chat: ChatActivity): ChatSettingActivity {
        chat.binding.rightImage.performClick()
        // Advances the looper clock by 200 ms, so work the tap posted with a delay has run before
        // the start request is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        return (startRequested() as ChatSettingActivity).also { s -> waitFor { !s.binding.loadingLayout.isShown } }
    }

    /** The first view of type [T] the activity shows (popups are laid over its content). */
    inline fun <reified T : View> find(activity: Activity): T? = find(activity.window.decorView, T::class.java)

    fun <T : View> find(view: View, type: Class<T>): T? {
        // Depth-first, parent before children; isShown needs the view and all its ancestors to be
        // visible and attached.
        if (type.isInstance(view) && view.isShown) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Taps the view under [root] that shows [text] (a popup's item, a button...): the touch goes to it or its nearest clickable parent. */
    fun tap(root: View, text: String) {
        ShadowLooper.idleMainLooper()
        // Fails the test when no shown view carries exactly that text; otherwise the click goes to
        // the first clickable view walking up from it, or to the text view itself when none is
        // clickable.
        val shown = shown(root, text) ?: error("no \"$text\" shown")
        (generateSequence(shown) { it.parent as? View }.firstOrNull { it.isClickable } ?: shown).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Taps [text] in the dialog the activity shows, or else in the activity. */
    fun tap(activity: Activity, text: String) = tap(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        ?.takeIf { shown(it, text) != null } ?: activity.window.decorView, text)

    /** The first shown view under [view] whose text is [text]. */
    fun shown(view: View, text: String): View? {
        if (view.isShown && view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A finger's tap at the centre of [v], once the scrolling views around it have brought it into sight. */
    fun tapAtCentre(v: View) {
        // With immediate true, enclosing scroll views jump to the view at once, without animation.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down then up at the view's centre in window coordinates, dispatched from the root so
            // normal touch routing picks the receiver.
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        ShadowLooper.idleMainLooper()
    }

    /** The texts the activity shows, top to bottom. */
    fun shownTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts [view] shows, top to bottom. */
    fun texts(view: View): List<String> = when {
        // A view that is not VISIBLE adds nothing, with its whole subtree; blank texts are
        // dropped, so an empty label gives an empty list.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
