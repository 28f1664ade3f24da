/*
 * Makes an activity draw under a transparent status bar and pads a toolbar view to clear it.
 * setImmersiveStatusBar and setStatusView both turn off fitsSystemWindows on the content root,
 * make the status bar transparent, read the status bar height from the platform dimen, and resize
 * the given view according to its parent's layout type. setStatusBarFontIconDark picks how icon
 * color is set: a vendor window flag set through reflection for TYPE_MIUI and TYPE_FLYME, and
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR otherwise.
 */
package icu.bestie.mage.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import icu.bestie.mage.R

object MyStatusBarUtils {

    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView
        // LAYOUT_FULLSCREEN lets content extend behind a still-visible status bar, and
        // LAYOUT_STABLE keeps insets fixed when bars toggle. Assigning systemUiVisibility replaces
        // earlier flags, including a light-status-bar bit, so icon color must be set after this
        // call.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = option
        // statusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setRootViewFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
        val winContent = activity.findViewById<View>(android.R.id.content) as ViewGroup
        // Only the first child of android.R.id.content is changed; it must be a ViewGroup or the
        // cast throws, and an empty content frame is skipped.
        if (winContent.childCount > 0) {
            val rootView = winContent.getChildAt(0) as ViewGroup
            rootView.fitsSystemWindows = fitSystemWindows
        }
    }

    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean): Boolean {
        // Always takes the TYPE_M path and reports true whatever the outcome.
        setStatusBarFontIconDark(activity, TYPE_M, dark)
        return true
    }

    fun setStatusBarFontIconDark(
        activity: Activity, @ViewType type: Int, dark: Boolean
    ): Boolean {
        // Type values outside the TYPE_* constants fall into else and are handled like TYPE_M.
        return when (type) {
            TYPE_MIUI -> setMiuiUI(activity, dark)
            TYPE_FLYME -> setFlymeUI(activity, dark)
            TYPE_M ->                 //设置6.0之间的字体颜色以及图标颜色
                setCommonUI(activity, dark)

            else -> {
                // 无语意
                setCommonUI(activity, dark)
            }
        }
    }


    fun setCommonUI(activity: Activity, dark: Boolean): Boolean {
        var result = false
        val decorView = activity.window.decorView
        val oldVis = decorView.systemUiVisibility
        var newVis = oldVis
        // dark=true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which requests dark icons on a light
        // bar; dark=false clears only that bit and keeps every other flag.
        newVis = if (dark) {
            newVis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            newVis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        // The view is written only when the bit actually changes.
        if (newVis != oldVis) {
            decorView.systemUiVisibility = newVis
        }
        result = true
        return result
    }

    /**
     * 设置魅族状态栏
     *
     * @param dark
     * 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    fun setFlymeUI(
        activity: Activity, dark: Boolean
    ): Boolean {
        var result = false
        try {
            val window = activity.window
            val lp = window.attributes
            // Both fields are looked up by reflection on LayoutParams; where either is absent the
            // exception is caught and false is returned.
            val darkFlag = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            // The dark-icon bit is a static field, read with a null receiver, and is ORed into or
            // masked out of the instance flags: flags 0b0100 with bit 0b0001 become 0b0101 for
            // dark and stay 0b0100 for light.
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            value = if (dark) {
                value or bit
            } else {
                value and bit.inv()
            }
            meizuFlags.setInt(lp, value)
            // Reassigning window.attributes is what makes the window apply the changed flags.
            window.attributes = lp
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 设置MIUI状态栏
     *
     * @param dark
     * 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    fun setMiuiUI(activity: Activity, dark: Boolean): Boolean {
        var result = false
        try {
            val window = activity.window
            val clazz: Class<*> = activity.window.javaClass
            val layoutParams =
                Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            // setExtraFlags is called with the flag as its second argument both times: passing the
            // flag as the first argument turns dark icons on, passing 0 turns them off.
            val extraFlagField = clazz.getDeclaredMethod(
                "setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
            )
            extraFlagField.isAccessible = true
            if (dark) {
                extraFlagField.invoke(
                    window, darkModeFlag, darkModeFlag
                ) //状态栏透明且黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag) //清除黑色字体
            }
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0 //状态栏高度
        // Looks up the platform status_bar_height dimen by name; if no id is found, 0 is returned
        // and callers pad by nothing.
        val resId = context.resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        if (resId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resId)
        }
        return statusBarHeight
    }

    const val TYPE_MIUI = 0
    const val TYPE_FLYME = 1
    const val TYPE_M = 3

    @IntDef(
        TYPE_MIUI,
        TYPE_FLYME,
        TYPE_M
    )
    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class ViewType

    fun setImmersiveStatusBar(activity: Activity, toolbar: ViewGroup) {
        setRootViewFitsSystemWindows(activity, false)
        setTranslucentStatus(activity)
        //根据状态栏高度动态设置跟布局 paddingTop 或者设置一个假title 高度是系统状态栏的高度
        val statusBarHeight = getStatusBarHeight(activity)
        val toolBarPaddingTop = statusBarHeight

        // Toolbar height is the nav_bar_height_45 dimen plus the status bar: a 90px dimen and a
        // 48px status bar give 138px, truncated by toInt, with the top 48px taken by padding so
        // content sits below the status bar.
        val actionBarSize =
            (activity.resources.getDimension(R.dimen.nav_bar_height_45) + statusBarHeight)

        toolbar.setPadding(0, toolBarPaddingTop, 0, 0)
        // New LayoutParams of the parent's type are built from the old ones so the height can be
        // set. The checks are not exclusive: CollapsingToolbarLayout extends FrameLayout, so such
        // a parent is matched twice and the last match wins. A parent of none of these types keeps
        // its original height.
        if (toolbar.parent is LinearLayout) {
            val linearLayoutParams = LinearLayout.LayoutParams(toolbar.layoutParams)
            linearLayoutParams.height = actionBarSize.toInt()
            toolbar.layoutParams = linearLayoutParams
        }
        if (toolbar.parent is ConstraintLayout) {
            val linearLayoutParams = ConstraintLayout.LayoutParams(toolbar.layoutParams)
            linearLayoutParams.height = actionBarSize.toInt()
            toolbar.layoutParams = linearLayoutParams
        }
        if (toolbar.parent is RelativeLayout) {
            val linearLayoutParams = RelativeLayout.LayoutParams(toolbar.layoutParams)
            linearLayoutParams.height = actionBarSize.toInt()
            toolbar.layoutParams = linearLayoutParams
        }
        if (toolbar.parent is FrameLayout) {
            val linearLayoutParams = FrameLayout.LayoutParams(toolbar.layoutParams)
            linearLayoutParams.height = actionBarSize.toInt()
            toolbar.layoutParams = linearLayoutParams
        }
        if (toolbar.parent is CollapsingToolbarLayout) {
            val linearLayoutParams = CollapsingToolbarLayout.LayoutParams(toolbar.layoutParams)
            linearLayoutParams.height = actionBarSize.toInt()
            toolbar.layoutParams = linearLayoutParams
        }
    }

    /**
     * Same steps as setImmersiveStatusBar, but the view becomes exactly status-bar tall with the
     * same value as top padding, for example 48px of each, so it acts as a spacer behind the
     * status bar.
     */
    fun setStatusView(activity: Activity, toolbar: ViewGroup) {
        setRootViewFitsSystemWindows(activity, false)
        setTranslucentStatus(activity)
        val statusBarHeight = getStatusBarHeight(activity)
        toolbar.setPadding(0, statusBarHeight, 0, 0)
        if (toolbar.parent is LinearLayout) {
            val linearLayoutParams = LinearLayout.LayoutParams(toolbar.layoutParams)
            linearLayoutParams.height = statusBarHeight
            toolbar.layoutParams = linearLayoutParams
        }
        if (toolbar.parent is ConstraintLayout) {
            val linearLayoutParams = ConstraintLayout.LayoutParams(toolbar.layoutParams)
            linearLayoutParams.height = statusBarHeight
            toolbar.layoutParams = linearLayoutParams
        }
        if (toolbar.parent is RelativeLayout) {
            val linearLayoutParams = RelativeLayout.LayoutParams(toolbar.layoutParams)
            linearLayoutParams.height = statusBarHeight
            toolbar.layoutParams = linearLayoutParams
        }
        if (toolbar.parent is FrameLayout) {
            val linearLayoutParams = FrameLayout.LayoutParams(toolbar.layoutParams)
            linearLayoutParams.height = statusBarHeight
            toolbar.layoutParams = linearLayoutParams
        }
        if (toolbar.parent is CollapsingToolbarLayout) {
            val linearLayoutParams =
                CollapsingToolbarLayout.LayoutParams(toolbar.layoutParams)
            linearLayoutParams.height = statusBarHeight
            toolbar.layoutParams = linearLayoutParams
        }
    }
}
