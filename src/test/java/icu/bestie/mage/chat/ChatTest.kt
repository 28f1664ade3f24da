/*
 * Base for the chat tests: openChat signs in, seeds the account, launches home and returns the
 * chat screen. The helpers then send text, find rows and advance the main looper.
 */
package icu.bestie.mage.chat

import android.view.View
import icu.bestie.mage.AppTest
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stub.backend.Account
import stub.backend.Chat
import stub.backend.Message
import java.util.concurrent.TimeUnit

/**
 * Chat tests: a signed-in user opens the chat from the home carousel's send button. The screen is a
 * tall phone's, so that the chat's rows are all laid out.
 */
@Config(qualifiers = "w360dp-h1600dp")
abstract class ChatTest : AppTest() {
    lateinit var me: Account
    val chat: Chat get() = me.chats[0]

    /** Signs in ([arrange] sets up the account and its chat first) and opens the chat. */
    fun openChat(arrange: Account.() -> Unit = {}): ChatActivity {
        permissionsOfThisProcess()
        // me must be set before arrange runs, because say() reaches the chat through me.
        signIn { me = this; arrange() }
        val screen = chatFrom(launchMain())
        waitFor { screen.list.isNotEmpty() }
        return screen
    }

    /** Adds a message of [sender] ("USER" or "AI") to the chat on the server. */
    fun say(sender: String, text: String, type: String = "normal") = Message(chat, sender, text, type).also { chat.messages += it }

    fun send(screen: ChatActivity, text: String) {
        screen.binding.editChat.setText(text)
        screen.binding.btnSend.performClick()
        later(300)
    }

    /** The chat row that shows [text]. */
    fun row(screen: ChatActivity, text: String): View = screen.binding.recycleView.let { rv -> (0 until rv.childCount).map(rv::getChildAt).first { shown(it, text) != null } }

    /**
     * Advances the paused main looper's clock by millis and runs every task that is due by then.
     */
    fun later(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
}
