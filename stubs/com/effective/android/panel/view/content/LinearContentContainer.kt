// Stand-in for PanelSwitchHelper's LinearContentContainer (com.effective.android.panel): not served by the
// registry. The content part of a PanelSwitchLayout: a plain LinearLayout.
package com.effective.android.panel.view.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The library's container reads attributes such as app:edit_view to tie its EditText to the
 * panels; this stub ignores every attribute it is given.
 */
class LinearContentContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
