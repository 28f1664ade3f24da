package icu.bestie.mage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendStandIn

/**
 * Runs the app in its host, Robolectric, against the backend stand-in on loopback, which the
 * API_BASE_URL setting points the app at.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startBackend() {
        AppGlobal.put(GlobalKeys.API_BASE_URL, BackendStandIn.start())
    }

    @After
    fun stopBackend() {
        BackendStandIn.shutdown()
        // The store outlives the test's application: each test starts from a new install.
        GlobalKeys.values().forEach { AppGlobal.remove(it) }
    }

    /** Runs the main looper until [done] holds; the answers of the backend arrive on other threads. */
    fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Starts, as the system would, each activity the app asked to start; returns the last one. */
    fun startRequested(): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var last: Activity? = null
        while (true) {
            val intent = app.nextStartedActivity ?: return last
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            last = Robolectric.buildActivity(type, intent).setup().get()
        }
    }

    /** The texts the activity shows, top to bottom. */
    fun shownTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
