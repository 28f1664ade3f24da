/*
 * Wraps one label's root view, finds its child views by id and caches them, and offers setters
 * that each look up a child, change it and return the holder so calls can be chained. The setters
 * go through getView, which throws IllegalStateException when the id is not found.
 */
package icu.bestie.mage.common.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

open class BaseLabelViewHolder(var labelView: View) {
    /**
     * Child views by id, so each found id is searched in the view tree only once.
     */
    private val views = SparseArray<View>()

    fun <T : View> getView(viewId: Int): T =
        getViewOrNull(viewId)
            ?: error("No view found with id $viewId")

    /**
     * Checks the cache before findViewById; only found views are stored, so a missing id is
     * searched again on every call.
     */
    fun <T : View> getViewOrNull(viewId: Int): T? {
        return (views.get(viewId)
            ?: labelView.findViewById<View>(viewId)?.also { views.put(viewId, it) })
            as T?
    }

    /**
     * Searches the tree on every call and never touches the cache.
     */
    fun <T : View> findView(@IdRes id: Int): T? = labelView.findViewById(id)

    open fun setText(viewId: Int, value: CharSequence?): BaseLabelViewHolder {
        getView<TextView>(viewId).text = value
        return this
    }


    open fun setText(viewId: Int, @StringRes strId: Int): BaseLabelViewHolder {
        getView<TextView>(viewId).setText(strId)
        return this
    }

    open fun setTextColor(viewId: Int, @ColorInt textColor: Int):BaseLabelViewHolder {
        getView<TextView>(viewId).setTextColor(textColor)
        return this
    }

    open fun setTextColorRes(viewId: Int, @ColorRes textColorRes: Int):BaseLabelViewHolder {
        // Resolves the color through Resources.getColor without a theme.
        getView<TextView>(viewId).setTextColor(labelView.resources.getColor(textColorRes))
        return this
    }

    open fun setImageResource(viewId: Int, @DrawableRes imageResId: Int):BaseLabelViewHolder {
        getView<ImageView>(viewId).setImageResource(imageResId)
        return this
    }

    open fun setImageDrawable(viewId: Int, drawable: Drawable?):BaseLabelViewHolder {
        getView<ImageView>(viewId).setImageDrawable(drawable)
        return this
    }

    open fun setImageBitmap(viewId: Int, bitmap: Bitmap?):BaseLabelViewHolder {
        getView<ImageView>(viewId).setImageBitmap(bitmap)
        return this
    }

    open fun setBackgroundColor(viewId: Int, @ColorInt color: Int): BaseLabelViewHolder {
        getView<View>(viewId).setBackgroundColor(color)
        return this
    }

    open fun setBackgroundResource(viewId: Int, @DrawableRes backgroundRes: Int): BaseLabelViewHolder {
        getView<View>(viewId).setBackgroundResource(backgroundRes)
        return this
    }

    open fun setVisible(viewId: Int, isVisible: Boolean): BaseLabelViewHolder {
        // INVISIBLE keeps the view's space in the layout; setGone uses GONE, which drops it from
        // layout.
        getView<View>(viewId).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        return this
    }

    open fun setGone(viewId: Int, isGone: Boolean): BaseLabelViewHolder {
        getView<View>(viewId).visibility = if (isGone) View.GONE else View.VISIBLE
        return this
    }

    open fun setEnabled(viewId: Int, isEnabled: Boolean): BaseLabelViewHolder {
        getView<View>(viewId).isEnabled = isEnabled
        return this
    }

}
