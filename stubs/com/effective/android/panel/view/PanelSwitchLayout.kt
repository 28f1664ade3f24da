// Stand-in for PanelSwitchHelper's PanelSwitchLayout (com.effective.android.panel): not served by the registry.
// A vertical LinearLayout holding the content container above the panel container; focusing an EditText in
// it closes the open panel.
package com.effective.android.panel.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import com.effective.android.panel.PanelSwitchHelper

class PanelSwitchLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    internal var helper: PanelSwitchHelper? = null
    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
        if (newFocus is EditText) helper?.hidePanels()
    }

    init {
        orientation = VERTICAL
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
        super.onDetachedFromWindow()
    }
}
