/*
 * Shows a horizontally paged list of models and a second list of type entries, both filled from
 * personalityConfigV3 when the view is created. Both adapters are given the same list object,
 * first listData and then the response data, so a selection flag set through one is seen by the
 * other. Sliding to a page marks that entry alone as selected, reports its uuid through
 * selectClick and redraws the type list. The back image calls backClick.
 */
package icu.bestie.mage.initialization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.bean.AddChatBean
import icu.bestie.mage.databinding.FragmentSelectDefaultModelBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.CustomLayoutManager
import icu.bestie.mage.main.OnPageSlideListener
import icu.bestie.mage.main.adapter.SelectDefaultModelAdapter
import icu.bestie.mage.main.adapter.SelectDefaultModelTypeAdapter

/**
 * backClick and selectClick default to empty lambdas, so the fragment can be built with no
 * arguments.
 */
class SelectDefaultModelFragment(private val backClick: () -> Unit = {}, private val selectClick: (String) -> Unit = {}) : BaseFragment<FragmentSelectDefaultModelBinding>() {

    private var index: Int = 0

    private lateinit var mLayoutManager: CustomLayoutManager

    private lateinit var adapter: SelectDefaultModelAdapter
    private lateinit var adapterType: SelectDefaultModelTypeAdapter
    // Starts empty and stays so until loadData swaps in the response list; it is handed to both
    // adapters so they begin in step.
    val listData: ArrayList<AddChatBean> = arrayListOf()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSelectDefaultModelBinding {
        return FragmentSelectDefaultModelBinding.inflate(inflater, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.adapter = SelectDefaultModelAdapter(requireContext())
        this.adapterType = SelectDefaultModelTypeAdapter(requireContext())

        adapter.dataSource = listData
        adapterType.dataSource = listData

        // Page events come from this manager, which is attached to recycleView only;
        // recycleViewType is not given one here.
        mLayoutManager = CustomLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recycleView.layoutManager = mLayoutManager
        binding.recycleView.adapter = adapter
        binding.recycleViewType.adapter = adapterType
        mLayoutManager.setOnPageSlideListener(object : OnPageSlideListener {
            override fun onPageSelected(position: Int, isNext: Boolean) {
                // Mark only the page that is now shown as selected
                adapterType.dataSource.forEachIndexed { index, any ->
                    (any as AddChatBean).isSelected = index == position
                }
                // position indexes adapter.dataSource, which is the same list as
                // adapterType.dataSource, so the uuid sent belongs to the entry just marked
                // selected.
                selectClick?.invoke((adapter.dataSource[position] as AddChatBean).uuid)
                adapterType.notifyDataSetChanged()
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {

            }
        })

        binding.btnLeft.setOnClickListener {
            if (index - 1 < 0) {
                index = 0
            } else {
                index--
            }
        }

        binding.btnRight.setOnClickListener {
            index = if (index + 1 <= 3) index + 1 else 3
        }

        binding.backImage.setOnClickListener {
            backClick?.invoke()
        }

        loadData()
    }


    private fun loadData() {
        apiService.personalityConfigV3().enqueueWithCallback {
            // The first entry is pre-selected to match the first page shown; an empty response
            // leaves nothing selected and no uuid is reported until a page is slid to.
            if (it.data.isNotEmpty()) {
                (it.data[0] as AddChatBean).isSelected = true
            }
            LogUtils.e("dao==>modelList-->" + GsonUtils.toJson(it.data))
            // Both adapters get the one response list, so later selection changes made through
            // adapterType also show in adapter.
            adapter.dataSource = it.data
            adapter.notifyDataSetChanged()
            adapterType.dataSource = it.data
            adapterType.notifyDataSetChanged()
        }
    }
}
