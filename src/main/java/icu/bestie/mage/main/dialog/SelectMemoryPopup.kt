/*
 * Shows a centered popup listing memories as selectable items, either to choose which suggested
 * memories to keep (add mode) or which to delete. onCreate sets up the title bar, marks every item
 * selected in add mode and none otherwise, and hands the adapter a callback that keeps the submit
 * label in step with the selection. On submit, the selected uuids go into the add or the delete
 * list of one save request. When that request's callback runs, the popup closes, the caller's
 * callback runs and a "memory_change" tag is sent.
 */
package icu.bestie.mage.main.dialog

import android.content.Context
import android.util.TypedValue

import com.drake.channel.sendTag
import com.lxj.xpopup.core.CenterPopupView

import icu.bestie.mage.R
import icu.bestie.mage.bean.NewMemoryInfoBean
import icu.bestie.mage.bean.SaveNewMemoryInfoBean
import icu.bestie.mage.bean.SaveNewMemoryRequest
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.SelectMemoryPopupBinding
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.http.apiService.getApiService
import icu.bestie.mage.main.adapter.SelectMemoryAdapter
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible

/**
 * The isSelect flags of memoryList's items are overwritten in onCreate, so the caller's list
 * reflects the popup's selection.
 */
class SelectMemoryPopup(
    context: Context,
    val memoryList: ArrayList<NewMemoryInfoBean>,
    val isAdd: Boolean = false,
    val onSubmitClick: (() -> Unit)? = null
) : CenterPopupView(context) {

    private lateinit var adapter: SelectMemoryAdapter
    private var _binding: SelectMemoryPopupBinding? = null
    /**
     * Throws if read before onCreate binds the layout.
     */
    private val binding get() = _binding!!
    override fun getImplLayoutId(): Int {
        return R.layout.select_memory_popup
    }

    override fun onCreate() {
        super.onCreate()
        _binding = SelectMemoryPopupBinding.bind(popupImplView)

        binding.titleBar.setTitle(
            if (isAdd)
                getStringGeneral(R.string.str_suggest_add_memory)
            else
                getStringGeneral(R.string.str_suggest_delete_memory)
        )
        binding.titleBar.binding.leftImage.setVisible(false)
        binding.titleBar.binding.rightTv.setVisible(false)
        binding.titleBar.binding.rightImage.setVisible(true)
        binding.titleBar.binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.titleBar.binding.rightImage.setImageResource(R.drawable.icon_close)
        binding.titleBar.rightClick = {
            dismiss()
        }

        // Updates the submit button text to match the current selection count
        val change = {
            var selectNum = 0
            adapter.dataSource.forEach {
                if (it.isSelect) selectNum++
            }
            if (selectNum == 0) {
                binding.btnSubmit.text =
                    if (isAdd) getStringGeneral(R.string.str_confirm_discard_all) else getStringGeneral(
                        R.string.str_confirm
                    )
            } else if (selectNum == memoryList.size) {
                binding.btnSubmit.text =
                    if (isAdd) getStringGeneral(R.string.str_keep_all) else getStringGeneral(R.string.str_delete_all)
            } else {
                binding.btnSubmit.text =
                    if (isAdd) getStringGeneral(R.string.str_confirm_keep) else getStringGeneral(
                        R.string.str_confirm_delete
                    )
            }
        }
        // The label-update callback goes only to the adapter, so the label changes only when the
        // adapter invokes it.
        adapter = SelectMemoryAdapter(context, change)
        // Matches what the callback would give for the starting selection: all selected in add
        // mode, none in delete mode.
        binding.btnSubmit.text =
            if (isAdd) getStringGeneral(R.string.str_keep_all) else getStringGeneral(R.string.str_confirm)
        // Runs before setDataSource so the list first appears with the preset selection.
        memoryList.forEach {
            it.isSelect = isAdd
        }
        adapter.setDataSource(memoryList)
        binding.recyclerView.adapter = adapter
        binding.btnSubmit.setOnClickListener {
            Loader.showLoading(context)
            val addMemoryList = ArrayList<SaveNewMemoryInfoBean>()
            val delMemoryList = ArrayList<SaveNewMemoryInfoBean>()
            // Only one list is filled, and the other is sent empty in the same request.
            if (isAdd) {
                adapter.dataSource.forEach {
                    if (it.isSelect) addMemoryList.add(SaveNewMemoryInfoBean(it.uuid))
                }
            } else {
                adapter.dataSource.forEach {
                    if (it.isSelect) delMemoryList.add(SaveNewMemoryInfoBean(it.uuid))
                }
            }

            getApiService().saveNewMemory(
                SaveNewMemoryRequest(
                    addMemoryList,
                    delMemoryList
                )
            ).enqueueWithCallback {
                // The popup is dismissed before the caller's callback runs and before the tag is
                // sent.
                dismiss()
                onSubmitClick?.invoke()
                sendTag("memory_change")
            }
        }
    }
}
