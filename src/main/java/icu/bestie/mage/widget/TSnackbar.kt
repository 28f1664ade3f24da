/*
 * Declares no behaviour of its own, only the nested layout class.
 */
package icu.bestie.mage.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A snackbar shown from the top of the screen. Its layout (tsnackbar_layout) has a [SnackbarLayout]
 * root that holds the message text and the action button (tsnackbar_layout_include).
 */
class TSnackbar {

    /**
     * JvmOverloads adds the context-and-attributes constructor that layout inflation calls.
     */
    class SnackbarLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : LinearLayout(context, attrs)
}
