package icu.bestie.mage.chat

import android.Manifest
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import icu.bestie.mage.AppTest
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.main.dialog.ChatLimitsPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import stub.backend.Account
import stub.backend.BackendStandIn
import java.util.concurrent.TimeUnit

class VoiceChatActivityTest : AppTest() {
    /** The user's voice: loud while true, else silence. */
    @Volatile private var speaking = false

    @Before
    fun host() {
        // Every media file reports a 1000 ms duration, which sets how long the reply plays in the
        // first test.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Writes only the high byte of each little-endian 16-bit sample. ±0x40 gives about
                // ±16384, a square wave that flips every two samples: i%8 of 0 and 2 is high, 4
                // and 6 is low.
                for (i in offset until offset + size step 2) data[i + 1] = if (speaking) (if (i % 8 < 4) 0x40 else -0x40) else 0
                return size
            }
        })
    }

    /** Silence again. */
    @After
    fun quiet() = ShadowAudioRecord.clearSource()

    /** Opens the route with the chat, then says something and falls silent for two seconds. */
    private fun callAndSpeak(me: Account): VoiceChatActivity {
        val chat = Gson().fromJson(BackendStandIn.json(me.chats[0].json()), ChatListBean::class.java)
        val route = ARouter.getInstance().build("/mage/voiceChat").withParcelable("chatListBean", chat)
        ARouter.getInstance().navigation(RuntimeEnvironment.getApplication(), route, -1)
        val call = startRequested() as VoiceChatActivity
        waitFor { call.binding.tvWaitingContent.text == "连接中......" && "GET /ws/${chat.bot_model_uuid}" in BackendStandIn.calls }
        speaking = true
        waitFor { call.binding.tvWaitingContent.text == "正在倾听中......" }
        speaking = false
        // speaking is read off the main thread (hence @Volatile), so real time is given for silent
        // buffers to be read.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return call
    }

    @Test
    fun aCallSendsTheUtterancePlaysTheReplyWithItsSubtitleAndHangsUp() {
        val me = signIn()
        val call = callAndSpeak(me)
        waitFor { call.binding.tvWaitingContent.text == "点击打断" }
        // With the 1000 ms playback, the subtitle still shows at 900 ms; 200 ms more ends it and
        // listening resumes.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS)
        assertTrue(call.binding.tvSubtitle.text.startsWith("Angel Sadoo heard"))
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        waitFor { call.binding.tvWaitingContent.text == "正在倾听中......" }
        assertTrue(me.voiceSeconds < 300)

        call.binding.imvHangUp.performClick()
        assertTrue(call.isFinishing)
        waitFor { me.chats[0].messages.lastOrNull()?.chatType == "audio_live" }
    }

    @Test
    fun leavingACallByBackEndsIt() {
        val me = signIn()
        val call = callAndSpeak(me)
        call.onBackPressedDispatcher.onBackPressed()
        // The destroy is driven by hand after the back press; the call's record is awaited after
        // it.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(call)
        waitFor { me.chats[0].messages.lastOrNull()?.chatType == "audio_live" }
    }

    @Test
    fun aCallWithNoTimeLeftShowsTheLimitsAndHangsUpWhenTheyClose() {
        val me = signIn().apply { voiceSeconds = 0 }
        val call = callAndSpeak(me)
        waitFor { find<ChatLimitsPopup>(call) != null }
        // The call stays open while the limits show and ends only once they are dismissed; the
        // voice seconds stay at zero.
        assertFalse(call.isFinishing)
        find<ChatLimitsPopup>(call)!!.dismiss()
        waitFor { call.isFinishing }
        waitFor { me.chats[0].messages.lastOrNull()?.chatType == "audio_live" }
        assertEquals(0, me.voiceSeconds)
    }
}
