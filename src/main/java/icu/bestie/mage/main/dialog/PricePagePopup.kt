/*
 * Shows membership subscription plans in a bottom sheet, split into monthly and yearly tabs, and
 * starts a Google Play billing flow for the plan the user picks. onCreate wires the two adapters,
 * event receivers and click handlers. loadData then builds the yearly and monthly lists from
 * TIGooglePlayManager.productAllList, polling while that list is empty, and merges server config
 * from getVipConfig into the matching items. The chosen plan is kept in
 * TIGooglePlayManager.paySelectConfigItemsVip: the adapter callback, switchTime and loadData write
 * it, and the pay button and handlePurchase read it. Finished purchases come back through
 * TIGooglePlayManager.onPurchases into handlePurchase, which checks the order with the server and
 * broadcasts "pay_response" on success.
 */
package icu.bestie.mage.main.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.drake.channel.receiveTag
import com.drake.channel.sendTag
import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import icu.bestie.mage.R
import icu.bestie.mage.bean.TIPayConfigItemsGoogleVip
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.PricePagePopupBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.TIGooglePlayManager
import icu.bestie.mage.main.adapter.MemberPriceAdapter
import icu.bestie.mage.main.adapter.PriceListAdapter
import icu.bestie.mage.utils.formatDateTime
import icu.bestie.mage.utils.getString
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PricePagePopup(context: Context) : BottomPopupView(context) {
    private var _binding: PricePagePopupBinding? = null
    /**
     * Throws if read before onCreate binds the view, so every use must run from onCreate onward.
     */
    private val binding get() = _binding!!
    lateinit var adapter: PriceListAdapter
    /**
     * Counts loadData passes that found the product list empty and is never reset. After the third
     * empty pass only the retry button is shown, and each later tap on it goes straight back to
     * that state unless the list has filled meanwhile.
     */
    private var retryTimes = 0
    lateinit var memberAdapter: MemberPriceAdapter
    /**
     * filter keeps the element references, so both lists hold the same item objects as
     * productAllList. Setting isSelect, saveNum or the merged server fields therefore changes
     * those shared items too.
     */
    private var yearlyList = ArrayList<TIPayConfigItemsGoogleVip>()
    private var monthlyList = ArrayList<TIPayConfigItemsGoogleVip>()


    override fun onCreate() {
        super.onCreate()
        _binding = PricePagePopupBinding.bind(popupImplView)
        // "google_play_load_finish" reruns loadData, so the plan lists fill in as soon as the
        // manager's product load completes, without waiting for the polling below.
        receiveTag("user_info_updated_event") {
            updateUserInfo()
        }
        receiveTag("google_play_load_finish") {
            loadData()
        }

        adapter = PriceListAdapter(context)
        // Runs when the user taps a plan. The tapped item becomes the purchase target and drives
        // the pay button. selectHint and description replace the shown values only when non-null,
        // so a null keeps the previous plan's hint or benefit list on screen.
        memberAdapter = MemberPriceAdapter(context) { item ->
            TIGooglePlayManager.paySelectConfigItemsVip = item
            binding.btnPay.text = item.btn_text
            binding.btnPay.setBackgroundResource(item.btnBackground)

            //更新权益列表
            item.selectHint?.let {
                binding.tvSelectMerchandise.text = it
            }
            item.description?.let {
                adapter.dataSource = it
                adapter.notifyDataSetChanged()
            }

            binding.tvSelectMerchandise.setVisible(item.subscriptionOfferDetails != null)
        }
        binding.recycleView.adapter = adapter
        binding.priceRecycleView.adapter = memberAdapter

        loadData()
        updateUserInfo()

        // Replaces any earlier purchase handler, so results of billing flows started from here
        // reach handlePurchase.
        TIGooglePlayManager.onPurchases = this::handlePurchase

        binding.btnPay.setOnClickListener {
            TIGooglePlayManager.paySelectConfigItemsVip?.let {
                //在专业版 尝试降级
                if (it.is_can_buy == "is_down") {
                    QMUIDialog.MessageDialogBuilder(context)
                        .setTitle(R.string.str_sorry.getStringGeneral())
                        .setMessage(R.string.str_no_downgrade_support.getStringGeneral())
                        .addAction(R.string.str_confirm.getStringGeneral()) { dialog, index ->
                            dialog.dismiss()
                        }.show()
                    return@setOnClickListener
                }
                // A plan whose canClick flag is false ignores the tap without any message.
                if (it.canClick.not())return@setOnClickListener
                Loader.showLoading(context)
                // If the item has no productDetails, the loading indicator is shown but no billing
                // flow is launched.
                it.productDetails?.let { detail ->
                    TIGooglePlayManager.launchBillingFlow(
                        detail,
                        it.subscriptionOfferDetails,
                        "",
                        activity
                    )
                }
            }
        }

        binding.tvMonthly.text = R.string.str_monthly.getStringGeneral()
        binding.tvYearly.text = R.string.str_yearly_save_40.getStringGeneral()

        binding.memberServiceAgreementTv.setOnClickListener {
            ARouter.getInstance().build("/mage/webview")
                .withString("url", "https://www.app.example/legal/termsOfUse")
                .withString("title", getString(R.string.str_membership_service_agreement))
                .navigation()
        }

        binding.privacyAgreementTv.setOnClickListener {
            ARouter.getInstance().build("/mage/webview")
                .withString("url", "https://www.app.example/legal/privacyPolicy")
                .withString("title", getString(R.string.str_privacy_agreement)).navigation()
        }

        binding.btnRetry.setOnClickListener {
            loadData()
        }
        binding.ivClose.setOnClickListener { dismiss() }


        // Index 0 shows the monthly plans; any other index shows the yearly plans.
        binding.tabLayout.observeIndexChange { tab, index, oldIndex, triggerByUser ->
            switchTime(index)
        }

        binding.tabLayout.setCurrentItem(1)


    }

    /**
     * Swaps the plan list for the chosen tab and re-applies the selected item's hint, benefits,
     * pay target and button. If several items are flagged, the last one wins. If none is flagged,
     * the previous tab's selection and button stay in place.
     */
    private fun switchTime(index: Int) {
        if (index == 0) {
            memberAdapter.dataSource = monthlyList
           for (item in monthlyList) {
                if (item.isSelect) {
                    item.selectHint?.let {
                        binding.tvSelectMerchandise.text = it
                    }
                    item.description?.let {
                        adapter.dataSource = it
                        adapter.notifyDataSetChanged()
                    }
                    binding.tvSelectMerchandise.setVisible(item.subscriptionOfferDetails != null)
                    TIGooglePlayManager.paySelectConfigItemsVip = item

                    binding.btnPay.text = item.btn_text
                    binding.btnPay.setBackgroundResource(item.btnBackground)
                }
            }
            memberAdapter.notifyDataSetChanged()
        } else {
            memberAdapter.dataSource = yearlyList
            for (item in yearlyList) {
                if (item.isSelect) {
                    item.selectHint?.let {
                        binding.tvSelectMerchandise.text = it
                    }
                    item.description?.let {
                        adapter.dataSource = it
                        adapter.notifyDataSetChanged()
                    }
                    binding.tvSelectMerchandise.setVisible(item.subscriptionOfferDetails != null)
                    TIGooglePlayManager.paySelectConfigItemsVip = item

                    binding.btnPay.text = item.btn_text
                    binding.btnPay.setBackgroundResource(item.btnBackground)
                }
            }
            memberAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing while no user is logged in. The expiry line is shown only when memberType is
     * non-empty, and an unknown or null memberType maps to the free label.
     */
    private fun updateUserInfo() {
        TIUserManager.loginUser?.let {
            binding.tvMemberDate.text =
                "${R.string.str_membership_expiry.getStringGeneral()}${it.member_expired_at?.formatDateTime()}"
            binding.tvMemberDate.setVisible(it.memberType.isNullOrEmpty().not())
            binding.tvMemberType.text = when (it.memberType) {
                "Premium" -> getString(R.string.str_premium)
                "Standard" -> getString(R.string.str_standard)
                "Deluxe" -> getString(R.string.str_luxury)
                else -> getString(R.string.str_free)
            }
            binding.tvMessageNum.text =
                "${R.string.str_remaining_total_messages.getStringGeneral()}(${it.account_balance?.chatRemainCnt}/${it.account_balance?.chat_total_cnt})"
            binding.tvMessageNum.setVisible(false)
        }
    }

    /**
     * Either polls until TIGooglePlayManager has products or builds both plan lists from them,
     * then always requests the server plan config.
     */
    private fun loadData() {
        binding.loadingLayout.setVisible(true)
        binding.loading.setVisible(true)
        binding.btnRetry.setVisible(false)
        if (TIGooglePlayManager.productAllList.isEmpty()) {
            // The load runs on the IO dispatcher and is not awaited, so this pass still sees the
            // empty list; the delayed re-call checks the list again.
            lifecycleScope.launch(Dispatchers.IO) {
                TIGooglePlayManager.loadData()
            }
            retryTimes++
            if (retryTimes < 3) {
                // Example: passes 1 and 2 find the list empty and schedule another pass 2 seconds
                // later; pass 3 sets retryTimes to 3 and shows the retry button instead.
                Handler(Looper.getMainLooper()).postDelayed({
                    loadData()
                }, 2000)
            } else {
                binding.loadingLayout.setVisible(true)
                binding.loading.setVisible(false)
                binding.btnRetry.setVisible(true)
            }
        } else {
            binding.loadingLayout.setVisible(false)
            yearlyList.clear()
            yearlyList.addAll(
                TIGooglePlayManager.productAllList.filter { it.isYearly && !it.isSingleBuy }
                    .sortedBy {
                        when (it.typeProString) {
                            R.string.str_standard.getStringGeneral() -> 1
                            R.string.str_premium.getStringGeneral() -> 2
                            R.string.str_luxury.getStringGeneral() -> 3
                            else -> 4
                        }
                    })
            // Clears every selection flag. Each of the three listed base plan ids gets its fixed
            // savings label; other items keep their current saveNum.
            yearlyList.forEach { item ->
                item.isSelect = false
                if (item.subscriptionOfferDetails?.basePlanId == "hey-bestie-standard-yearly-new") {
                    item.saveNum = "Save 51%"
                }
                if (item.subscriptionOfferDetails?.basePlanId == "hey-bestie-premium-yearly-new") {
                    item.saveNum = "Save 34%"
                }
                if (item.subscriptionOfferDetails?.basePlanId == "hey-bestie-deluxe-yearly-new") {
                    item.saveNum = "Save 40%"
                }

            }
            // The default is the second item after sorting, which is premium when one standard and
            // one premium plan exist. It is only applied when at least two yearly items exist.
            if (yearlyList.size > 1) {
                //默认选中专业版
                yearlyList[1].isSelect = true
                yearlyList[1].selectHint?.let {
                    binding.tvSelectMerchandise.text = it
                }
                binding.tvSelectMerchandise.setVisible(yearlyList[1].subscriptionOfferDetails != null)
                TIGooglePlayManager.paySelectConfigItemsVip = yearlyList[1]

            }
            monthlyList.clear()
            monthlyList.addAll(
                TIGooglePlayManager.productAllList.filter { !it.isYearly && !it.isSingleBuy }
                    .sortedBy {
                        when (it.typeProString) {
                            R.string.str_standard.getStringGeneral() -> 1
                            R.string.str_premium.getStringGeneral() -> 2
                            R.string.str_luxury.getStringGeneral() -> 3
                            else -> 4
                        }
                    })
            monthlyList.forEach { item ->
                item.isSelect = false
            }
            // Only the flag is set here. switchTime applies the flagged monthly item to the pay
            // target when the monthly tab is shown.
            if (monthlyList.size > 1) {
                //默认选中专业版
                monthlyList[1].isSelect = true
            }
            memberAdapter.dataSource = yearlyList
            memberAdapter.notifyDataSetChanged()
        }
        // Sent on every loadData call, including empty polling passes. A remote entry updates a
        // local item only when its productId equals the local basePlanId, so items without offer
        // details are never updated.
        apiService.getVipConfig().enqueueWithCallback { res ->
            res.data.monthly?.apply {
                forEach { remote ->
                    monthlyList?.forEach { local ->
                        if (local.subscriptionOfferDetails != null && local.subscriptionOfferDetails?.basePlanId == remote.productId) {
                            local.description = remote.description
                            local.canClick = remote.canClick
                            local.btn_text = remote.btn_text
                            local.is_can_buy = remote.is_can_buy
                        }
                    }
                }
            }
            res.data.annually?.apply {

                forEach {
                    // The premium yearly entry's description goes straight into the benefit list,
                    // whatever tab is showing.
                    if (it.productId == "hey-bestie-premium-yearly-new"){
                        adapter.dataSource = it.description
                        adapter.notifyDataSetChanged()
                    }
                    yearlyList?.forEach { local ->
                        if (local.subscriptionOfferDetails != null && local.subscriptionOfferDetails?.basePlanId == it.productId) {
                            local.description = it.description
                            local.canClick = it.canClick
                            local.btn_text = it.btn_text
                            local.is_can_buy = it.is_can_buy
                        }
                    }
                }
            }

            // Selects the default yearly item again after the merge, so the pay button picks up
            // the server-supplied btn_text and the shared selection points at it.
            if (yearlyList.size > 1) {
                //默认选中专业版
                yearlyList[1].isSelect = true
                yearlyList[1].selectHint?.let {
                    binding.tvSelectMerchandise.text = it
                }
                binding.tvSelectMerchandise.setVisible(yearlyList[1].subscriptionOfferDetails != null)
                TIGooglePlayManager.paySelectConfigItemsVip = yearlyList[1]
                binding.btnPay.text = yearlyList[1].btn_text
                binding.btnPay.setBackgroundResource(yearlyList[1].btnBackground)

            }
        }

    }

    /**
     * Picks the status endpoint by the selected product's type: INAPP products use the one-time
     * order check, and anything else uses the subscription check with the selected base plan id,
     * or an empty string if there is none. Nothing happens if no plan is selected. Only payStatus
     * 1 shows success, refreshes the user and sends "pay_response".
     */
    private fun handlePurchase(purchase: Purchase) {
        TIGooglePlayManager.paySelectConfigItemsVip?.productDetails?.let { detail ->
            //一次性购买
            if (detail.productType == BillingClient.ProductType.INAPP) {
                Loader.showLoading(context)
                apiService.getOrderStatusGoogle(
                    detail.productId,
                    TIGooglePlayManager.outTradeNo,
                    purchase.purchaseToken
                ).enqueueWithCallback { res ->
                    if (res.data.payStatus == 1) {
                        toast(getString(R.string.str_payment_successful))
                        TIUserManager.refreshUserInfo()
                        sendTag("pay_response")
                    }
                }
            } else {
                Loader.showLoading(context)
                apiService.getCycleOrderStatusGoogle(
                    detail.productId,
                    TIGooglePlayManager.outTradeNo,
                    purchase.purchaseToken,
                    TIGooglePlayManager.paySelectConfigItemsVip?.subscriptionOfferDetails?.basePlanId
                        ?: ""
                ).enqueueWithCallback { res ->
                    if (res.data.payStatus == 1) {
                        toast(getString(R.string.str_payment_successful))
                        TIUserManager.refreshUserInfo()
                        sendTag("pay_response")
                    }
                }
            }
        }
    }

    /**
     * BottomPopupView inflates this layout into popupImplView, which onCreate then binds.
     */
    override fun getImplLayoutId(): Int = R.layout.price_page_popup

}
