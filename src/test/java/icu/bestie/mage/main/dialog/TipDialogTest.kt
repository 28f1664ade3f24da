package icu.bestie.mage.main.dialog

import android.app.Activity
import android.app.Application
import android.widget.TextView
import icu.bestie.mage.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TipDialogTest {

    @Test
    fun showsTheMessageAndGoesAwayAfterFiveSeconds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        TipDialog(activity).show("One minute left")

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("One minute left", dialog.findViewById<TextView>(R.id.tv_tip)!!.text.toString())

        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS)
        assertTrue(dialog.isShowing)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertFalse(dialog.isShowing)
    }
}
