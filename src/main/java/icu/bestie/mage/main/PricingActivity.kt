/*
 * Shows the membership pricing screen. It splits the plans cached in
 * TIGooglePlayManager.productAllList into monthly and yearly lists, lets the user pick one, and
 * starts the billing flow for it. loadData builds both lists and marks the second entry of each as
 * selected. It then overlays button text, descriptions and clickability from getVipConfig onto
 * items whose offer base plan id matches. The chosen plan is shared through
 * TIGooglePlayManager.paySelectConfigItemsVip, which the card callback, switchTime and the config
 * response write and the pay button and handlePurchase read. Purchases return through
 * TIGooglePlayManager.onPurchases, and handlePurchase asks the server for the order status.
 */
package icu.bestie.mage.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.drake.channel.receiveTag
import com.drake.channel.sendTag
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.TIPayConfigItemsGoogleVip
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityPricingBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.MemberPriceAdapter
import icu.bestie.mage.main.adapter.PriceListAdapter
import icu.bestie.mage.utils.formatDateTime
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PricingActivity : BaseActivity<ActivityPricingBinding>() {
    private val fragmentList = ArrayList<Fragment>()

    /**
     * adapter lists the description rows of the currently chosen plan, while memberAdapter lists
     * the plan cards of the active tab.
     */
    lateinit var adapter: PriceListAdapter
    lateinit var memberAdapter: MemberPriceAdapter
    /**
     * Filled only by loadData; switchTime points memberAdapter at one list or the other depending
     * on the tab.
     */
    private var yearlyList = ArrayList<TIPayConfigItemsGoogleVip>()
    private var monthlyList = ArrayList<TIPayConfigItemsGoogleVip>()

    override fun getViewBinding(): ActivityPricingBinding {
        return ActivityPricingBinding.inflate(layoutInflater)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //状态栏全透明+深色字
        val window = window
        // Layout flags let content draw under the status bar, the bar itself is made transparent,
        // and light-status-bar appearance switches its icons to dark so they stay readable.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController?.isAppearanceLightStatusBars = true

        binding.titleBar.setVisible(true)
        binding.titleBar.setTitle(getStringGeneral(R.string.str_pricing))
        binding.titleBar.binding.leftImage.setVisible(true)
        binding.titleBar.binding.rightTv.setVisible(false)
        binding.titleBar.binding.rightImage.setVisible(false)
        binding.titleBar.leftClick = {
            finish()
        }

        // Re-renders the membership labels whenever an event with this tag is sent while the
        // activity is alive.
        receiveTag("user_info_updated_event") {
            updateUserInfo()
        }

        adapter = PriceListAdapter(this)
        // Runs when a plan card is picked: the picked item becomes the shared selection and drives
        // the pay button, the hint and the description list. A null selectHint keeps the previous
        // hint text, but visibility still follows whether the item has a subscription offer.
        memberAdapter = MemberPriceAdapter(this) {
            TIGooglePlayManager.paySelectConfigItemsVip = it
            binding.btnPay.setBackgroundResource(it.btnBackground)
            binding.btnPay.setText(it.btn_text)
            if (it.selectHint != null)
                binding.tvSelectMerchandise.text = it.selectHint
            it.description?.let { description ->
                adapter.setDataSource(description)
                adapter.notifyDataSetChanged()
            }
            binding.tvSelectMerchandise.setVisible(it.subscriptionOfferDetails != null)
        }
        binding.recycleView.adapter = adapter
        binding.priceRecycleView.adapter = memberAdapter

        // The plan lists are built before the user labels are filled, and both happen before the
        // purchase handler is attached.
        loadData()

        updateUserInfo()

        // onPurchases is a single assignable slot, so this assignment replaces any handler set
        // earlier and captures this activity.
        TIGooglePlayManager.onPurchases = { purchase ->
            handlePurchase(purchase)
        }

        // Taps are ignored when nothing is selected or the selected item has canClick false;
        // otherwise the loading overlay is shown before the billing flow starts.
        binding.btnPay.setOnClickListener {
            val item = TIGooglePlayManager.paySelectConfigItemsVip
            if (item != null && item.canClick) {
                Loader.showLoading(this)
                item.productDetails?.let { it1 ->
                    TIGooglePlayManager.launchBillingFlow(
                        it1, item.subscriptionOfferDetails, "", this
                    )
                }
            }
        }

        binding.memberServiceAgreementTv.setOnClickListener {
            ARouter.getInstance().build("/mage/webview")
                .withString("url", "https://www.app.example/legal/termsOfUse")
                .withString("title", getString(R.string.str_membership_service_agreement))
                .navigation()
        }
        binding.privacyAgreementTv.setOnClickListener {
            ARouter.getInstance().build("/mage/webview")
                .withString("url", "https://www.app.example/legal/privacyPolicy")
                .withString("title", getString(R.string.str_privacy_agreement))
                .navigation()
        }
        // Re-running loadData either starts another background load, if the cache is still empty,
        // or rebuilds both lists from the cache.
        binding.btnRetry.setOnClickListener {
            loadData()
        }
        binding.tvMonthly.text = getStringGeneral(R.string.str_monthly)
        binding.tvYearly.text = getStringGeneral(R.string.str_yearly_save_40)

        // Index 0 means monthly and any other index means yearly; selecting index 1 opens the
        // screen on the yearly tab.
        binding.tabLayout.observeIndexChange { _, index, _, _ ->
            switchTime(index)
        }
        binding.tabLayout.setCurrentItem(1)
    }

    /**
     * Points memberAdapter at the tab's list and re-applies the UI from the item flagged isSelect.
     * If several items are flagged, the last one wins. If none is flagged, the shared selection,
     * button and hint stay as they were and may still refer to the other tab's item.
     */
    private fun switchTime(index: Int) {
        if (index == 0) {
            memberAdapter.setDataSource(monthlyList)
            monthlyList.forEach {
                if (it.isSelect) {
                    if (it.selectHint != null)
                        binding.tvSelectMerchandise.text = it.selectHint
                    it.description?.let { description ->
                        adapter.setDataSource(description)
                        adapter.notifyDataSetChanged()
                    }
                    binding.tvSelectMerchandise.setVisible(it.subscriptionOfferDetails != null)
                    TIGooglePlayManager.paySelectConfigItemsVip = it

                    binding.btnPay.text = it.btn_text
                    binding.btnPay.setBackgroundResource(it.btnBackground)
                }
            }
            memberAdapter.notifyDataSetChanged()
        } else {
            memberAdapter.setDataSource(yearlyList)
            yearlyList.forEach {
                if (it.isSelect) {
                    if (it.selectHint != null)
                        binding.tvSelectMerchandise.text = it.selectHint
                    it.description?.let { description ->
                        adapter.setDataSource(description)
                        adapter.notifyDataSetChanged()
                    }
                    binding.tvSelectMerchandise.setVisible(it.subscriptionOfferDetails != null)
                    TIGooglePlayManager.paySelectConfigItemsVip = it

                    binding.btnPay.text = it.btn_text
                    binding.btnPay.setBackgroundResource(it.btnBackground)
                }
            }
            memberAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateUserInfo() {
        // With no logged-in user nothing is updated, and the labels keep whatever they already
        // show.
        TIUserManager.getLoginUser()?.let { userInfo ->
            binding.tvMemberDate.text =
                "${getStringGeneral(R.string.str_membership_expiry)}${userInfo.member_expired_at?.formatDateTime()}"
            // The expiry line is shown only when memberType is a non-empty string.
            binding.tvMemberDate.setVisible(
                userInfo.memberType != null && userInfo.memberType!!.isNotEmpty()
            )
            // Maps the server's member type to a localized label; "Deluxe" maps to the luxury
            // string, and any other value, including null, shows the free label.
            binding.tvMemberType.text = when (userInfo.memberType) {
                "Standard" -> getString(R.string.str_standard)
                "Premium" -> getString(R.string.str_premium)
                "Deluxe" -> getString(R.string.str_luxury)
                else -> getString(R.string.str_free)
            }
            binding.tvMessageNum.text =
                "${getStringGeneral(R.string.str_remaining_total_messages)}(${userInfo.account_balance?.chatRemainCnt}/${userInfo.account_balance?.chat_total_cnt})"
            // The message count is formatted but the view is kept hidden.
            binding.tvMessageNum.setVisible(false)
        }
    }

    /**
     * 加载展示数据
     */
    @SuppressLint("SetTextI18n")
    private fun loadData() {
        binding.loadingLayout.setVisible(true)
        binding.loading.setVisible(true)
        binding.btnRetry.setVisible(false)
        // An empty cache shows the retry button instead of the spinner and starts a background
        // load. The lists are not built on this path, so a later retry is what builds them from
        // the filled cache.
        if (TIGooglePlayManager.productAllList.isEmpty()) {
            binding.loadingLayout.setVisible(true)
            binding.loading.setVisible(false)
            binding.btnRetry.setVisible(true)
            lifecycleScope.launch(Dispatchers.IO) {
                TIGooglePlayManager.loadData()
            }
        } else {
            binding.loadingLayout.setVisible(false)

            yearlyList.clear()
            // Keeps recurring yearly items and orders them by localized tier name: standard 1,
            // premium 2, luxury 3, anything else 4. sortedBy is stable, so items with equal keys
            // keep their cache order.
            yearlyList.addAll(TIGooglePlayManager.productAllList.filter { it.isYearly && !it.isSingleBuy }
                .sortedBy { item ->
                    when (item.typeProString) {
                        getStringGeneral(R.string.str_standard) -> 1
                        getStringGeneral(R.string.str_premium) -> 2
                        getStringGeneral(R.string.str_luxury) -> 3
                        else -> 4
                    }
                })
            // Clears any earlier selection and sets the savings badge text for three fixed yearly
            // product ids.
            yearlyList.forEach { vip ->
                vip.isSelect = false
                if (vip.productDetails?.productId == "hey-bestie-standard-yearly-new") {
                    vip.saveNum = "Save 51%"
                }
                if (vip.productDetails?.productId == "hey-bestie-premium-yearly-new") {
                    vip.saveNum = "Save 34%"
                }
                if (vip.productDetails?.productId == "hey-bestie-deluxe-yearly-new") {
                    vip.saveNum = "Save 40%"
                }
            }
            // The second entry becomes the default selection. With standard, premium and luxury
            // sorted 1, 2, 3, that is the premium plan, and a list of one item gets no selection.
            if (yearlyList.size > 1) {
                yearlyList[1].let { item ->
                    item.isSelect = true
                    if (item.selectHint != null)
                        binding.tvSelectMerchandise.text = item.selectHint
                    binding.tvSelectMerchandise.setVisible(item.subscriptionOfferDetails != null)
                }
            }

            monthlyList.clear()
            monthlyList.addAll(TIGooglePlayManager.productAllList.filter { !it.isYearly && !it.isSingleBuy }
                .sortedBy { item ->
                    when (item.typeProString) {
                        getStringGeneral(R.string.str_standard) -> 1
                        getStringGeneral(R.string.str_premium) -> 2
                        getStringGeneral(R.string.str_luxury) -> 3
                        else -> 4
                    }
                })
            monthlyList.forEach { vip ->
                vip.isSelect = false
            }
            // The same default as the yearly list: index 1 is preselected only when there are at
            // least two monthly items.
            if (monthlyList.size > 1) {
                monthlyList[1].isSelect = true
            }
            // The yearly list is shown first to match the tab preselected at index 1.
            memberAdapter.setDataSource(yearlyList)
            memberAdapter.notifyDataSetChanged()
        }

        // The config request is sent on every loadData call, including the empty-cache path. In
        // that case the lists are empty, so only the fixed premium description below can take
        // effect.
        enqueueWithCallback(apiService.getVipConfig()) { response ->
            if (response.data.monthly != null) {
                response.data.monthly!!.forEach { result ->
                    monthlyList.forEach { item ->
                        if (item.subscriptionOfferDetails != null) {
                            // The server's productId is compared with the offer's basePlanId, so
                            // items without subscription offer details never receive server
                            // values.
                            if (item.subscriptionOfferDetails!!.basePlanId == result.productId) {
                                item.description = result.description
                                item.canClick = result.canClick
                                item.btn_text = result.btn_text
                                item.is_can_buy = result.is_can_buy
                            }
                        }
                    }
                }
            }
            if (response.data.annually != null) {
                response.data.annually!!.forEach { result ->
                    if (result.productId == "hey-bestie-premium-yearly-new") {
                        adapter.setDataSource(result.description)
                        adapter.notifyDataSetChanged()
                    }
                    yearlyList.forEach { item ->
                        if (item.subscriptionOfferDetails != null) {
                            if (item.subscriptionOfferDetails!!.basePlanId == result.productId) {
                                item.description = result.description
                                item.canClick = result.canClick
                                item.btn_text = result.btn_text
                                item.is_can_buy = result.is_can_buy
                            }
                        }
                    }
                }
            }
            // Re-applies the index 1 yearly default after the overlay so the pay button shows the
            // server's btn_text. This does not consult the current tab, so the shared selection
            // switches to the yearly item even if the monthly tab is active.
            if (yearlyList.size > 1) {
                yearlyList[1].let {
                    it.isSelect = true
                    if (it.selectHint != null)
                        binding.tvSelectMerchandise.text = it.selectHint
                    binding.tvSelectMerchandise.setVisible(it.subscriptionOfferDetails != null)
                    TIGooglePlayManager.paySelectConfigItemsVip = it

                    binding.btnPay.text = it.btn_text
                    binding.btnPay.setBackgroundResource(it.btnBackground)
                }
            }
        }
    }

    /**
     * 处理支付结果
     */
    private fun handlePurchase(purchase: Purchase) {
        // Uses the shared selection, not the product inside purchase, to choose the endpoint, and
        // does nothing when nothing is selected. One-time products are checked with
        // getOrderStatusGoogle, and subscriptions with getCycleOrderStatusGoogle plus the selected
        // base plan id.
        TIGooglePlayManager.paySelectConfigItemsVip?.let { it ->
            it.productDetails?.let { details ->
                if (details.productType == BillingClient.ProductType.INAPP) {
                    Loader.showLoading(this)
                    enqueueWithCallback(
                        apiService.getOrderStatusGoogle(
                            details.productId,
                            TIGooglePlayManager.outTradeNo,
                            purchase.purchaseToken
                        ), { response ->
                            if (response.data.payStatus == 1) {
                                toast(getString(R.string.str_payment_successful))
                                TIUserManager.refreshUserInfo()
                                // After a successful check, the user record is refreshed and
                                // "pay_response" is broadcast so other screens can react to the
                                // payment.
                                sendTag("pay_response")
                            }
                        })

                } else {
                    Loader.showLoading(this)
                    enqueueWithCallback(
                        apiService.getCycleOrderStatusGoogle(
                            details.productId,
                            TIGooglePlayManager.outTradeNo,
                            purchase.purchaseToken,
                            TIGooglePlayManager.paySelectConfigItemsVip?.subscriptionOfferDetails?.basePlanId
                                ?: ""
                        ), { response ->
                            if (response.data.payStatus == 1) {
                                toast(getString(R.string.str_payment_successful))
                                TIUserManager.refreshUserInfo()
                                sendTag("pay_response")
                            }
                        })
                }

            }

        }
    }


}
