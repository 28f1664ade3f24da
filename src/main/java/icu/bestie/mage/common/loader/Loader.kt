/*
 * Shows modal loading dialogs that hold an animated indicator, and hides them all at once. Each
 * showLoading call builds a new indicator view. createDialog wraps it in a padded, centred
 * AutoHideDialog and records that dialog in LOADERS. stopLoading (or dismissLoading) cancels each
 * recorded dialog that is still showing and empties the list. An AutoHideDialog shows only while
 * its activity is alive, and it cancels itself ten seconds after showing.
 */
package icu.bestie.mage.common.loader

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.wang.avi.AVLoadingIndicatorView
import com.wang.avi.Indicator
import com.wang.avi.indicators.BallSpinFadeLoaderIndicator
import icu.bestie.mage.R

object Loader {
    /**
     * The indicator's side is the screen width divided by this, so a 1080 px wide screen gives a
     * 108 px square.
     */
    private const val LOADER_SIZE_SCALE = 10

    /**
     * The default showLoading overload hands this one indicator instance to every view it creates.
     */
    private val DEFAULT_LOADER = BallSpinFadeLoaderIndicator()

    //记录一下打开的指示器，便于统一关闭
    private val LOADERS = ArrayList<AppCompatDialog>()

    /**
     * 创建Dialog
     *
     * @param context 上下文
     * @param avLoadingIndicatorView 指示器视图
     * @return Dialog
     */
    private fun createDialog(context: Context?, avLoadingIndicatorView: AVLoadingIndicatorView): AutoHideDialog? {
        if (context == null) {
            return null
        }
        val dialogIndicator = AutoHideDialog(context, R.style.LoadingDialog)
        val screenWidth = ScreenUtils.getScreenWidth()
        val dialogWindow = dialogIndicator.window
        val frameLayout = FrameLayout(context).also {
            it.background = context.resources?.getDrawable(R.drawable.bg_dialog_loading, null)
            val padding = ConvertUtils.dp2px(15f)
            it.setPadding(padding, padding, padding, padding)
            // The view is added before its layoutParams are read, because a view that isn't
            // attached has none. addView supplies default params, which are then resized to the
            // square.
            it.addView(avLoadingIndicatorView)
            val layoutParams = avLoadingIndicatorView.layoutParams
            layoutParams.width = screenWidth / LOADER_SIZE_SCALE
            layoutParams.height = screenWidth / LOADER_SIZE_SCALE
            avLoadingIndicatorView.layoutParams = layoutParams
        }
        dialogIndicator.setContentView(frameLayout)
        if (dialogWindow != null) {
            val windowLayoutParams = dialogWindow.attributes
            windowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            windowLayoutParams.gravity = Gravity.CENTER
        }
        // 记录一下这个Dialog
        LOADERS.add(dialogIndicator)
        return dialogIndicator
    }

    /**
     * 显示动画加载Dialog
     *
     * @param context 上下文
     * @param type    枚举类型
     */
    fun showLoading(context: Context?, type: Enum<LoaderStyles>) {
        // Passes on the constant's name, so each LoaderStyles name has to be a string that
        // setIndicator(String) accepts.
        showLoading(context, type.name)
    }

    /**
     * 显示动画加载Dialog
     *
     * @param context 上下文
     * @param type    指示器
     */
    fun showLoading(context: Context?, type: String) {
        if (context == null) {
            return
        }
        val loadingView = AVLoadingIndicatorView(context)
        loadingView.setIndicator(type)
        val dialog = createDialog(context, loadingView)
        dialog?.show()
    }

    /**
     * 显示动画加载Dialog
     *
     * @param context 上下文
     * @param indicator 指示器
     */
    @JvmOverloads
    fun showLoading(context: Context?, indicator: Indicator = DEFAULT_LOADER) {
        if (context == null) {
            return
        }
        // Each call creates a new view and dialog, so repeated calls stack dialogs until
        // stopLoading.
        val loadingView = AVLoadingIndicatorView(context)
        loadingView.setIndicator(indicator)
        val dialog = createDialog(context, loadingView)
        dialog?.show()
    }

    /**
     * 停止全部的动图
     */
    fun stopLoading() {
        // Dialogs that never showed or that already timed out are skipped here, but the clear
        // below still removes them.
        for (dialog in LOADERS) {
            if (dialog.isShowing) {
                dialog.cancel()
            }
        }
        LOADERS.clear()
    }

    fun dismissLoading() {
        stopLoading()
    }

    /**
     * Dialog that back presses and outside touches can't dismiss, and that closes itself after a
     * timeout. Every constructor applies the same two restrictions.
     */
    class AutoHideDialog : AppCompatDialog {
        /**
         * A Handler created on the thread that builds the dialog, so the timeout runs on that
         * thread's looper.
         */
        private var mHandler: Handler? = Handler()

        constructor(context: Context) : super(context) {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        constructor(context: Context, theme: Int) : super(context, theme) {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
            context,
            cancelable,
            cancelListener
        ) {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        override fun show() {
            val activity = ActivityUtils.getActivityByContext(context)
            // Nothing is shown, and no timeout is posted, when the context resolves to no activity
            // or to one that is finishing or destroyed.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                super.show()
                // After 1000 * 10 ms = 10 s, the dialog cancels itself if it is still showing.
                // cancel goes through dismiss below.
                mHandler?.postDelayed({
                    if (isShowing) {
                        cancel()
                    }
                }, 1000 * 10)
            }
        }

        override fun dismiss() {
            val activity = ActivityUtils.getActivityByContext(context)
            // The timeout and stopLoading both end up here. Pending timeouts are removed before
            // the dialog closes, and nothing happens once the activity is gone.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                mHandler?.removeCallbacksAndMessages(null)
                mHandler = null
                super.dismiss()
            }
        }
    }
}
