/*
 * Shows AI models split into three levels (ultra, advanced, basic), each in its own list, and
 * keeps one selection across all three. newInstance stores the level data and callback before the
 * view exists. onViewCreated then builds the adapters, hides the header of any level that is
 * missing or empty, and fills the lists. A tap in any list is sent as a "selectModel" event. The
 * receiver marks the matching items, refreshes every list and then calls onSelect.
 */
package icu.bestie.mage.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.LogUtils
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent

import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.bean.AiModelDetailBean
import icu.bestie.mage.bean.AiModelLevelBean
import icu.bestie.mage.databinding.FragmentAiModelBinding
import icu.bestie.mage.main.adapter.AiModelSmallAdapter
import icu.bestie.mage.main.lazyViewPager.LazyFragmentPagerAdapter
import icu.bestie.mage.utils.setVisible

class AiModelFragment : BaseFragment<FragmentAiModelBinding>(),
    LazyFragmentPagerAdapter.Laziable {
    private val pageSize: Int = 10
    /**
     * The last model passed to selectModel.
     */
    private var selectModelBean: AiModelDetailBean? = null
    private var modelLevelBean: AiModelLevelBean? = null
    /**
     * Caller's callback, set in newInstance and run after each selection has been applied to the
     * lists.
     */
    private var onSelect: ((AiModelDetailBean) -> Unit)? = null

    private var currentPage: Int = 0
    lateinit var adapter: AiModelSmallAdapter

    private lateinit var ultraAdapter: AiModelSmallAdapter

    private lateinit var advancedAdapter: AiModelSmallAdapter

    private lateinit var basicAdapter: AiModelSmallAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAiModelBinding {
        return FragmentAiModelBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selections from any of the three level lists are routed through this channel
        receiveEvent<AiModelDetailBean>("selectModel") {
            selectModel(it)
        }

        ultraAdapter = AiModelSmallAdapter(requireContext()){
            sendEvent(it,"selectModel")
        }
        advancedAdapter = AiModelSmallAdapter(requireContext()){
            sendEvent(it,"selectModel")
        }
        basicAdapter = AiModelSmallAdapter(requireContext()){
            sendEvent(it,"selectModel")
        }

        binding.recycleViewUltra.adapter=ultraAdapter
        binding.recycleViewAdvanced.adapter=advancedAdapter
        binding.recycleViewBasic.adapter=basicAdapter


        // The comparison with true makes a null bean or a null list count as empty, so the header
        // is hidden.
        binding.tvBasic.setVisible(modelLevelBean?.basic?.isNotEmpty()==true)
        binding.tvAdvanced.setVisible(modelLevelBean?.advanced?.isNotEmpty()==true)
        binding.tvUltra.setVisible(modelLevelBean?.ultra?.isNotEmpty()==true)
        // If a level is null, this code never gives its adapter any data.
        modelLevelBean?.ultra?.let {
            ultraAdapter.setDataSource(it)
            ultraAdapter.notifyDataSetChanged()
        }
        modelLevelBean?.advanced?.let {
            advancedAdapter.setDataSource(it)
            advancedAdapter.notifyDataSetChanged()
        }
        modelLevelBean?.basic?.let {
            basicAdapter.setDataSource(it)
            basicAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Selection is matched by uuid across all three lists. For example, picking an item with uuid
     * X sets isSelected true on every item with uuid X in any level and false on all others. This
     * clears a selection held in a different list.
     */
    private fun selectModel(modelBean: AiModelDetailBean) {
        selectModelBean = modelBean
        LogUtils.e("dao","selectModelBean==>${selectModelBean?.uuid}")
        modelLevelBean?.ultra?.forEach {
            it.isSelected = it.uuid == modelBean.uuid
        }
        modelLevelBean?.advanced?.forEach {
            it.isSelected = it.uuid == modelBean.uuid
        }
        modelLevelBean?.basic?.forEach {
            it.isSelected = it.uuid == modelBean.uuid
        }
        // All three adapters are refreshed because the old and new selection may sit in different
        // lists.
        ultraAdapter.notifyDataSetChanged()
        basicAdapter.notifyDataSetChanged()
        advancedAdapter.notifyDataSetChanged()
        onSelect?.invoke(modelBean)
    }


    companion object {
        /**
         * The arguments are kept only in instance fields, not in a Bundle.
         */
        fun newInstance(
            modelLevelBean: AiModelLevelBean?,
            onSelect: ((AiModelDetailBean) -> Unit)
        ): AiModelFragment {
            val instance = AiModelFragment()
            instance.modelLevelBean = modelLevelBean
            instance.onSelect = onSelect
            return instance
        }
    }
}
