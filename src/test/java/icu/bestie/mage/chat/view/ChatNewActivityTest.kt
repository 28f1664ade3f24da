package icu.bestie.mage.chat.view

import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import icu.bestie.mage.AppTest
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.chat.viewmodel.ChatViewModel
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import stub.backend.BackendStandIn
import stub.backend.Message

class ChatNewActivityTest : AppTest() {

    @Test
    fun theRouteOpensTheChatAndItsViewModelLoadsTheMessages() {
        val chat = signIn().chats[0].apply { messages += Message(this, "USER", "Hello there", "normal") }
        AppGlobal.put(GlobalKeys.SELECT_CHAT_UUID, chat.uuid)
        val bean = Gson().fromJson(BackendStandIn.json(chat.json()), ChatListBean::class.java)
        val route = ARouter.getInstance().build("/mage/chatNew").withParcelable("chatListBean", bean)
        ARouter.getInstance().navigation(RuntimeEnvironment.getApplication(), route, -1)
        val screen = startRequested() as ChatNewActivity

        assertEquals(chat.uuid, screen.chatListBean?.uuid)
        val model = ViewModelProvider(screen)[ChatViewModel::class.java]
        waitFor { model.chatListData.value != null }
        assertEquals(listOf("Hello there"), model.chatListData.value!!.map { it.content })
    }
}
