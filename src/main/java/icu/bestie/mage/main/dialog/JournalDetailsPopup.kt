/*
 * Shows a dialog fragment anchored to the bottom of the screen, holding a list of journal entries.
 * onCreateView inflates the binding. onStart runs once the dialog window exists and styles it:
 * full screen width, content height, bottom gravity, transparent background, a 0.3 dim, a
 * translucent status bar and a bottom-sheet animation. onViewCreated then calls initRecyclerView,
 * and onDestroy clears the binding.
 */
package icu.bestie.mage.main.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseDialogFragment
import icu.bestie.mage.bean.JournalBean
import icu.bestie.mage.databinding.PopupJournalDetailsBinding
import icu.bestie.mage.main.adapter.SwitchCardViewAdapter

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and an instance
 * built that way starts with an empty list.
 */
class JournalDetailsPopup(
    context: Context? = null,
    private val journalList: ArrayList<JournalBean> = arrayListOf()
) :
    BaseDialogFragment() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SwitchCardViewAdapter

    private var _binding: PopupJournalDetailsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        _binding = PopupJournalDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Window settings go here because the dialog and its window exist by onStart.
     */
    override fun onStart() {
        super.onStart()

        // 设置 Dialog 背景透明（否则外层区域会是黑色）
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = ScreenUtils.getScreenWidth()
        // On a 1080-pixel-wide screen the window is 1080 wide, and its height follows the content.
        dialog?.window?.setLayout(width,  WindowManager.LayoutParams.WRAP_CONTENT)
        /* 添加透明状态栏 */
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        if (dialog?.window != null) {
            //设置背景颜色透明度
            val wlp = dialog?.window?.attributes
            // Darkens whatever lies behind the dialog to 30 percent.
            wlp?.dimAmount = 0.3f
            dialog?.window?.attributes = wlp
        }
        //添加动画
        dialog?.window?.setWindowAnimations(R.style.BottomSheetDialogAnimation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()

    }

    private fun initRecyclerView() {
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


}
