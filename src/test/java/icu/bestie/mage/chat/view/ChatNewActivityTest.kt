/*
 * Opens ChatNewActivity through its ARouter route, with the chat parcelled as the app receives it
 * from JSON. It checks that the screen got the same chat and shows its input with the chat hint.
 */
package icu.bestie.mage.chat.view

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.bean.ChatListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import stub.backend.BackendStandIn

class ChatNewActivityTest : AppTest() {

    @Test
    fun theRouteOpensTheChatScreen() {
        val chat = signIn().chats[0]
        val bean = Gson().fromJson(BackendStandIn.json(chat.json()), ChatListBean::class.java)
        val route = ARouter.getInstance().build("/mage/chatNew").withParcelable("chatListBean", bean)
        ARouter.getInstance().navigation(RuntimeEnvironment.getApplication(), route, -1)
        val screen = startRequested() as ChatNewActivity

        assertEquals(chat.uuid, screen.chatListBean?.uuid)
        assertTrue(screen.binding.editChat.isShown)
        assertEquals(screen.getString(R.string.str_chat), screen.binding.editChat.hint)
    }
}
