/*
 * Tests ChatActivity's calls: timed voice calls, a live voice call joined through RtcEngine, and
 * video calls. Each call is judged by the call view's visibility against the chat's linearLayout,
 * the request paths recorded under api, and the dialogs or toasts shown at the limits. host() runs
 * before every test, so clips have a known length and the microphone, camera and image permissions
 * are already granted. Call time moves only when the main looper is idled by whole spans, which is
 * what drives each countdown to its end.
 */
package icu.bestie.mage.chat

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import icu.bestie.mage.R
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.main.dialog.AddingAmountPackPopup
import icu.bestie.mage.main.dialog.ChatLimitsPopup
import icu.bestie.mage.main.dialog.VideoCallEndedDialog
import io.agora.rtc2.RtcEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStandIn
import java.util.concurrent.TimeUnit

class ChatCallsTest : ChatTest() {
    /**
     * Path prefix shared by the BackendStandIn calls checked below.
     */
    private val api = "/goapi/n2o/friendchat"

    @Before
    fun host() {
        // The host's MediaPlayer plays what it is told is a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // These grants keep permission screens from opening when a call starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
        )
    }

    /**
     * Reads a TextView inside a call view as a String, so it can be compared with getString
     * results.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun aVoiceCallSpeaksCountsDownAndEndsWithTheLimitsPopup() {
        // The call starts with 62 seconds. After 3.5 seconds less than a minute is left, so the
        // timer turns red, and idling 62 more seconds is sure to reach zero.
        val chat = openChat { voiceSeconds = 62 }
        val call = chat.binding.voiceChatView
        chat.findViewById<View>(R.id.make_a_call_layout).performClick()
        waitFor { call.visibility == View.VISIBLE && "POST $api/livechat/restful/heartbeat" in BackendStandIn.calls }
        // While a call shows, the chat's linearLayout is hidden; it must be visible again after
        // the call ends.
        assertEquals(View.GONE, chat.binding.linearLayout.visibility)
        // Three seconds of silence end the user's turn: the recording goes up and the reply plays with its subtitle.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        waitFor { text(call, R.id.tv_waiting_content) == chat.getString(R.string.str_tap_to_interrupt) }
        assertTrue("POST $api/livechat/restful/speak" in BackendStandIn.calls)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // The subtitle is checked half a second into the reply's playback.
        assertTrue(text(call, R.id.tv_subtitle).startsWith("Angel Sadoo"))
        // Interrupting stops the reply and listens again; the last minute shows in red.
        call.findViewById<View>(R.id.iv_stop_voice).performClick()
        waitFor { text(call, R.id.tv_waiting_content) == chat.getString(R.string.str_listening) }
        assertEquals(ContextCompat.getColor(chat, R.color.colorDelete), chat.binding.tvTime.currentTextColor)
        // The mic button switches listening to muted.
        call.findViewById<View>(R.id.imv_mic).performClick()
        waitFor { text(call, R.id.tv_waiting_content) == chat.getString(R.string.str_muted) }

        // At zero the call ends and the limits popup shows.
        ShadowLooper.idleMainLooper(62, TimeUnit.SECONDS)
        waitFor { call.visibility == View.GONE }
        assertTrue("POST $api/livechat/restful/stop" in BackendStandIn.calls)
        assertTrue(find<ChatLimitsPopup>(chat) != null)
        assertEquals(View.VISIBLE, chat.binding.linearLayout.visibility)
        // The ended call is stored as an audio_live message on the first chat.
        assertEquals("audio_live", me.chats[0].messages.last().chatType)
    }

    @Test
    fun aVoiceCallWithNoTimeLeftShowsTheRestriction() {
        // With no seconds left, the tap shows the restriction dialog instead of a call view, and
        // the chat stays visible.
        val chat = openChat { voiceSeconds = 0 }
        chat.findViewById<View>(R.id.make_a_call_layout).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.run { isShowing && chat.getString(R.string.str_voice_chat_restriction) in texts(window!!.decorView) } == true }
        assertEquals(View.VISIBLE, chat.binding.linearLayout.visibility)
    }

    @Test
    fun aLiveVoiceCallJoinsOverRtcAfterAnAmountPackOffer() {
        val chat = openChat()
        val beta = chat.findViewById<View>(R.id.make_a_call_beta_layout)
        // The next startAudioRoom answers with error 40215, and the screen must show
        // AddingAmountPackPopup for it. The second tap then gets a normal answer and joins the
        // call.
        BackendStandIn.failNext(40215, "startAudioRoom")
        beta.performClick()
        waitFor { find<AddingAmountPackPopup>(chat) != null }
        find<AddingAmountPackPopup>(chat)!!.dismiss()

        beta.performClick()
        val call = chat.binding.voiceChatView
        waitFor { call.visibility == View.VISIBLE && text(call, R.id.tv_waiting_content) == chat.getString(R.string.str_listening) }
        assertTrue(BackendStandIn.calls.any { it.endsWith("realtime/startAudioRoom") })
        chat.binding.tvPro.performClick()
        // During the live call, the Pro button starts PricingActivity; only the end of the class
        // name is checked.
        assertTrue(nextStarted()!!.component!!.className.endsWith("PricingActivity"))
        call.findViewById<View>(R.id.imv_hang_up).performClick()
        waitFor { call.visibility == View.GONE }
        assertEquals(View.VISIBLE, chat.binding.linearLayout.visibility)
    }

    @Test
    fun aVideoCallIsForMembersWarnsAtOneMinuteAndEnds() {
        // The call starts with 61 seconds. One second in, 60 remain and the last-minute warning
        // shows; 61 seconds more is sure to reach zero.
        val chat = openChat { videoSeconds = 61 }
        val video = chat.findViewById<View>(R.id.video_chat_layout)
        video.performClick()
        // A non-member's tap gets ChatLimitsPopup and no call.
        waitFor { find<ChatLimitsPopup>(chat) != null }
        find<ChatLimitsPopup>(chat)!!.dismiss()
        // The screens' own refreshes answer first, so none brings back the old account after this one.
        settle()
        me.member()
        TIUserManager.refreshUserInfo()
        // Membership is read from TIUserManager, so the next tap sees the refreshed account.
        waitFor { TIUserManager.isMember() }

        video.performClick()
        val call = chat.binding.videoChatView
        // The call view joins the room 100 ms after the answer.
        waitFor { chat.binding.linearLayout.visibility == View.GONE }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        waitFor { call.visibility == View.VISIBLE && text(call, R.id.tv_waiting_content) == chat.getString(R.string.str_listening) }
        // A member sees no Pro button during the call.
        assertEquals(View.GONE, chat.binding.tvPro.visibility)
        call.findViewById<View>(R.id.imv_switch_the_camera).performClick()
        // Tapping the timer opens AddingAmountPackPopup, which is closed so the warning dialog can
        // be read.
        chat.binding.tvTime.performClick()
        find<AddingAmountPackPopup>(chat)!!.dismiss()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(chat.getString(R.string.str_video_call_remaining_one_minute) in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        // At zero the call ends with the ended dialog.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        waitFor { find<VideoCallEndedDialog>(chat) != null }
        assertEquals(View.GONE, call.visibility)

        // The other side leaving ends a call too; with time left, a toast tells of maintenance and no ended dialog shows.
        find<VideoCallEndedDialog>(chat)!!.dismiss()
        video.performClick()
        waitFor { chat.binding.linearLayout.visibility == View.GONE }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        waitFor { call.visibility == View.VISIBLE && text(call, R.id.tv_waiting_content) == chat.getString(R.string.str_listening) }
        // The remote user leaving ends the call. Because time is left, a maintenance toast shows
        // and VideoCallEndedDialog does not.
        RtcEngine.remoteUserLeaves()
        waitFor { call.visibility == View.GONE }
        assertTrue(ShadowToast.showedToast(chat.getString(R.string.str_video_call_maintenance)))
        assertFalse(find<VideoCallEndedDialog>(chat) != null)
    }
}
