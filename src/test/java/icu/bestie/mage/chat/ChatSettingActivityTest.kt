/*
 * Tests ChatSettingActivity, opened the way home opens a chat. The first chat from getChatList
 * goes by ARouter to /mage/chat, and the settings screen is reached from that ChatActivity. Each
 * setting is driven through its row and popup, then checked in up to three places. These are the
 * shown text or switch, the value on the BackendStandIn account, and the calls list when nothing
 * should be saved. Account changes made in the middle of a test go through refreshUser(), so both
 * screens see the new membership before the next tap.
 */
package icu.bestie.mage.chat

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.PricingActivity
import icu.bestie.mage.main.dialog.AddingAmountPackPopup
import icu.bestie.mage.main.dialog.ChangeLanguagePopup
import icu.bestie.mage.main.dialog.ChangeModelMorePopup
import icu.bestie.mage.main.dialog.ChangeRelationPopup
import icu.bestie.mage.main.dialog.ChatLimitsPopup
import icu.bestie.mage.main.dialog.TimbreSelectDialog
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LanguageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stub.backend.BackendStandIn
import stub.backend.COMPANIONS
import stub.backend.Message

class ChatSettingActivityTest : AppTest() {

    /**
     * Set by openSettings(). It is the ChatActivity under the settings, used to check what the
     * chat screen holds after a setting changes.
     */
    private lateinit var chat: ChatActivity
    /**
     * The request a chat setting change makes; tests check it is absent when nothing should be
     * saved.
     */
    private val updateChat = "POST /goapi/n2o/friendchat/chat/updateChat"

    /**
     * Returns only once TIUserManager holds a different user object than before, compared by
     * identity, so the refreshed account is in place.
     */
    private fun refreshUser() {
        // An earlier refresh still on its way would answer with the account as it was.
        settle()
        val old = TIUserManager.getLoginUser()
        TIUserManager.refreshUserInfo()
        waitFor { TIUserManager.getLoginUser() !== old }
    }

    /** Opens the chat with the user's first companion as home does, then its settings from the title bar. */
    private fun openSettings(): ChatSettingActivity {
        // The chat list is fetched through the app's own apiService, and bean is set in its
        // callback.
        var bean: ChatListBean? = null
        apiService.getChatList().enqueueWithCallback { bean = it.data.list[0] }
        waitFor { bean != null }
        // Same route, parcel and extras that home uses for a chat: chatListBean, path and
        // modelUuid.
        ARouter.getInstance().build("/mage/chat").withParcelable("chatListBean", bean)
            .withString("path", bean!!.pathModel).withString("modelUuid", bean!!.bot_model_uuid).navigation()
        chat = startRequested() as ChatActivity
        val setting = settingsOf(chat)
        // The refresh runs after both screens are open, so their own start-up refreshes have
        // already answered.
        refreshUser()
        return setting
    }

    @Test
    fun replyLanguageIsSavedAndShownTheCurrentOneSendsNothing() {
        val a = signIn()
        val s = openSettings()
        s.binding.replyLanguageLayout.performClick()
        // Tapping English, the current language, must send no updateChat; only a real change is
        // saved.
        tap(find<ChangeLanguagePopup>(s)!!, "English")
        assertFalse(updateChat in BackendStandIn.calls)
        tap(find<ChangeLanguagePopup>(s)!!, "日本語")
        waitFor { s.binding.tvLanguage.text == "日本語" }
        assertEquals(LanguageType.JAPANESE.type, a.chats[0].language)
        assertTrue(ShadowToast.showedToast(s.getString(R.string.str_modify_success)))
    }

    @Test
    fun aVipRelationshipSendsANonMemberToPricingAndIsSavedForAMember() {
        val a = signIn()
        val s = openSettings()
        s.binding.relationshipLayout.performClick()
        // A non-member who picks Lover is sent to PricingActivity, and nothing is saved.
        tap(find<ChangeRelationPopup>(s)!!, "Lover")
        assertEquals(PricingActivity::class.java.name, nextStarted()?.component?.className)
        assertFalse(updateChat in BackendStandIn.calls)

        a.member()
        refreshUser()
        // After the trip to pricing, the popup is still on the settings screen, so the same choice
        // is tapped again with membership in place.
        tap(find<ChangeRelationPopup>(s)!!, "Lover")
        waitFor { s.binding.tvRelationship.text == "Lover" }
        assertEquals("lover", a.chats[0].relationship)
        // The new relationship also reaches the ChatActivity's chatListBean, not only the settings
        // screen.
        assertEquals("lover", chat.chatListBean!!.bot_relationship)
    }

    @Test
    fun helpBubblesExplainTheSettings() {
        signIn()
        val s = openSettings()
        // Each help icon opens a PopupWindow. The first is dismissed so that the application's
        // latest popup is then the second.
        s.binding.imvRulePersonal.performClick()
        val personal = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(personal.isShowing)
        assertNotNull(shown(personal.contentView, s.getString(R.string.str_effect_each_partner)))
        personal.dismiss()
        s.binding.imvRulePrivileges.performClick()
        val privileges = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull(shown(privileges.contentView, s.getString(R.string.str_all_partners_shared)))
    }

    @Test
    fun theCompanionBecomesTheDefaultOnceAndStaysSo() {
        // modId starts at the second companion, so the first chat's companion is not the default
        // and the switch starts unchecked.
        val a = signIn { modId = COMPANIONS[1].uuid }
        val s = openSettings()
        assertFalse(s.binding.defaultAccompanySwitch.isChecked)
        s.binding.defaultAccompanyLayout.performClick()
        waitFor { s.binding.defaultAccompanySwitch.isChecked }
        assertEquals(a.chats[0].companion.uuid, a.modId)

        // Calls are counted before the second tap, so only later calls are searched. Tapping an
        // already-default companion keeps the switch on and sends no updateUser.
        val sent = BackendStandIn.calls.size
        s.binding.defaultAccompanyLayout.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(s.binding.defaultAccompanySwitch.isChecked)
        assertFalse("POST /goapi/n2o/friendchat/user/updateUser" in BackendStandIn.calls.drop(sent))
    }

    @Test
    fun aNonMemberSeesTheBalancesAndIsSentToPricing() {
        // 3725 s is 1 h 2 min 5 s, shown as 01:02:05. 119 s shows as 1 minute, since only whole
        // minutes count. 8 texts used leaves 42 shown.
        signIn { videoSeconds = 3725; voiceSeconds = 119; chatUsed = 8 }
        val s = openSettings()
        assertEquals("01:02:05", s.binding.tvVideoTime.text.toString())
        assertEquals("1" + s.getString(R.string.str_minute), s.binding.tvVoiceCall.text.toString())
        assertEquals("42", s.binding.tvTextChat.text.toString())
        // The member card, voice row and text row each send a non-member to PricingActivity; the
        // video row opens AddingAmountPackPopup instead.
        for (row in listOf(s.binding.cardMember, s.binding.linearLayoutVoiceCall, s.binding.textChatLayout)) {
            row.performClick()
            assertEquals(PricingActivity::class.java.name, nextStarted()?.component?.className)
        }
        s.binding.videoTimeLayout.performClick()
        waitFor { find<AddingAmountPackPopup>(s) != null }
    }

    @Test
    fun aMemberWithUnlimitedTextsSeesNoMemberCard() {
        // chatTotal = -1 gives unlimited texts. An icon replaces the count, the member card is
        // hidden, and tapping the text row starts nothing.
        signIn { member(); chatTotal = -1 }
        val s = openSettings()
        assertFalse(s.binding.cardMember.isShown)
        assertTrue(s.binding.imvTextChat.isShown)
        assertFalse(s.binding.tvTextChat.isShown)
        s.binding.textChatLayout.performClick()
        assertEquals(null, nextStarted())
    }

    @Test
    fun longAndEmojiRepliesAreSwitched() {
        val a = signIn()
        val s = openSettings()
        s.binding.longReplyModeLayout.performClick()
        waitFor { s.binding.longReplyModeSwitch.isChecked }
        s.binding.replyWithEmojiLayout.performClick()
        waitFor { s.binding.replyWithEmojiSwitch.isChecked }
        // Each switch is saved on the chat as "on" or "off", and switching again saves "off".
        assertEquals("on" to "on", a.chats[0].replyLongSentence to a.chats[0].replyEmoji)
        s.binding.longReplyModeLayout.performClick()
        waitFor { !s.binding.longReplyModeSwitch.isChecked }
        assertEquals("off", a.chats[0].replyLongSentence)
    }

    @Test
    fun romanticModeIsDisabledAndEnabledAgain() {
        // replyEmoji starts "on", so the test can check that disabling romantic mode leaves the
        // emoji switch as it was.
        val a = signIn { ageCheckOpen = true; chats[0].replyEmoji = "on" }
        val s = openSettings()
        assertTrue(s.binding.enteringRomanceLayout.isShown)
        s.binding.disableRomanticModeLayout.performClick()
        // Disabling shows in TIUserManager's user and as caseNsfw "closed" on the account. It also
        // hides the romance entry; enabling again restores "open" and the entry.
        waitFor { TIUserManager.getLoginUser()!!.isClosedTriggerNsfw }
        ShadowLooper.idleMainLooper()
        assertEquals("closed", a.caseNsfw)
        assertTrue(s.binding.disableRomanticModeSwitch.isChecked)
        assertFalse(s.binding.enteringRomanceLayout.isShown)
        assertTrue(s.binding.replyWithEmojiSwitch.isChecked)

        s.binding.disableRomanticModeLayout.performClick()
        waitFor { a.caseNsfw == "open" && s.binding.enteringRomanceLayout.isShown }
    }

    @Test
    fun aVoiceOfTheCompanionsSexIsPreviewedAndChosen() {
        val a = signIn()
        // MainActivity is launched and OPEN_LIVE_VIDEO_CHAT is awaited as "1" before the settings
        // open.
        launchMain()
        waitFor { AppGlobal.get<String>(GlobalKeys.OPEN_LIVE_VIDEO_CHAT) == "1" }
        val s = openSettings()
        s.binding.linearLayoutChatTone.performClick()
        waitFor { ShadowDialog.getLatestDialog() is TimbreSelectDialog }
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<View>(R.id.recycler_view)
        // The voice list is expected to hold one of these names and not the other.
        assertNotNull(shown(list, "Kore"))
        assertEquals(null, shown(list, "Puck"))

        val kore = shown(list, "Kore")!!.parent as View
        // The preview's URL is given a one-second length, since the host decodes no media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${BackendStandIn.baseUrl}/audio/timbre-Kore.mp3"), ShadowMediaPlayer.MediaInfo(1000, 0))
        kore.findViewById<View>(R.id.btn_play).performClick()
        waitFor { kore.findViewById<View>(R.id.avi_play_audio).isShown }
        kore.findViewById<View>(R.id.avi_play_audio).performClick()
        assertTrue(kore.findViewById<View>(R.id.btn_play).isShown)

        // Confirm with no voice picked leaves the dialog open. After a row is tapped, confirm
        // saves the timbre and closes the dialog.
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(dialog.isShowing)
        kore.performClick()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { s.binding.tvChatTone.text == "Kore" }
        assertEquals("Kore", a.chats[0].timbre)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun clearingTheHistoryEmptiesTheChatScreen() {
        val a = signIn()
        val c = a.chats[0]
        // Two messages are stored before the chat opens, so the screen has history to clear.
        c.messages += Message(c, "USER", "Hello", "normal")
        c.messages += Message(c, "AI", "Hi there", "normal")
        val s = openSettings()
        waitFor { chat.list.any { it is ChatMessageBean } }
        s.binding.clearChatScreenLayout.performClick()
        // Clearing empties both the chat screen's list and the stored messages, and shows the
        // success toast.
        waitFor { chat.list.isEmpty() }
        assertTrue(c.messages.isEmpty())
        assertTrue(ShadowToast.showedToast(s.getString(R.string.str_clear_success)))
    }

    @Test
    fun romanceIsOfferedToMembersAndUpsoldToOthers() {
        val a = signIn { ageCheckOpen = true }
        val s = openSettings()
        // A non-member's tap gets ChatLimitsPopup. Once the user is a member, the same tap
        // finishes the settings screen and ChangeRelationPopup shows on the chat.
        s.binding.enteringRomanceLayout.performClick()
        waitFor { find<ChatLimitsPopup>(s) != null }

        a.member()
        refreshUser()
        s.binding.enteringRomanceLayout.performClick()
        assertTrue(s.isFinishing)
        waitFor { find<ChangeRelationPopup>(chat) != null }
    }

    @Test
    fun anAiModelIsPickedOnItsTab() {
        val a = signIn()
        val s = openSettings()
        s.binding.linearLayoutAiModel.performClick()
        val popup = find<ChangeModelMorePopup>(s)!!
        // The tab is picked by its label, and the basic row is awaited until it is actually shown.
        tap(popup.findViewById(R.id.tab_layout), "pro_16k")
        waitFor { shown(popup, "Basic pro_16k")?.isShown == true }
        // The basic tier is the last of the page's lists, below the others.
        tapAtCentre(shown(popup, "Basic pro_16k")!!)
        popup.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor { s.binding.tvAiModel.text == "Basic pro_16k" }
        assertEquals(7, a.aiModelId)
    }
}
