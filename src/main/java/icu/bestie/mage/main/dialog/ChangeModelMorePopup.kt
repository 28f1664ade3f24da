/*
 * Shows a bottom popup where the user picks an AI model from four context-size groups, each group
 * shown by an AiModelFragment page in a ViewPager2 that stays in step with a tab bar. Before the
 * pages are built, every model whose uuid matches the logged-in user's selected model is flagged
 * as selected, and the pager opens on that model's group. Tapping a model stores it and reports it
 * through onSelect at once. The confirm button then sends its id to the server, refreshes the user
 * and closes.
 */
package icu.bestie.mage.main.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.BottomPopupView
import icu.bestie.mage.R
import icu.bestie.mage.bean.AiModelDetailBean
import icu.bestie.mage.bean.AiModelMoreBean
import icu.bestie.mage.bean.SetBestieAiModelRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.databinding.PopupChangeModelMoreBinding
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.http.apiService.getApiService
import icu.bestie.mage.main.AiModelFragment
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast

/**
 * The context must be a FragmentActivity, since it is cast to one for the pager adapter; onSelect
 * fires on each tap inside a page, before confirm is pressed.
 */
class ChangeModelMorePopup(
    private val context: Context,
    private val aiModelMoreBean: AiModelMoreBean?,
    private val onSelect: (AiModelDetailBean) -> Unit,
) : BottomPopupView(context) {

    private lateinit var binding: PopupChangeModelMoreBinding

    private val tabTitles =
        listOf("free_8k", "pro_8k", "pro_16k", "pro_24k")

    /**
     * Rebuilt in onCreate; each index follows the group order free_8k, pro_8k, pro_16k, pro_24k
     * and is also the pager position.
     */
    val fragments = mutableListOf<AiModelFragment>()

    /**
     * Holds the last model tapped in any page; it stays null until a tap, and then confirm sends
     * an empty id.
     */
    private var selectModelBean: AiModelDetailBean? = null

    override fun onCreate() {
        super.onCreate()
        binding = PopupChangeModelMoreBinding.bind(getPopupImplView())

        binding.tvTitle.setText(getStringGeneral(R.string.str_ai_model))

        var defaultPosition = 0

        // Cleared so that a second onCreate does not append another four pages.
        fragments.clear()

        // A null group still becomes a page, so there are always four pages.
        listOf(
            aiModelMoreBean?.free_8k,
            aiModelMoreBean?.pro_8k,
            aiModelMoreBean?.pro_16k,
            aiModelMoreBean?.pro_24k,
        ).forEach {
            // Without a login user, no flags change and the pager stays on page 0.
            TIUserManager.getLoginUser()?.also { loginUser ->
                it?.ultra?.forEach { value ->
                    value.isSelected = value.uuid == loginUser.select_bestie_ai_model?.uuid
                }
                it?.advanced?.forEach { value ->
                    value.isSelected = value.uuid == loginUser.select_bestie_ai_model?.uuid
                }
                it?.basic?.forEach { value ->
                    value.isSelected = value.uuid == loginUser.select_bestie_ai_model?.uuid
                }

                // Gets the same value on each pass, since it depends only on the user; for
                // example, context pro_16k gives 2, and a null or unknown context gives 0
                // (free_8k).
                defaultPosition = when (loginUser.select_bestie_ai_model?.context) {
                    "pro_8k" -> {
                        1
                    }

                    "pro_16k" -> {
                        2
                    }

                    "pro_24k" -> {
                        3
                    }

                    else -> {
                        0
                    }
                }
            }
            fragments.add(AiModelFragment.newInstance(it) { aiModelDetailBean ->
                selectModelBean = aiModelDetailBean
                onSelect.invoke(aiModelDetailBean)
            })
        }

        binding.viewPager.adapter = object : FragmentStateAdapter(context as FragmentActivity) {

            override fun getItemCount() = fragments.size

            override fun createFragment(position: Int) = fragments[position]
        }

        // 设置Tab与ViewPager2的联动
        binding.tabLayout.configTabLayoutConfig {
            // A tab selection moves the pager to the first selected index, and onPageSelected
            // below moves the tab back, so the two stay in step.
            onSelectIndexChange = { reselect, selectIndexList, reason, fromUser ->
                binding.viewPager.setCurrentItem(
                    selectIndexList.first()
                )
            }
        }

        // 监听ViewPager2页面切换，更新Tab选中状态
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.setCurrentItem(position)
            }
        })

        // 默认选中当前所选模型所在的页
        binding.viewPager.setCurrentItem(defaultPosition)

        binding.tvConfirm.setOnClickListener {
            LogUtils.e("dao", "selectModelBean==>" + selectModelBean?.id)
            // The id is sent as a string, or as an empty string when nothing was tapped; when the
            // request's callback runs, the user sees a toast, the cached user info is refreshed
            // and the popup closes.
            getApiService()
                .setBestieAiModel(SetBestieAiModelRequest(selectModelBean?.id?.toString() ?: ""))
                .enqueueWithCallback {
                    toast(getStringGeneral(R.string.str_modify_success))
                    TIUserManager.refreshUserInfo()
                    dismiss()
                }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_change_model_more
    }

}
