/*
 * Opens the companion picker the way an outside app link does, through SchemeFilterActivity, and
 * checks which chat its start button opens. With two companions the chat started is the one on the
 * current page; with none the button starts nothing.
 */
package icu.bestie.mage.selectModel

import android.content.Intent
import android.net.Uri
import icu.bestie.mage.AppTest
import icu.bestie.mage.chat.ChatActivity
import icu.bestie.mage.main.SchemeFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import stub.backend.BackendStandIn
import stub.backend.COMPANIONS
import stub.backend.Chat

class SelectModelActivityTest : AppTest() {

    private fun openLink(): SelectModelActivity {
        // The BROWSABLE category makes this the same intent a browser sends when a link is tapped.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mage://app/selectModel")).addCategory(Intent.CATEGORY_BROWSABLE)
        Robolectric.buildActivity(SchemeFilterActivity::class.java, link).setup()
        return startRequested() as SelectModelActivity
    }

    @Test
    fun theLinkShowsMyCompanionsAndStartsAChatWithTheOneShown() {
        val ada = signIn("ada@example.com")
        // A second chat is added, so the pager lists two companions.
        ada.chats += Chat(90, ada, COMPANIONS[7])
        val select = openLink()
        waitFor { select.binding.viewPage.adapter!!.itemCount == 2 }

        select.binding.viewPage.currentItem = 1
        select.binding.btnStartChat.performClick()
        val chat = nextStarted()!!
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(COMPANIONS[7].uuid, chat.getStringExtra("modelUuid"))
        // The chat is started with the shown companion's uuid and its model path.
        assertEquals("dylan/dylan.model3.json", chat.getStringExtra("path"))
    }

    @Test
    fun withNoCompanionsStartChatDoesNothing() {
        signIn("ada@example.com").chats.clear()
        val select = openLink()
        // Waiting for the chat list request ensures the tap comes after the empty list has been
        // handled.
        waitFor { "GET /goapi/n2o/friendchat/app/chat/chatList" in BackendStandIn.calls }
        select.binding.btnStartChat.performClick()
        assertNull(nextStarted())
    }
}
