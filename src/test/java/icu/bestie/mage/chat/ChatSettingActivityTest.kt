package icu.bestie.mage.chat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import stub.backend.BackendStandIn

class ChatSettingActivityTest : ChatTest() {

    private fun settingsOf(screen: ChatActivity): ChatSettingActivity {
        screen.binding.rightImage.performClick()
        later(200)
        return (startRequested() as ChatSettingActivity).also { s -> waitFor { s.binding.tvLanguage.text.isNotEmpty() } }
    }

    @Test
    fun aNewReplyLanguageIsSavedAndClearingTheHistoryEmptiesTheChat() {
        val screen = openChat { chat.language = "ja"; say("USER", "hi"); say("AI", "Hello!") }
        val settings = settingsOf(screen)
        settings.binding.replyLanguageLayout.performClick()
        later(100)
        tap(settings, "English")
        waitFor { chat.language == "en_AS" }

        settings.binding.clearChatScreenLayout.performClick()
        waitFor { chat.messages.isEmpty() && screen.list.isEmpty() }
    }

    @Test
    fun tappingTheCurrentReplyLanguageSavesNothing() {
        val screen = openChat { say("AI", "Hello!") }
        val settings = settingsOf(screen)
        settings.binding.replyLanguageLayout.performClick()
        later(100)
        tap(settings, "English")
        later(500)
        assertFalse("POST /goapi/n2o/friendchat/chat/updateChat" in BackendStandIn.calls)
        assertEquals("en", chat.language)
    }
}
