package icu.bestie.mage.chat

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lxj.xpopup.core.BasePopupView
import icu.bestie.mage.R
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.main.dialog.ChangeRelationPopup
import icu.bestie.mage.main.dialog.ChatLimitsPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import stub.backend.BackendStandIn

/** The chat's states that the backend keeps: the wait queue, the companion's pictures, romantic replies and the age check. */
class ChatStatesTest : ChatTest() {

    @Test
    fun whileOthersAreAheadTheReplyWaitsAndTheBannerShowsThePlaceUntilItIsServed() {
        // Two other users are queued ahead, so the message sent next waits behind both of them.
        BackendStandIn.queue += listOf(BackendStandIn.addUser("ada@example.com"), BackendStandIn.addUser("bob@example.com"))
        val screen = openChat { say("AI", "Hi!") }
        send(screen, "Are you there?")
        // The first poll serves Ada: Bob and then the user are left.
        waitFor { screen.binding.waitingContentLayout.isShown }
        assertEquals("Waiting for the reply: 2", screen.binding.tvWaitingContent.text.toString())
        // While the reply waits, the bottom action row is hidden; it shows again once the reply
        // arrives.
        assertFalse(screen.binding.bottomActionContainer.isShown)
        val waiting = "Many people are chatting right now. About 1 min to wait."
        row(screen, waiting).performClick()
        assertTrue(find<ChatLimitsPopup>(screen) != null)

        // Each 5000 ms of looper time lets one more poll through: the count goes from 2 to 1, then
        // the user's turn comes and the echoed reply appears.
        later(5000)
        waitFor { screen.binding.tvWaitingContent.text.toString() == "Waiting for the reply: 1" }
        later(5000)
        waitFor { "${chat.companion.name} heard you say \"Are you there?\"." in shownTexts(screen) }
        assertFalse(screen.binding.waitingContentLayout.isShown)
        assertTrue(screen.binding.bottomActionContainer.isShown)
        assertTrue(BackendStandIn.queue.isEmpty())
    }

    @Test
    fun askedForAPictureTheCompanionSendsOneThatOpensFullScreen() {
        val screen = openChat { member(); say("AI", "Hi!") }
        send(screen, "Send me a selfie")
        waitFor { screen.list.any { it is ChatMessageBean && it.isImageLoaded } }
        // The list index doubles as the adapter position, so the row's view holder can be fetched
        // by it below.
        val at = screen.list.indexOfFirst { it is ChatMessageBean && it.content_url.isNotEmpty() }
        assertTrue((screen.list[at] as ChatMessageBean).content_url.startsWith(BackendStandIn.baseUrl + "/files/"))
        screen.binding.recycleView.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.image_send).performClick()
        assertEquals("ImageViewerPopup", find<BasePopupView>(screen)?.javaClass?.simpleName)
    }

    @Test
    fun aRomanticTextGetsABlurredReplyWhoseTapLeadsIntoRomanceMode() {
        val screen = openChat { member(); ageCheckOpen = true; say("AI", "Hi!") }
        send(screen, "I love you")
        val special = "${chat.companion.name} ${screen.getString(R.string.str_special_message)}"
        waitFor { special in shownTexts(screen) }
        // The romantic reply takes the place of the usual echo.
        assertFalse("${chat.companion.name} heard you say \"I love you\"." in shownTexts(screen))
        row(screen, special).findViewById<View>(R.id.message_blur_view).performClick()
        waitFor { find<ChangeRelationPopup>(screen) != null }
        tap(screen, "Lover")
        waitFor { screen.binding.tvExitRomantic.isShown }
    }

    @Test
    fun aNewAccountIsSentToThePrivacySettingsPageAndEntersRomanceOnceItOpenedTheAgeCheck() {
        val screen = openChat { member(); say("AI", "Hi!"); say("AI", "Just us now", "not_safe") }
        val settings = settingsOf(screen)
        waitFor { settings.binding.enteringRomanceLayout.isShown }
        settle()
        settings.binding.enteringRomanceLayout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        later(0)
        val page = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW to "https://www.chatapp.example?setting=bestie_Security_privacy", page.action to page.dataString)

        // The user opens the age check on that page and comes back.
        me.ageCheckOpen = true
        // A pause and a resume make the settings screen look at the account again, now with the
        // age check open.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(settings)
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(settings)
        settle()
        settings.binding.enteringRomanceLayout.performClick()
        assertTrue(settings.isFinishing)
        waitFor { find<ChangeRelationPopup>(screen) != null }
    }
}
