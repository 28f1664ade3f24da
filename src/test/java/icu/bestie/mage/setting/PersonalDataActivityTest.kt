/*
 * Covers the profile screen: avatar upload from the photo picker, nickname, gender, birthday,
 * default companion, copying the uid, and deleting the account. Every test opens the screen
 * through openProfile, which waits for the default companion's name, so no request of the screen
 * is still pending when the test ends. Dialog content is found and tapped through dialogRoot, and
 * each change is checked on both the screen and the BackendStandIn account.
 */
package icu.bestie.mage.setting

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.content.ClipboardManager
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import icu.bestie.mage.AppTest
import icu.bestie.mage.R
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.login.LoginActivity
import icu.bestie.mage.main.dialog.SelectDefaultModelPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendStandIn
import stub.backend.COMPANIONS
import java.util.concurrent.TimeUnit
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock

class PersonalDataActivityTest : AppTest() {

    /** The profile, once its companion list has come (no request of the screen outlives the test). */
    private fun openProfile() = (open("/mage/personalData") as PersonalDataActivity)
        .also { s -> waitFor { s.binding.tvDefaultCompanion.text == COMPANIONS[0].name } }

    /** The picker ignores taps within 600 ms of the clock's last one: the clock runs as a phone's, past them. */
    private fun phoneClock() = ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis()))

    /**
     * The decor view of the latest dialog, so lookups and taps cover the whole dialog.
     */
    private fun dialogRoot() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun thePickedPhotoIsUploadedAsTheAvatar() {
        val ada = signIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        permissionsOfThisProcess()
        val screen = openProfile()
        // Run before the tap, or the picker would ignore it as too soon after the clock's last
        // tap.
        phoneClock()
        screen.binding.frameLayoutAvatar.performClick()
        val gallery = shadowOf(screen).nextStartedActivityForResult
        // The result is later delivered with this recorded intent, so the request code checked
        // here is the one the screen gets back.
        assertEquals(188, gallery.requestCode)

        // A real PNG file in the cache, so the upload has actual image bytes to send.
        val photo = File(app.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val picked = LocalMedia.generateLocalMedia(photo.path, "image/png").apply { realPath = photo.path; width = 8; height = 8 }
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        waitFor { TIUserManager.getLoginUser()!!.avatar.isNullOrEmpty().not() }
        assertEquals(ada.avatar, TIUserManager.getLoginUser()!!.avatar)
        // Both the local user and the account end up with the uploaded file's URL under the files
        // path of BackendStandIn.
        assertTrue(ada.avatar.startsWith(BackendStandIn.baseUrl + "/files/"))
    }

    @Test
    fun anEmptyOrTooLongNicknameIsRefusedANewOneSavedAndShown() {
        val ada = signIn("ada@example.com")
        val screen = openProfile()
        screen.binding.linearLayoutNickname.performClick()
        // An empty name and a twelve-character name each get their own toast. The dialog stays
        // open, so the same dialog takes the next try.
        for ((name, toast) in listOf("" to R.string.str_please_enter_nickname, "Ada Lovelace" to R.string.str_nickname_limit)) {
            find(dialogRoot(), EditText::class.java)!!.setText(name)
            tap(dialogRoot(), screen.getString(R.string.str_confirm))
            assertTrue(toasted(screen.getString(toast)))
        }
        assertEquals("ada", ada.nickname)
        // Neither refusal changes the account or sends an updateUser request.
        assertTrue(BackendStandIn.calls.none { it.endsWith("updateUser") })

        // A five-character name is accepted and shown once saved.
        find(dialogRoot(), EditText::class.java)!!.setText("Ada L")
        tap(dialogRoot(), screen.getString(R.string.str_confirm))
        waitFor { screen.binding.tvName.text == "Ada L" }
        assertEquals("Ada L", ada.nickname)
        assertTrue(toasted(screen.getString(R.string.str_modify_success)))
    }

    @Test
    fun theChosenGenderIsSaved() {
        val ada = signIn()
        val screen = openProfile()
        screen.binding.linearLayoutSex.performClick()
        tap(dialogRoot(), screen.getString(R.string.str_prefer_not_to_say))
        tap(dialogRoot(), screen.getString(R.string.str_confirm))
        waitFor { screen.binding.tvSex.text == screen.getString(R.string.str_prefer_not_to_say) }
        // The prefer-not-to-say option is stored as unknown.
        assertEquals("unknown", ada.gender)
    }

    @Test
    fun thePickedBirthdayIsSaved() {
        val ada = signIn()
        val screen = openProfile()
        screen.binding.linearLayoutBirthday.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are zero-based here, so 2 is March and the saved date is 1990-03-07.
        picker.updateDate(1990, 2, 7)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ada.birthday == "1990-03-07" }
        waitFor { toasted(screen.getString(R.string.str_modify_success)) }
        assertEquals("1990-03-07", screen.binding.tvBirthday.text)
    }

    @Test
    fun theChosenCompanionBecomesTheDefault() {
        val ada = signIn()
        val screen = openProfile()
        screen.binding.linearLayoutDefaultCompanion.performClick()
        val popup = find<SelectDefaultModelPopup>(screen)!!
        // The companions' tabs: the user scrolls to the third one and taps it.
        val tabs = popup.findViewById<RecyclerView>(R.id.recycle_view_type).apply { scrollToPosition(2) }
        // The tab at position 2 only has a view holder once the scroll has been laid out, hence
        // the short idle.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        tabs.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        popup.findViewById<View>(R.id.btn_start).performClick()
        waitFor { screen.binding.tvDefaultCompanion.text == COMPANIONS[2].name }
        // The chosen companion's uuid becomes the account's modId, and the popup closes.
        assertEquals(COMPANIONS[2].uuid, ada.modId)
        assertNull(find<SelectDefaultModelPopup>(screen))
    }

    @Test
    fun theUidIsCopied() {
        val ada = signIn()
        val screen = openProfile()
        screen.binding.linearLayoutUid.performClick()
        val clipboard = screen.getSystemService(ClipboardManager::class.java)
        // The uid row copies the account's username.
        assertEquals(ada.username, clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(toasted(screen.getString(R.string.str_copy_success)))
    }

    @Test
    fun aDeletedAccountIsLoggedOut() {
        val ada = signIn()
        val screen = openProfile()
        screen.binding.btnDeleteAccount.performClick()
        tap(dialogRoot(), screen.getString(R.string.str_confirm))
        waitFor { !TIUserManager.isLogin() }
        assertTrue(ada !in BackendStandIn.accounts)
        assertTrue(screen.isFinishing)
        // Deleting the account removes it from BackendStandIn, logs the user out, finishes the
        // screen and starts the login screen.
        assertTrue(startRequested() is LoginActivity)
    }
}
