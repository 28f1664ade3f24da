// Stand-in for PanelSwitchHelper (com.effective.android.panel): not served by the registry.
// Shows a PanelView (by id) in the PanelContainer and hides the keyboard, or hides the panels; a PanelView's
// trigger view (app:panel_triggerView) toggles it; focusing an EditText closes the panels.
package com.effective.android.panel

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.effective.android.panel.interfaces.ContentScrollMeasurerBuilder
import com.effective.android.panel.view.PanelSwitchLayout
import com.effective.android.panel.view.panel.PanelContainer
import com.effective.android.panel.view.panel.PanelView

class PanelSwitchHelper private constructor(
    private val activity: Activity,
    private val logTrack: Boolean,
    private val measurers: List<ContentScrollMeasurerBuilder>
) {
    private val root: View get() = activity.window.decorView
    private val panelContainer: PanelContainer? = find(root, PanelContainer::class.java)

    init {
        find(root, PanelSwitchLayout::class.java)?.helper = this
        panelContainer?.panels()?.forEach { panel ->
            root.findViewById<View>(panel.triggerViewId)?.setOnClickListener {
                if (panel.visibility == View.VISIBLE && panelContainer?.visibility == View.VISIBLE) resetState()
                else toPanelState(panel.id)
            }
        }
    }

    /** Shows the panel with this id (hiding the keyboard and the other panels). */
    fun toPanelState(panelId: Int) {
        val container = panelContainer ?: return
        hideKeyboard()
        activity.currentFocus?.clearFocus()
        container.panels().forEach { it.visibility = if (it.id == panelId) View.VISIBLE else View.GONE }
        // The panel keeps whatever height it was laid out with, whereas the library sizes its
        // panels to the last measured keyboard height.
        container.visibility = View.VISIBLE
        log("panel ${panelId} shown")
        container.post { scrollContent(container.height) }
    }

    /** Hides the panels and the keyboard. */
    fun resetState() {
        hidePanels()
        hideKeyboard()
    }

    /** Closes an open panel, else the keyboard; true when something was closed. */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (panelContainer?.visibility == View.VISIBLE) {
            hidePanels()
            return true
        }
        if (ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true) {
            hideKeyboard()
            return true
        }
        return false
    }

    internal fun hidePanels() {
        val container = panelContainer ?: return
        if (container.visibility != View.VISIBLE) return
        container.panels().forEach { it.visibility = View.GONE }
        container.visibility = View.GONE
        log("panels hidden")
        scrollContent(0)
    }

    // The content shrinks by the panel's height, so a bottom-anchored view rises by all of it; a measured
    // view rises only by the distance its measurer gives.
    private fun scrollContent(panelHeight: Int) {
        for (m in measurers) {
            val view = root.findViewById<View>(m.viewId()) ?: continue
            view.translationY = if (panelHeight == 0) 0f else (panelHeight - m.distance(panelHeight)).toFloat()
        }
    }

    private fun hideKeyboard() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(root.windowToken, 0)
    }

    private fun log(msg: String) {
        if (logTrack) Log.d("PanelSwitchHelper", msg)
    }

    class Builder(private val activity: Activity) {
        private val measurers = ArrayList<ContentScrollMeasurerBuilder>()
        private var logTrack = false

        fun addContentScrollMeasurer(block: ContentScrollMeasurerBuilder.() -> Unit): Builder =
            apply { measurers.add(ContentScrollMeasurerBuilder().apply(block)) }

        fun logTrack(enable: Boolean): Builder = apply { logTrack = enable }

        fun build(): PanelSwitchHelper = PanelSwitchHelper(activity, logTrack, measurers)
    }

    private companion object {
        fun <T : View> find(view: View, type: Class<T>): T? {
            if (type.isInstance(view)) return type.cast(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
            return null
        }

        fun PanelContainer.panels(): List<PanelView> =
            (0 until childCount).map { getChildAt(it) }.filterIsInstance<PanelView>()
    }
}
