/*
 * Draws a centered button whose background is a GradientDrawable styled with one of three color
 * sets, picked by state, unless that state has a background resource. Styling comes from XML
 * attributes or from property setters. The setters for border width, corner radius, colors and
 * state, and also setText, all rerun initView. initView reapplies stroke, fill, text color, corner
 * shape and compound drawable bounds. It does nothing past the size callback until
 * gradientDrawable exists, so the constructors create it last and then style the button.
 */
package icu.bestie.mage.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import icu.bestie.mage.R
import icu.bestie.mage.common.extension.getSize

class RadiusButton : AppCompatButton {

    var borderWidth = 0
        set(value) {
            field = value
            initView()
        }

    var cornerRadius = 0f
        set(value) {
            field = value
            initView()
        }

    /**
     * When true, the size callback in initView sets the radius to half the view height, so a 96 px
     * tall button gets a 48 px radius and round ends. Changing it does not rerun initView.
     */
    var cornerCircle = false

    /**
     * Eight values in GradientDrawable order, an x and a y radius for each corner. When non-empty,
     * initView applies them after cornerRadius, so they take its place.
     */
    var cornerRadii: ArrayList<Float> = ArrayList()

    private val DefaultBorderPositiveColor = Color.parseColor("#00000000")
    private val DefaultBorderNegativeColor = Color.parseColor("#00000000")
    private val DefaultBorderNeutralColor = Color.parseColor("#00000000")

    private val DefaultSolidPositiveColor = Color.parseColor("#00000000")
    private val DefaultSolidNegativeColor = Color.parseColor("#00000000")
    private val DefaultSolidNeutralColor = Color.parseColor("#00000000")

    var borderPositiveColor = DefaultBorderPositiveColor
        set(value) {
            field = value
            initView()
        }
    var borderNegativeColor = DefaultBorderNegativeColor
        set(value) {
            field = value
            initView()
        }
    var borderNeutralColor = DefaultBorderNeutralColor
        set(value) {
            field = value
            initView()
        }

    var solidPositiveColor = DefaultSolidPositiveColor
        set(value) {
            field = value
            initView()
        }
    var solidNegativeColor = DefaultSolidNegativeColor
        set(value) {
            field = value
            initView()
        }
    var solidNeutralColor = DefaultSolidNeutralColor
        set(value) {
            field = value
            initView()
        }

    // -12345 means no text color was given
    var textPositiveColor = -12345
        set(value) {
            field = value
            initView()
        }
    var textNegativeColor = -12345
        set(value) {
            field = value
            initView()
        }
    var textNeutralColor = -12345
        set(value) {
            field = value
            initView()
        }

    // -1 means no background resource was given
    var bgResPositive = -1
    var bgResNegative = -1
    var bgResNeutral = -1

    /**
     * Selects which border, fill, text color and background resource initView uses.
     */
    var state = RadiusButtonState.Positive
        set(value) {
            field = value
            initView()
        }

    /**
     * The getter reads state, so Neutral reports false. Setting false moves to Negative and never
     * to Neutral.
     */
    var isPositive = true
        get() = state == RadiusButtonState.Positive
        set(value) {
            field = value
            state = if (value) {
                RadiusButtonState.Positive
            } else {
                RadiusButtonState.Negative
            }
        }

    /**
     * Comma-separated left, top, right and bottom in points, read from XML. When it is set,
     * initView gives every compound drawable these pixel bounds.
     */
    var drawableBounds: String? = null
    var drawableBoundsLeft = 0
    var drawableBoundsTop = 0
    var drawableBoundsRight = 0
    var drawableBoundsBottom = 0

    var gradientDrawable: GradientDrawable? = null

    /**
     * Reruns initView after the text changes so the styling is reapplied. If this runs before
     * gradientDrawable is created, the null check in initView stops it.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    /**
     * gradientDrawable is created here before the color is set, so the setter styles the button.
     */
    constructor(context: Context, borderPositiveColor: Int) : super(context, null) {
        gradientDrawable = GradientDrawable()
        this.borderPositiveColor = borderPositiveColor
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        // raw indices into R.styleable.RadiusButton
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusButton)
        // Each setter below runs initView, but gradientDrawable is still null here, so nothing is
        // styled until the call at the end. A missing radius attribute falls back to 5 px.
        borderWidth = ta.getDimensionPixelSize(0, 0)
        cornerRadius = ta.getDimensionPixelSize(6, 5).toFloat()
        cornerCircle = ta.getBoolean(4, false)

        val string = ta.getString(5)
        if (!string.isNullOrEmpty()) {
            // Splits on both the ASCII and the full-width comma. With fewer than eight parts
            // nothing is added and the single cornerRadius stays in force. Parts past the eighth
            // are ignored.
            val cornets = string.split(",", "，")
            if (cornets.size >= 8) {
                cornerRadii.add(pt2pxF(context, cornets[0].toFloat()))
                cornerRadii.add(pt2pxF(context, cornets[1].toFloat()))
                cornerRadii.add(pt2pxF(context, cornets[2].toFloat()))
                cornerRadii.add(pt2pxF(context, cornets[3].toFloat()))
                cornerRadii.add(pt2pxF(context, cornets[4].toFloat()))
                cornerRadii.add(pt2pxF(context, cornets[5].toFloat()))
                cornerRadii.add(pt2pxF(context, cornets[6].toFloat()))
                cornerRadii.add(pt2pxF(context, cornets[7].toFloat()))
            }
        }
        borderPositiveColor = ta.getColor(3, DefaultBorderPositiveColor)
        borderNegativeColor = ta.getColor(1, DefaultBorderNegativeColor)
        borderNeutralColor = ta.getColor(2, DefaultBorderNeutralColor)
        solidPositiveColor = ta.getColor(13, DefaultSolidPositiveColor)
        solidNegativeColor = ta.getColor(11, DefaultSolidNegativeColor)
        solidNeutralColor = ta.getColor(12, DefaultSolidNeutralColor)
        textPositiveColor = ta.getColor(16, -12345)
        textNegativeColor = ta.getColor(14, -12345)
        textNeutralColor = ta.getColor(15, -12345)

        bgResPositive = ta.getResourceId(10, -1)
        bgResNegative = ta.getResourceId(8, -1)
        bgResNeutral = ta.getResourceId(9, -1)

        // The first four parts are read as left, top, right and bottom. For example, "0,0,20,20"
        // at 160 xdpi becomes 0,0,44,44 px.
        drawableBounds = ta.getString(7)
        if (drawableBounds != null) {
            val bounds = drawableBounds!!.split(",", "，")
            drawableBoundsLeft = pt2px(context, bounds[0].toFloat())
            drawableBoundsTop = pt2px(context, bounds[1].toFloat())
            drawableBoundsRight = pt2px(context, bounds[2].toFloat())
            drawableBoundsBottom = pt2px(context, bounds[3].toFloat())
        }
        ta.recycle()

        gradientDrawable = GradientDrawable()

        initView()
    }

    private fun initView() {
        // getSize hands its callback a height. With cornerCircle set, the radius becomes half of
        // it and the drawable is set as background whether or not the state has a background
        // resource.
        this.getSize { _, hei ->
            if (cornerCircle) {
                gradientDrawable?.cornerRadius = hei / 2.toFloat()
                this.background = gradientDrawable
            }
        }
        if (gradientDrawable == null) return
        this.gravity = Gravity.CENTER
        // Zero is skipped, so setting cornerRadius back to 0 leaves the drawable's earlier radius
        // in place.
        if (cornerRadius != 0f) gradientDrawable!!.cornerRadius = cornerRadius
        if (cornerRadii.isNotEmpty()) gradientDrawable!!.cornerRadii = cornerRadii.toFloatArray()
        // Each branch strokes and fills the shared drawable with that state's colors. It changes
        // the text color only when the value is not the -12345 sentinel, and it uses the state's
        // background resource instead of the drawable when one is given.
        when (state) {
            RadiusButtonState.Positive -> {
                gradientDrawable!!.setStroke(borderWidth, borderPositiveColor)
                gradientDrawable!!.setColor(solidPositiveColor)
                if (textPositiveColor != -12345) setTextColor(textPositiveColor)
                if (bgResPositive != -1) {
                    setBackgroundResource(bgResPositive)
                } else {
                    this.background = gradientDrawable
                }
            }

            RadiusButtonState.Negative -> {
                gradientDrawable!!.setStroke(borderWidth, borderNegativeColor)
                gradientDrawable!!.setColor(solidNegativeColor)
                if (textNegativeColor != -12345) setTextColor(textNegativeColor)
                if (bgResNegative != -1) {
                    setBackgroundResource(bgResNegative)
                } else {
                    this.background = gradientDrawable
                }
            }

            RadiusButtonState.Neutral -> {
                gradientDrawable!!.setStroke(borderWidth, borderNeutralColor)
                gradientDrawable!!.setColor(solidNeutralColor)
                if (textNeutralColor != -12345) setTextColor(textNeutralColor)
                if (bgResNeutral != -1) {
                    setBackgroundResource(bgResNeutral)
                } else {
                    this.background = gradientDrawable
                }
            }
        }
        // compoundDrawables is ordered left, top, right, bottom. setCompoundDrawables, unlike the
        // intrinsic-bounds variant, keeps the bounds just set, and null slots stay empty.
        if (drawableBounds != null) {
            val oldDrawables = compoundDrawables
            val newDrawables = arrayOfNulls<Drawable>(4)
            oldDrawables.forEachIndexed { index, drawable ->
                if(drawable != null){
                    drawable.setBounds(drawableBoundsLeft, drawableBoundsTop, drawableBoundsRight, drawableBoundsBottom)
                    newDrawables[index] = drawable
                }
            }
            setCompoundDrawables(newDrawables[0], newDrawables[1], newDrawables[2], newDrawables[3])
        }
    }

    companion object {
        /**
         * Truncates the rounded float, so 2.5 pt at 160 xdpi gives 6.
         */
        fun pt2px(context: Context, ptValue: Float): Int {
            return pt2pxF(context, ptValue).toInt()
        }

        /**
         * Converts points to pixels through the display metrics and adds 0.5 so that later
         * truncation rounds. For example, 2.5 pt at 160 xdpi is 5.56 px and 6.06 is returned.
         * Float callers such as the corner radii keep that extra half pixel.
         */
        fun pt2pxF(context: Context, ptValue: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PT,
                ptValue,
                context.resources.displayMetrics
            ) + 0.5f
        }
    }

}
