/*
 * Helpers for display-cutout screens on API 28 and later. getNotchParams defers its work with post
 * so window insets exist, then logs each cutout rectangle. adaptNotchImmersive removes the title
 * bar and asks for dark bar icons. adaptNotchFullScreen shows the status bar and lets the window
 * extend into the cutout along the short edges.
 */
package icu.bestie.mage.utils

import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object NotchUtils {
    /**
     * 任何生命周期内，获取刘海屏区域参数
     * @param activity
     */
    @RequiresApi(Build.VERSION_CODES.P)
    fun getNotchParams(activity: Activity) {
        val decorView: View = activity.window.decorView
        // rootWindowInsets is only available once the view is attached, which is why the read is
        // posted; on a screen without a cutout displayCutout is null and nothing is logged.
        decorView.post {
            val windowInsets = decorView.rootWindowInsets
            val displayCutout = windowInsets.displayCutout
            val rects = displayCutout?.boundingRects
            if (rects != null && rects.isNotEmpty()) {
                Log.e("TAG", "刘海屏数量:" + rects.size)
                for (rect in rects) {
                    Log.e("TAG", "刘海屏区域:$rect")
                }
            }
        }
    }

    /**
     * 刘海屏的沉浸式方案
     *
     * @param activity
     */
    @RequiresApi(Build.VERSION_CODES.P)
    fun adaptNotchImmersive(activity: Activity) {

        // 1、隐藏ActionBar
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 2、状态栏和导航栏使用深色图标
        val windowInsetsController = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        // Passing true marks the bars as light, so the system draws their icons dark.
        windowInsetsController.setAppearanceLightNavigationBars(true)
        windowInsetsController.setAppearanceLightStatusBars(true)
    }

    /**
     * 手机刘海屏全屏界面
     *
     * @param activity
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    fun adaptNotchFullScreen(activity: Activity) {

        // 1、显示状态栏
        val windowInsetsController = ViewCompat.getWindowInsetsController(activity.window.decorView)
        // The controller can be null when the decor view has no window, and then the status bar is
        // left as it is.
        windowInsetsController?.show(WindowInsetsCompat.Type.statusBars())
        // 2、适配刘海屏
        val params = activity.window.attributes
        // 内容在短边方向延伸至刘海区域
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // 将窗口属性应用到窗口
        activity.window.attributes = params
    }
}
