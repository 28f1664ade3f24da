/*
 * A cancellable progress dialog that shows loadingText on a window 80% of the screen wide. The
 * cancel button calls onCancel and then dismiss. Callers push values through setProgress, which
 * closes the dialog once it reaches 100. Every close goes through the dismiss override.
 */
package icu.bestie.mage.common.view

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import icu.bestie.mage.R
import icu.bestie.mage.databinding.DialogProgressCircleBinding

class TICircleProgressDialog(
    mContext: Context,
    var loadingText: String,
    var onCancel: () -> Unit,
    var cancelOnTouchOutside: Boolean = false
) : LifeCycleDialog(mContext, R.style.CircleProgressDialog) {

    //progress dialog view binding object
    private var _binding: DialogProgressCircleBinding? = null

    /**
     * Throws if read before onCreate sets _binding, so setProgress only works once the dialog has
     * been created.
     */
    private val binding get() = _binding!!

    //progress dialog window width
    private var dialogWidth = 0

    /**
     * do some init
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogProgressCircleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        //full screen
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // For example, a 1080-pixel-wide screen gives 864.
        dialogWidth = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        window?.setLayout(
            dialogWidth,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setupUI()
    }

    private fun setupUI() {
        binding.tvLoading.text = loadingText
        binding.rbCancel.setOnClickListener {
            onCancel.invoke()
            this.dismiss()
        }
    }

    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
        // Values of 100 or more close the dialog; lower values only move the bar.
        if (progress >= 100) {
            this.dismiss()
        }

    }

    override fun dismiss() {
        //如果activity已经finished或者destroyed的话，就不执行dismiss方法了
        val activity = ActivityUtils.getActivityByContext(context)
        // When no activity is found for the context, the dialog also stays open.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            super.dismiss()
        }
    }
}
