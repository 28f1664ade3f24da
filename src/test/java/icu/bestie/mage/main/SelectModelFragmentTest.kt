/*
 * Tests home's companion carousel (pager page 0), the intimacy pick screen, and the chat list and
 * add-chat popups. carousel() gives the account chats with COMPANIONS[5] and COMPANIONS[6] and
 * saves COMPANIONS[6] as the last chat model. It then launches home and waits for that companion's
 * name, keeping main for the tests that use the drawer and popups. The tests follow each pick into
 * the saved globals, into the chat activity's intent extras and into the account's chats in
 * BackendStandIn.
 */
package icu.bestie.mage.main

import android.opengl.GLSurfaceView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.androidveil.VeilRecyclerFrameView
import icu.bestie.mage.AppTest
import icu.bestie.mage.MainActivity
import icu.bestie.mage.R
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.chat.ChatActivity
import icu.bestie.mage.main.DiaryUi.openDrawerRow
import icu.bestie.mage.live2d.newLive2d.Delegate
import icu.bestie.mage.main.dialog.AddChatPopup
import icu.bestie.mage.main.dialog.ChatListPopup
import icu.bestie.mage.selectModel.ModelFragment
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendStandIn
import stub.backend.COMPANIONS
import stub.backend.Chat
import stub.backend.Message
import java.util.concurrent.TimeUnit

/** The companion carousel of home (page 0), the pick by intimacy, and the chat list and add-chat sheets. */
class SelectModelFragmentTest : AppTest() {

    /**
     * Set by carousel(); only tests that call it first may use it.
     */
    private lateinit var main: MainActivity

    /** Ada's home with chats with Angel Sadoo, Felix and Zayn; Zayn was the last she talked to. */
    private fun carousel(): SelectModelFragment {
        val ada = signIn("ada@example.com")
        ada.chats += Chat(90, ada, COMPANIONS[5])
        ada.chats += Chat(91, ada, COMPANIONS[6])
        // Saved before launch, so home opens on this companion, shown as ZAYN.
        AppGlobal.put(GlobalKeys.LAST_CHAT_MODEL_UUID, COMPANIONS[6].uuid)
        main = launchMain()
        val carousel = main.supportFragmentManager.fragments.filterIsInstance<SelectModelFragment>().single()
        waitFor { carousel.binding.tvName.text == "ZAYN" }
        // The topic configs' answer puts the selection back on the front companion.
        settle()
        return carousel
    }

    @Test
    fun theCarouselShowsMyCompanionsPagesAndStartsAChat() {
        val c = carousel()
        // One Live2D page per companion, its model loaded from the assets.
        waitFor { c.childFragmentManager.fragments.filterIsInstance<ModelFragment>().size == 3 }
        // Each page's first child is a GLSurfaceView; the fragment's delegate is private, so it is
        // read by reflection to check that its view is ready.
        c.childFragmentManager.fragments.filterIsInstance<ModelFragment>().forEach {
            assertTrue(it.binding.liveLayout.getChildAt(0) is GLSurfaceView)
            val delegate = ModelFragment::class.java.getDeclaredField("delegate").apply { isAccessible = true }.get(it) as Delegate
            assertTrue(delegate.view.isReady())
        }
        // Left at the first page stays; right goes on, and home's background follows.
        c.binding.btnLeft.performClick()
        assertEquals("ZAYN", c.binding.tvName.text)
        // Right moves to COMPANIONS[0] and saves its uuid as the last chat model, so home's
        // background follows it.
        c.binding.btnRight.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("ANGEL SADOO", c.binding.tvName.text)
        assertEquals(COMPANIONS[0].uuid, AppGlobal.get<String>(GlobalKeys.LAST_CHAT_MODEL_UUID))
        // The send below still expects COMPANIONS[0], so of these two rights the second stays on
        // the last page, and the left comes back to the middle one.
        c.binding.btnRight.performClick()
        c.binding.btnRight.performClick()
        c.binding.btnLeft.performClick()
        ShadowLooper.idleMainLooper()

        // The chat intent carries the model uuid, its model path in the assets, and a ChatListBean
        // for the same companion.
        c.binding.btnSend.performClick()
        val chat = nextStarted()!!
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(COMPANIONS[0].uuid, chat.getStringExtra("modelUuid"))
        assertEquals("Sadoo/sadoo_angel.model3.json", chat.getStringExtra("path"))
        assertEquals(COMPANIONS[0].uuid, chat.getParcelableExtra<ChatListBean>("chatListBean")!!.bot_model_uuid)
    }

    @Test
    fun pickingACompanionByIntimacyTurnsTheCarouselToIt() {
        val c = carousel()
        // The companion she has talked to most heads the list.
        BackendStandIn.user("ada@example.com")!!.chats[1].run { messages += Message(this, "USER", "Hi Felix", "normal") }
        main.binding.btnSwitch.performClick()
        val pick = startRequested() as HomeSelectModelActivity
        // The pick list holds every companion; idling lays the rows out so that shown can find
        // Felix.
        waitFor { pick.binding.recycleView.adapter!!.itemCount == COMPANIONS.size }
        ShadowLooper.idleMainLooper()
        (shown(pick.binding.recycleView, "Felix")!!.parent as View).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(pick.isFinishing)
        assertEquals("FELIX", c.binding.tvName.text)
    }

    @Test
    fun aChatPickedFromTheListBecomesTheTitleAndAddChatAddsOne() {
        carousel()
        // The title shows over the other pages, e.g. the diary; home picked the first chat.
        waitFor { AppGlobal.get<String>(GlobalKeys.SELECT_CHAT_UUID) != null }
        // Drawer row 2 turns to the diary page, where the title is tapped to open the chat list.
        openDrawerRow(main, 2)
        ShadowLooper.idleMainLooper()
        main.binding.tvTitle.performClick()
        ShadowLooper.idleMainLooper()
        val list = find<ChatListPopup>(main)!!
        waitFor { list.adapter.dataSource.size == 3 }
        // Three chats are listed, and only the one with COMPANIONS[0], home's pick, is marked.
        assertEquals(listOf(COMPANIONS[0].uuid), list.adapter.dataSource.filter { it.isSelect }.map { it.bot_model_uuid })
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Felix is the second row, below the fold: the list scrolls to it.
        list.findViewById<VeilRecyclerFrameView>(R.id.recycle_view).getRecyclerView().scrollToPosition(1)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        (shown(list, "Felix")!!.parent as View).performClick()
        ShadowLooper.idleMainLooper()
        // Picking Felix saves that chat's uuid as SELECT_CHAT_UUID, shows its name as the title,
        // and closes the list.
        val felix = list.adapter.dataSource.single { it.bot_model_uuid == COMPANIONS[5].uuid }
        assertEquals(felix.uuid, AppGlobal.get<String>(GlobalKeys.SELECT_CHAT_UUID))
        assertEquals("Felix", main.binding.tvTitle.text)
        assertNull(find<ChatListPopup>(main))

        // Opened again, Felix is marked; the add button opens the companions and a type chip picks one.
        main.binding.tvTitle.performClick()
        ShadowLooper.idleMainLooper()
        val again = find<ChatListPopup>(main)!!
        waitFor { again.adapter.dataSource.size == 3 }
        // The mark now follows the chat's uuid rather than the companion's.
        assertEquals(listOf(felix.uuid), again.adapter.dataSource.filter { it.isSelect }.map { it.uuid })
        again.findViewById<View>(R.id.layout_add).performClick()
        ShadowLooper.idleMainLooper()
        val add = find<AddChatPopup>(main)!!
        val chips = add.findViewById<RecyclerView>(R.id.recycle_view_type)
        waitFor { chips.adapter!!.itemCount == COMPANIONS.size }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Chip 1 picks COMPANIONS[1]; start then adds a chat with it as the account's last chat
        // and closes both popups.
        chips.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        add.findViewById<View>(R.id.btn_start).performClick()
        waitFor { find<AddChatPopup>(main) == null }
        assertEquals(COMPANIONS[1].uuid, BackendStandIn.user("ada@example.com")!!.chats.last().companion.uuid)
        assertNull(find<ChatListPopup>(main))
    }
}
