// Stand-in for ShapeBlurView (net.center.blurview): not served by the registry.
// The app uses it to cover content until tapped and calls only View API; it draws a frosted, nearly opaque
// veil instead of a blur of what lies behind.
package net.center.blurview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class ShapeBlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(VEIL)
    }

    private companion object {
        const val VEIL = 0xF2E6E6EA.toInt()
    }
}
