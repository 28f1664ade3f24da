package icu.bestie.mage.chat

import android.view.View
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.main.SelectModelFragment
import icu.bestie.mage.setting.permissionsOfThisProcess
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
        me = signIn()
        me.arrange()
        reloadUser()
        val main = launchMain()
        val carousel = { main.supportFragmentManager.fragments.filterIsInstance<SelectModelFragment>().firstOrNull() }
        waitFor { carousel()?.selectChatBean != null }
        carousel()!!.requireView().findViewById<View>(R.id.btn_send).performClick()
        val screen = startRequested() as ChatActivity
        waitFor { screen.list.isNotEmpty() }
        return screen
    }

    /** Has the app fetch the user again, after the test changed the account on the server. */
    fun reloadUser() {
        AppGlobal.remove(GlobalKeys.USER)
        TIUserManager.refreshUserInfo()
        waitFor { TIUserManager.getLoginUser() != null }
    }

    /** Adds a message of [sender] ("USER" or "AI") to the chat on the server. */
    fun say(sender: String, text: String, type: String = "normal") = Message(chat, sender, text, type).also { chat.messages += it }

    fun Account.member() { memberType = "Premium"; memberExpiresAt = java.time.OffsetDateTime.now().plusDays(30) }

    /** The chat row that shows [text]. */
    fun row(screen: ChatActivity, text: String): View = screen.binding.recycleView.let { rv -> (0 until rv.childCount).map(rv::getChildAt).first { shown(it, text) != null } }

    fun later(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
}
