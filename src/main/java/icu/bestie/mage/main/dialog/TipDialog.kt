/*
 * Shows a borderless, undimmed, centred, full-width dialog with a text message that closes itself
 * five seconds after the latest show call. A single main-looper Handler holds at most one pending
 * dismiss task, and each show removes the previous task before posting a new one, so repeated
 * calls restart the timer. dismiss closes the dialog at once and cancels any pending task.
 */
package icu.bestie.mage.main.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import icu.bestie.mage.databinding.DialogTipBinding

/**
 * 类描述: 提示弹窗
 */
class TipDialog(context: Context) {
    private val dialog = Dialog(context)
    private val binding: DialogTipBinding
    private val handler = Handler(Looper.getMainLooper())
    private var dismissRunnable: Runnable? = null

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The view is inflated once here, so each show only replaces the text.
        binding = DialogTipBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            //根布局背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            //去除弹窗窗口 遮照效果
            dialog.window?.setDimAmount(0f)
        }
    }

    fun show(message: String) {
        binding.tvTip.text = message
        
        // 如果有正在执行的消失任务,先取消它
        dismissRunnable?.let { handler.removeCallbacks(it) }
        
        // 显示弹窗
        if (!dialog.isShowing) {
            // When the dialog is already visible it is not shown again, so a new message just
            // replaces the text.
            dialog.show()
        }
        
        // 创建新的消失任务
        val runnable = Runnable {
            // The dialog may already have been closed by dismiss or by the user, so it is
            // dismissed only if still showing.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        // Kept so that the next show or dismiss can remove exactly this task.
        dismissRunnable = runnable
        
        // 延迟5秒后消失
        handler.postDelayed(runnable, 5000)
    }

    fun dismiss() {
        dialog.dismiss()
        dismissRunnable?.let { handler.removeCallbacks(it) }
    }
}
