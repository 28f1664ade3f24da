package icu.bestie.mage.chat

import android.view.View
import icu.bestie.mage.R
import icu.bestie.mage.main.dialog.ChangeModelMorePopup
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

    @Test
    fun aPickedAiModelIsSaved() {
        val screen = openChat { say("AI", "Hello!") }
        val settings = settingsOf(screen)
        settings.binding.linearLayoutAiModel.performClick()
        waitFor { shown(settings.window.decorView, "Ultra free_8k") != null }
        tap(settings, "Ultra free_8k")
        find<ChangeModelMorePopup>(settings)!!.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor { me.aiModelId == 3 }
    }

    @Test
    fun disablingRomanticModeLeavesTheEmojiRepliesAsTheyAre() {
        val screen = openChat { birthday = "1990-01-01"; chat.replyEmoji = "on"; say("AI", "Hello!") }
        val settings = settingsOf(screen)
        settings.binding.disableRomanticModeLayout.performClick()
        waitFor { me.caseNsfw == "closed" }
        settings.binding.replyWithEmojiLayout.performClick()
        waitFor { chat.replyEmoji == "off" }
    }
}
