/*
 * Shared base that fixes every subclass's dialog style in onCreate.
 */
package icu.bestie.mage.base

import android.os.Bundle

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's fragment dialogs. The window has no title, so a subclass lays out its own
 * content and places the window itself in onStart.
 */
abstract class BaseDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set before the dialog is created, as DialogFragment requires; theme 0 keeps
        // the default theme.
        setStyle(STYLE_NO_TITLE, 0)
    }
}
