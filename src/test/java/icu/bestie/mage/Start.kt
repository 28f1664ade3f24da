/*
 * Launches MainActivity once and waits for BackendStandIn to see the system-config request. It
 * then prints the class name of the screen on top, which is the started screen if one was asked
 * for and MainActivity otherwise, followed by each text that screen shows.
 */
package icu.bestie.mage

import org.junit.Test
import org.robolectric.Robolectric

/**
 * The app's start in its host, run by the README's start command (`mvn -q test -Dtest=Start`):
 * Robolectric launches the launcher activity with the backend stand-in on loopback, and this
 * prints what the screen shows.
 */
class Start : AppTest() {

    @Test
    fun launch() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { "GET /goapi/n2o/friendchat/config/getSystemConfig" in stub.backend.BackendStandIn.calls }
        val top = startRequested() ?: main
        println("Screen: ${top.javaClass.simpleName}")
        shownTexts(top).forEach { println("  $it") }
    }
}
