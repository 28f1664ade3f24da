/*
 * Shows the continuous check-in rewards in a centred dialog with a three-column grid, built from
 * the config passed in. Each day that follows a checked-in day is marked claimable, or the first
 * day if none is checked in. Tapping a day not yet checked in calls doTask with the config's task
 * uuid. On success it toasts, refreshes the user info, posts the "award_change" tag and closes.
 */
package icu.bestie.mage.main.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.channel.sendTag
import com.lxj.xpopup.core.CenterPopupView
import icu.bestie.mage.R
import icu.bestie.mage.bean.ContinuousCheckInConfigBean
import icu.bestie.mage.bean.DoTaskRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.DailyRewardPopupBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.DailyRewardAdapter
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast

@SuppressLint("ViewConstructor")
class DailyRewardPopup(context: Context, val continuousCheckInConfigBean: ContinuousCheckInConfigBean) :
    CenterPopupView(context) {

    private var _binding: DailyRewardPopupBinding? = null

    private lateinit var adapter: DailyRewardAdapter

    private val binding get() = _binding!!

    /**
     * Task uuid sent with doTask, taken from the bean in initView and replaced by loadData.
     */
    private var taskUuid = ""

    override fun onCreate() {
        super.onCreate()
        _binding = DailyRewardPopupBinding.bind(popupImplView)
        initView()
    }

    private fun loadData() {
        apiService.getContinuousCheckInConfig().enqueueWithCallback {
            taskUuid = it.data.task_uuid
            // Refetches the config and replaces taskUuid and the list. Unlike initView, it never
            // flags the first day when no day is checked in.
            adapter.dataSource = it.data.reward_config
            for (i in 0 until it.data.reward_config.size - 1) {
                if (it.data.reward_config[i].do_check_in) {
                    it.data.reward_config[i + 1].isShowClaim = true
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun initView() {
        adapter = DailyRewardAdapter(context) {
            // The claim always uses the shared taskUuid, never a per-day id, and tapping a
            // checked-in day does nothing.
            if (!it.do_check_in){// 可以领取
                Loader.showLoading(context)
                apiService.doTask(DoTaskRequest(taskUuid)).enqueueWithCallback {
                    toast(getStringGeneral(R.string.str_claim_success))
                    TIUserManager.refreshUserInfo()
                    sendTag("award_change")
                    dismiss()
                }
            }
        }
        taskUuid = continuousCheckInConfigBean.task_uuid
        adapter.dataSource = continuousCheckInConfigBean.reward_config
        var clickNum = 0
        // Stops before the last index so i + 1 stays in range. For five days with days 0 and 1
        // checked in, clickNum is 2 and days 1 and 2 are flagged. A check-in on the last day alone
        // leaves clickNum at 0.
        for (i in 0 until continuousCheckInConfigBean.reward_config.size - 1) {
            if (continuousCheckInConfigBean.reward_config[i].do_check_in) {
                clickNum ++
                continuousCheckInConfigBean.reward_config[i + 1].isShowClaim = true
            }
        }
        if (clickNum == 0){
            // Assumes reward_config has at least one entry.
            continuousCheckInConfigBean.reward_config[0].isShowClaim = true
        }

        val manager = GridLayoutManager(context, 3)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The seventh item (position 6) spans all three columns, so after two full rows it
                // gets its own full-width row.
                return if (position == 6) {
                    manager.spanCount
                } else 1
            }
        }
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter

        binding.imageClose.setOnClickListener {
            dismiss()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.daily_reward_popup
    }
}
