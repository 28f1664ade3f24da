// Stand-in for WaveLineView (jaygoo.widget.wlv): not served by the registry.
// The app only places it in layouts; it draws a still sine line across its middle.
package jaygoo.widget.wlv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin

class WaveLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        path.reset()
        val mid = height / 2f
        for (x in 0..width step 4) {
            val y = mid + mid / 2 * sin(x * 4 * Math.PI / width.coerceAtLeast(1)).toFloat()
            if (x == 0) path.moveTo(0f, y) else path.lineTo(x.toFloat(), y)
        }
        canvas.drawPath(path, paint)
    }
}
