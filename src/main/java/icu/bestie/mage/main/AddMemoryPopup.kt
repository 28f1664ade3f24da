/*
 * Bottom popup that adds a new memory, or edits one when a MemoryBean is passed in. Selected tags
 * live in two parallel comma-joined builders: the tag names sent to the server and the display
 * names shown in the tag field. A multi-check dialog preselects entries of tagList by matching
 * names, and its confirm action rebuilds both builders. Submit calls addMemory or updateMemory
 * depending on whether memory is null, then dismisses and sends the "memory_change" tag through
 * the channel library.
 */
package icu.bestie.mage.main

import android.content.Context
import com.drake.channel.sendTag
import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import icu.bestie.mage.R
import icu.bestie.mage.bean.MemoryBean
import icu.bestie.mage.bean.MemoryRequest
import icu.bestie.mage.bean.TagBean
import icu.bestie.mage.bean.UpdateMemoryRequest
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.AddMemoryPopupBinding
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.http.apiService.getApiService
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast

/**
 * A null memory means add mode. The order of tagList defines the item indexes used by the tag
 * dialog.
 */
class AddMemoryPopup(context: Context, val memory : MemoryBean? = null, val tagList : ArrayList<TagBean> = arrayListOf<TagBean>()) :
    BottomPopupView(context) {
    private var _binding: AddMemoryPopupBinding? = null
    /**
     * Valid only between onCreate and onDestroy; reading it outside that window throws because
     * _binding is null.
     */
    private val binding: AddMemoryPopupBinding get() = _binding!!
    /**
     * Comma-joined tag names for the request; with names "a" and "b" it holds "a,b". Empty means
     * no tag is chosen.
     */
    private var selectTag  : StringBuilder = StringBuilder()
    /**
     * Comma-joined display names shown in tvTag; only the dialog's confirm action fills it.
     */
    private var selectTagString : StringBuilder = StringBuilder()

    override fun onCreate() {
        super.onCreate()
        _binding = AddMemoryPopupBinding.bind(popupImplView)
        binding.titleBar.setTitle(
            if(memory==null){
                getStringGeneral(R.string.str_add_memory)
            }else{
                getStringGeneral(R.string.str_edit_memory)
            }
        )
        binding.titleBar.binding.leftImage.setVisible(false)
        binding.titleBar.binding.rightTv.setVisible(false)
        binding.titleBar.binding.rightImage.setVisible(true)
        binding.titleBar.binding.rightImage.setImageResource(R.drawable.icon_close)
        binding.titleBar.rightClick = { dismiss() }
        if(memory==null){
            binding.tvTag.setText(getStringGeneral(R.string.str_select_tag))
            binding.btnSubmit.setText(getStringGeneral(R.string.str_confirm_add))
        }else{
            binding.editChat.setText(memory.content)
            binding.editChat.setSelection(memory.content.length)
            if(memory.tags.isEmpty()){
                binding.tvTag.setText(getStringGeneral(R.string.str_select_tag))
            }else{
                binding.tvTag.setText(memory.tags.map { it.show_name }.joinToString(","))
                // Seeds selectTag from the existing tags so that an edit submitted without opening
                // the dialog keeps them; tags a and b give "a,b".
                selectTag = StringBuilder()
                val selectTagList = memory.tags
                selectTagList.forEachIndexed { index, item ->
                    selectTag.append(item.name)
                    if(index<selectTagList.size-1) {
                        selectTag.append(",")
                    }
                }
            }
            binding.btnSubmit.setText(getStringGeneral(R.string.str_confirm_edit))
        }
        binding.linearSelectTag.setOnClickListener {
            // Preselected indexes come from memory's tags while selectTag is empty, otherwise from
            // splitting selectTag. Both match by name against tagList, so a chosen name that is
            // absent from tagList has no index and is not preselected.
            val checkedItems = if(selectTag.isEmpty()){
                if((memory!=null) && memory.tags.isNotEmpty()){
                    tagList.mapIndexed { index, item ->
                        if(memory.tags.any { item.name == it.name }) index else null
                    }.filterNotNull().toIntArray()
                }else{
                    intArrayOf()
                }
            }else{
                val selectTagList = selectTag.toString().split(",")
                tagList.mapIndexed { index,item -> if(selectTagList.contains(item.name)) index else null }.filterNotNull().toIntArray()
            }
            val multiCheckableDialogBuilder = QMUIDialog.MultiCheckableDialogBuilder(activity)
                .setCheckedItems(checkedItems)
                .addItems(tagList.map { it.show_name }.toTypedArray()) { dialog, which ->

                }
            multiCheckableDialogBuilder.addAction(getStringGeneral(R.string.str_cancel)) { dialog, _ -> dialog.dismiss() }
            multiCheckableDialogBuilder.addAction(getStringGeneral(R.string.str_confirm)) { dialog, _ ->
                selectTag = StringBuilder()
                selectTagString = StringBuilder()
                // Each index maps into tagList, and a comma is added only between entries; checked
                // indexes [0, 2] give "name0,name2".
                for (i in 0 until multiCheckableDialogBuilder.checkedItemIndexes.size) {
                    selectTag.append(tagList[multiCheckableDialogBuilder.checkedItemIndexes[i]].name)
                    selectTagString.append(tagList[multiCheckableDialogBuilder.checkedItemIndexes[i]].show_name)
                    if (i<multiCheckableDialogBuilder.checkedItemIndexes.size - 1) {
                        selectTag.append(",")
                        selectTagString.append(",")
                    }
                }
                binding.tvTag.setText(selectTagString.toString())
                dialog.dismiss()
            }
            multiCheckableDialogBuilder.show()
        }
        binding.btnSubmit.setOnClickListener {
            // Empty content makes the click do nothing, with no message; only the tag check shows
            // a toast.
            if(!binding.editChat.text.isNullOrEmpty()){
                if(selectTag.isEmpty()){
                    toast(getStringGeneral(R.string.str_select_tag))
                    return@setOnClickListener
                }
                val content = binding.editChat.text.toString()
                Loader.showLoading(context)
                if(memory==null){
                    getApiService().addMemory(
                        MemoryRequest(
                            selectTag.toString(), content
                        )
                    ).enqueueWithCallback {
                        dismiss()
                        // Channel receivers subscribed to "memory_change" are notified after the
                        // popup is dismissed.
                        sendTag("memory_change")
                    }
                }else{
                    getApiService().updateMemory(
                        UpdateMemoryRequest(
                            memory.id, selectTag.toString(), content
                        )
                    ).enqueueWithCallback {
                        dismiss()
                        sendTag("memory_change")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the views; the binding getter throws after this point.
        _binding = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.add_memory_popup
    }
}
