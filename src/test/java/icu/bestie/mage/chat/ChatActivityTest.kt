/*
 * Tests ChatActivity against BackendStandIn: history paging, sending text, photos and voice,
 * per-message options, retry, greeting topics, romance mode and the advanced-model trial. Each
 * test builds the chat in openChat's block, then drives views, touches and the looper. It checks
 * both what the screen shows and chat.messages, the messages stored on the backend side, so every
 * send is confirmed where it lands. Balance fields on me, such as chatUsed and imageUsed, are
 * changed in the middle of a test so that the next send is refused, then reset where a later send
 * must pass.
 */
package icu.bestie.mage.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import icu.bestie.mage.common.permission.PermissionGroup
import java.io.File
import android.view.MotionEvent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import icu.bestie.mage.main.PricingActivity
import icu.bestie.mage.main.dialog.ReportChatPopup
import icu.bestie.mage.setting.SimpleFeedbackActivity
import android.view.inputmethod.EditorInfo
import icu.bestie.mage.R
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.common.permission.PermissionRequestActivity
import icu.bestie.mage.main.dialog.AdvancedAIEndedPopup
import icu.bestie.mage.main.dialog.ChatLimitsPopup
import icu.bestie.mage.main.dialog.PermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import stub.backend.ADVANCED_TRIAL
import stub.backend.BackendStandIn
import stub.backend.Message

class ChatActivityTest : ChatTest() {

    @Test
    fun opensOnTheLastPageLoadsOlderOnesAndShowsTheLimitedBannerWhenOverdrawn() {
        // Thirty messages are stored, and the screen opens with the newest 20. Loading more brings
        // in the other 10, which makes question 0 the first ChatMessageBean in the list.
        val screen = openChat { repeat(15) { say("USER", "question $it"); say("AI", "answer $it") }; isOverdraft = true }
        assertEquals(20, screen.list.count { it is ChatMessageBean })
        screen.binding.smartRefreshLayout.autoLoadMore()
        waitFor { screen.list.count { it is ChatMessageBean } == 30 }
        assertEquals("question 0", (screen.list.first { it is ChatMessageBean } as ChatMessageBean).content)

        // While overdrawn, the bottom action row is hidden. The limited-content banner is the way
        // to ChatLimitsPopup, and its upgrade button leads to PricingActivity.
        assertFalse(screen.binding.bottomActionContainer.isShown)
        screen.binding.limitedChatContentLayout.performClick()
        find<ChatLimitsPopup>(screen)!!.findViewById<View>(R.id.btn_upgrade_bestie_pro).performClick()
        assertTrue(startRequested() is PricingActivity)
    }

    @Test
    fun sendsTextAndAUsedUpBalanceTakesTheBubblesBackAndOpensTheLimitsPopup() {
        val screen = openChat { say("AI", "Hi!") }
        send(screen, "How are you?")
        waitFor { "${chat.companion.name} heard you say \"How are you?\"." in shownTexts(screen) }

        // Used equal to total leaves no texts, so the next send is refused.
        me.chatUsed = me.chatTotal
        screen.binding.editChat.setText("Still there?")
        screen.binding.editChat.onEditorAction(EditorInfo.IME_ACTION_SEND)
        later(300)
        waitFor { find<ChatLimitsPopup>(screen) != null }
        // The refused text is removed from the screen and never stored. chat.messages keeps three
        // entries: the greeting, "How are you?" and its reply.
        assertFalse("Still there?" in shownTexts(screen))
        assertEquals(3, chat.messages.size)
    }

    /**
     * Grants every permission of every PermissionGroup, so no permission screen stands between the
     * add button and the picker. It then answers the picker's start-for-result with one generated
     * PNG, as if the user had chosen it. It returns once the preview's cancel button shows.
     */
    private fun pickPhoto(screen: ChatActivity) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(*PermissionGroup.values().flatMap { it.permissions.toList() }.toTypedArray())
        screen.binding.addBtn.performClick()
        // A phone's clock has run since boot; the picker ignores a tap within 600 ms of its last one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis()))
        screen.findViewById<View>(R.id.send_image_bottom_layout).performClick()
        val picker = app.nextStartedActivityForResult
        // The picker hands back a small photo.
        val photo = File(screen.cacheDir, "photo.png")
        // A 40x30 bitmap is written as PNG into the cache directory, so the picked LocalMedia
        // points at a real file.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picked = LocalMedia.generateLocalMedia(screen, photo.path).apply { realPath = photo.path }
        // The answer reuses the picker's own request code, which is how the screen ties the result
        // to the request it made.
        shadowOf(screen).callOnActivityResult(picker.requestCode, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(picked)))
        waitFor { screen.binding.sendImageCancel.isShown }
    }

    @Test
    fun aPickedImageIsUploadedPreviewedAndSentWithTheNextText() {
        val screen = openChat { say("AI", "Hi!") }
        pickPhoto(screen)
        send(screen, "Look")
        // The photo is not sent on its own. It is attached to the next text, so the stored "Look"
        // message must carry a non-empty fileUrl.
        waitFor { chat.messages.any { it.content == "Look" && it.fileUrl.isNotEmpty() } }
    }

    @Test
    fun aRefusedImageDoesNotGoOutWithTheTextAfterIt() {
        val screen = openChat { say("AI", "Hi!") }
        pickPhoto(screen)
        // No image balance is left, so the send with the photo is refused. The balance is reset
        // before the next send, so that only the refused photo can keep the plain text from
        // carrying one.
        me.imageUsed = me.imageTotal
        send(screen, "Look")
        waitFor { find<ChatLimitsPopup>(screen) != null }
        me.imageUsed = 0
        screen.binding.editChat.setText("Plain")
        screen.binding.editChat.onEditorAction(EditorInfo.IME_ACTION_SEND)
        later(300)
        waitFor { chat.messages.any { it.content == "Plain" } }
        // The refused photo must not ride along with the next text, so the plain message's fileUrl
        // is empty.
        assertEquals("", chat.messages.single { it.content == "Plain" }.fileUrl)
    }

    @Test
    fun anEmptyTextIsNotSent() {
        val screen = openChat { say("AI", "Hi!") }
        // The send action runs on an empty edit box. After a second, no sendMessageV3 request may
        // appear among the recorded calls.
        screen.binding.editChat.onEditorAction(EditorInfo.IME_ACTION_SEND)
        later(1000)
        assertFalse(BackendStandIn.calls.any { "sendMessageV3" in it })
    }

    @Test
    fun onANewInstallHoldToTalkAsksForThePermissionsThenSendsTheRecording() {
        val screen = openChat { say("AI", "Hi!") }
        screen.binding.micBtn.performClick()
        val mic = screen.findViewById<View>(R.id.image_mic)
        val time = screen.findViewById<android.widget.TextView>(R.id.voice_time_new)
        // Every event uses time 0 and point (0,0); only the action differs.
        fun touch(action: Int) = mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        touch(MotionEvent.ACTION_DOWN)
        // The press is held 600 ms and then released. The permission dialog is expected to be the
        // latest dialog by then.
        later(600)
        // The finger leaves the mic to answer the dialog.
        touch(MotionEvent.ACTION_UP)
        (ShadowDialog.getLatestDialog() as PermissionDialog).findViewById<View>(R.id.bt_understood).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Earlier screens may also have been started, so started intents are taken in order until
        // the PermissionRequestActivity one.
        val asked = generateSequence { app.nextStartedActivity }.first { it.component?.className == PermissionRequestActivity::class.java.name }
        val ask = Robolectric.buildActivity(PermissionRequestActivity::class.java, asked).setup().get()
        val wanted = shadowOf(ask).lastRequestedPermission.requestedPermissions
        assertTrue(Manifest.permission.RECORD_AUDIO in wanted)

        app.grantPermissions(*wanted)
        // An IntArray of zeros means every entry is PERMISSION_GRANTED, which matches the grant
        // made just before.
        ask.onRequestPermissionsResult(1, wanted, IntArray(wanted.size))
        later(2000)
        // Nothing records until the mic is held again.
        assertEquals("01:00", time.text.toString())
        touch(MotionEvent.ACTION_DOWN)
        later(2000)
        // Two seconds of holding take the shown time from 01:00 to 00:58.
        assertEquals("00:58", time.text.toString())
        // The host decodes no media: its player is told the recording's length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        touch(MotionEvent.ACTION_UP)
        // Releasing sends the recording, which is stored as an audio_offline message.
        waitFor { chat.messages.any { it.chatType == "audio_offline" } }
    }

    @Test
    fun anAiMessageIsDeletedFromItsOptionsAndAMemberSeesItsThoughts() {
        // The user is made a member before the messages are set up, and the reply carries a
        // monolog. Opening it is confirmed by a click_internal_monolog report.
        val screen = openChat { member(); say("USER", "hi"); say("AI", "Hello!").monolog = "glad" }
        waitFor { "Hello!" in shownTexts(screen) }
        row(screen, "Hello!").findViewById<View>(R.id.internal_monolog_layout).performClick()
        waitFor { BackendStandIn.reports.any { it["action_type"] == "click_internal_monolog" } }

        // A long press opens the options. Deleting leaves only the user's "hi", one stored
        // message.
        row(screen, "Hello!").findViewById<View>(R.id.message_layout).performLongClick()
        tap(screen, screen.getString(R.string.str_delete))
        waitFor { chat.messages.size == 1 && "Hello!" !in shownTexts(screen) }
    }

    @Test
    fun anAiMessagesVoicePlaysAndStops() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        val screen = openChat { say("USER", "hi"); say("AI", "Hello!") }
        waitFor { "Hello!" in shownTexts(screen) }
        row(screen, "Hello!").findViewById<View>(R.id.image_play).performClick()
        // Playing first fetches the audio through pullChatMessageAudio, and the playing indicator
        // then shows. Tapping the indicator stops playback and brings the play button back.
        waitFor { "POST /goapi/n2o/friendchat/chat/pullChatMessageAudio" in BackendStandIn.calls && row(screen, "Hello!").findViewById<View>(R.id.avi_play_audio).isShown }

        row(screen, "Hello!").findViewById<View>(R.id.avi_play_audio).performClick()
        assertTrue(row(screen, "Hello!").findViewById<View>(R.id.image_play).isShown)
    }

    @Test
    fun anAiMessageIsLikedWithATag() {
        val screen = openChat { say("USER", "hi"); say("AI", "Hello!") }
        waitFor { "Hello!" in shownTexts(screen) }
        // A like needs a tag. After Like, picking Caring and submitting ReportChatPopup stores
        // vote "up" with tag-caring on message 1, the AI reply after "hi".
        row(screen, "Hello!").findViewById<View>(R.id.message_layout).performLongClick()
        tap(screen, screen.getString(R.string.str_like))
        waitFor { shown(screen.window.decorView, "Caring") != null }
        tap(screen, "Caring")
        find<ReportChatPopup>(screen)!!.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { chat.messages[1].vote == "up" && chat.messages[1].voteTag == "tag-caring" }
    }

    @Test
    fun anUnansweredMessageOffersTheFeedbackLinkAndARetry() {
        // The only message is the user's and has no reply, so the screen list gains a "retry"
        // item.
        val screen = openChat { say("USER", "Are you there?") }
        waitFor { "retry" in screen.list }
        later(200)
        val error = shown(screen.window.decorView, screen.getString(R.string.str_error_occurred)) as TextView
        (error.text as Spanned).getSpans(0, error.text.length, ClickableSpan::class.java).single().onClick(error)
        assertTrue(startRequested() is SimpleFeedbackActivity)

        // Retrying sends the unanswered message again, and the reply quoting it must appear.
        screen.findViewById<View>(R.id.retry_layout).performClick()
        waitFor { "${chat.companion.name} heard you say \"Are you there?\"." in shownTexts(screen) }
    }

    @Test
    fun aTopicOfTheGreetingIsSent() {
        // With no messages, the greeting offers topics, and tapping one stores it as a sent
        // message.
        val screen = openChat()
        waitFor { "Tell me a story." in shownTexts(screen) }
        tap(screen, "Tell me a story.")
        later(300)
        waitFor { chat.messages.any { it.content == "Tell me a story." } }
    }

    @Test
    fun romanceModeEnteredFromTheSettingsShowsItsHistoryClearsItAndLeaves() {
        // Membership and ageCheckOpen are needed for the romance entry in the settings. The
        // not_safe message is expected to show only inside romance mode.
        val screen = openChat {
            member(); ageCheckOpen = true
            say("AI", "Hi!"); say("AI", "Just us now", "not_safe")
        }
        val settings = settingsOf(screen)
        waitFor { settings.binding.enteringRomanceLayout.isShown }
        // Earlier answers must be in before the tap, so none of them lands after the mode change.
        settle()
        settings.binding.enteringRomanceLayout.performClick()
        // A friend is asked for a romantic relationship first.
        waitFor { shown(screen.window.decorView, "Lover") != null }
        tap(screen, "Lover")
        waitFor { chat.relationship == "lover" && "Just us now" in shownTexts(screen) }
        assertTrue(screen.binding.tvExitRomantic.isShown)

        // Clearing inside romance mode removes only the not_safe history, so one stored message,
        // "Hi!", is left.
        screen.binding.tvClearChatScreen.performClick()
        waitFor { chat.messages.size == 1 && "Just us now" !in shownTexts(screen) }
        // Leaving romance mode shows the normal history again and hides the exit button.
        screen.binding.tvExitRomantic.performClick()
        waitFor { "Hi!" in shownTexts(screen) }
        assertFalse(screen.binding.tvExitRomantic.isShown)
    }

    @Test
    fun theAdvancedTrialsEndSwitchesToTheReducedModel() {
        // With advancedTrialUsed at ADVANCED_TRIAL, no trial is left, so the first send brings up
        // AdvancedAIEndedPopup. Its switch button records agreeModelReduce = 1 on the account.
        val screen = openChat { say("AI", "Hi!"); advancedTrialUsed = ADVANCED_TRIAL }
        send(screen, "Hello")
        waitFor { find<AdvancedAIEndedPopup>(screen) != null }
        find<AdvancedAIEndedPopup>(screen)!!.findViewById<View>(R.id.btn_switch).performClick()
        waitFor { me.agreeModelReduce == 1 }
    }
}
