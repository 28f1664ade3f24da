/*
 * Shows the subscription pricing screen. It splits the products cached in TIGooglePlayManager into
 * a yearly list and a monthly list, and a tab chooses which one the price list shows. The chosen
 * plan is kept in TIGooglePlayManager.paySelectConfigItemsVip, which both the pay button and the
 * purchase handler read. loadData builds the lists from the cached store products, and then a
 * server config call fills in each plan's description, button text and buy state by matching base
 * plan ids. Finished purchases come back through TIGooglePlayManager.onPurchases and are confirmed
 * with the server before user info is refreshed.
 */
package icu.bestie.mage.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.LogUtils
import com.drake.channel.receiveTag
import com.drake.channel.sendTag
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.bean.TIPayConfigItemsGoogleVip
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.FragmentPricingBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.MemberPriceAdapter
import icu.bestie.mage.main.adapter.PriceListAdapter
import icu.bestie.mage.main.lazyViewPager.LazyFragmentPagerAdapter
import icu.bestie.mage.utils.formatDateTime
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast
import kotlin.comparisons.compareBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PricingFragment : BaseFragment<FragmentPricingBinding>(),
    LazyFragmentPagerAdapter.Laziable {
    private val fragmentList = ArrayList<Fragment>()
    lateinit var adapter: PriceListAdapter
    lateinit var memberAdapter: MemberPriceAdapter
    /**
     * loadData clears and refills these same list objects instead of replacing them. The isSelect
     * flags on their items mark the plan highlighted in each tier.
     */
    private var yearlyList = ArrayList<TIPayConfigItemsGoogleVip>()
    private var monthlyList = ArrayList<TIPayConfigItemsGoogleVip>()
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentPricingBinding {
        return FragmentPricingBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These channel listeners keep the screen in step with events sent from elsewhere. A user
        // info update redraws the membership labels, and the end of store product loading rebuilds
        // the plan lists.
        receiveTag("user_info_updated_event") {
            updateUserInfo()
        }
        receiveTag("google_play_load_finish") {
            loadData()
        }
        adapter = PriceListAdapter(requireContext())
        // This runs with the plan the user taps in the price list. It makes that plan the purchase
        // target and copies its button text, background, hint and feature description into the
        // views.
        memberAdapter = MemberPriceAdapter(requireContext()) {
            TIGooglePlayManager.paySelectConfigItemsVip = it
            binding.btnPay.text = it.btn_text
            binding.btnPay.setBackgroundResource(it.btnBackground)
            it.selectHint?.let { selectHint ->
                binding.tvSelectMerchandise.text = selectHint
            }
            it.description?.let { description ->
                adapter.setDataSource(description)
                adapter.notifyDataSetChanged()
            }
            // The hint is shown only for plans that carry subscription offer details.
            binding.tvSelectMerchandise.setVisible(it.subscriptionOfferDetails != null)

        }
        ImmersionBar.with(this).titleBar(binding.linearLayoutTab).init();
        binding.recycleView.adapter = adapter
        binding.priceRecycleView.adapter = memberAdapter
        // Both adapters are created and attached before this call, because loadData and its server
        // callback write into both of them.
        loadData()
        updateUserInfo()

        // The manager holds a single onPurchases callback, so purchase results go to whichever
        // view of this fragment assigned it last.
        TIGooglePlayManager.onPurchases = {
            handlePurchase(it)
        }
        binding.btnPay.setOnClickListener {
            TIGooglePlayManager.paySelectConfigItemsVip?.let {
                // A plan marked "is_down" by the server config cannot be bought. The user gets
                // only an explanatory dialog, and no billing flow starts.
                if (it.is_can_buy == "is_down") {
                    QMUIDialog.MessageDialogBuilder(context).setTitle(
                            getStringGeneral(R.string.str_sorry)
                        ).setMessage(getStringGeneral(R.string.str_no_downgrade_support)).addAction(
                            getStringGeneral(R.string.str_confirm)
                        ) { dialog, index ->
                            dialog.dismiss()
                        }.show()
                } else {
                    // The billing flow starts only when the server config allows clicking. Loading
                    // is shown while the store sheet opens, and the offer details, when present,
                    // select the subscription base plan.
                    if (it.canClick) {
                        Loader.showLoading(requireContext())
                        it.productDetails?.let { productDetails ->
                            TIGooglePlayManager.launchBillingFlow(
                                productDetails, it.subscriptionOfferDetails, "", requireActivity()
                            )
                        }
                    }
                }
            }
        }
        binding.tvMonthly.text = getStringGeneral(R.string.str_monthly)
        binding.tvYearly.text = getStringGeneral(R.string.str_yearly_save_40)

        // Both agreement links open the in-app web view route, passing the page address and a
        // localized title as extras.
        binding.memberServiceAgreementTv.setOnClickListener {
            ARouter.getInstance()
                .build("/mage/webview")
                .withString("url", "https://www.app.example/legal/termsOfUse")
                .withString("title", getString(R.string.str_membership_service_agreement))
                .navigation()
        }
        binding.privacyAgreementTv.setOnClickListener {
            ARouter.getInstance()
                .build("/mage/webview")
                .withString("url", "https://www.app.example/legal/privacyPolicy")
                .withString("title", getString(R.string.str_privacy_agreement))
                .navigation()
        }
        binding.btnRetry.setOnClickListener {
            loadData()
        }
        // Index 0 is the monthly tier and any other index is the yearly tier. Starting on index 1
        // matches loadData, which puts yearlyList into the price list.
        binding.tabLayout.observeIndexChange { _, toIndex, _, _ ->
            switchTime(toIndex)
        }
        binding.tabLayout.setCurrentItem(1)
    }

    /**
     * Swaps the tier shown in the price list and restores that tier's chosen plan. Each item
     * flagged isSelect applies its hint, description, button text and background, and becomes the
     * purchase target. If several items are flagged, the last one wins.
     */
    private fun switchTime(index: Int) {
        if (index == 0) {
            memberAdapter.setDataSource(monthlyList)
            monthlyList.forEach {
                if (it.isSelect) {
                    it.selectHint?.let { selectHint ->
                        binding.tvSelectMerchandise.text = selectHint
                    }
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
                    it.selectHint?.let { selectHint ->
                        binding.tvSelectMerchandise.text = selectHint
                    }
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

    /**
     * Does nothing when no user is logged in. The expiry line is shown only when memberType is not
     * empty. memberType is mapped to a localized tier name, and both null and any unlisted value
     * show the free label.
     */
    private fun updateUserInfo() {
        TIUserManager.loginUser?.let {
            binding.tvMemberDate.text =
                getStringGeneral(R.string.str_membership_expiry) + it.member_expired_at?.formatDateTime()
            binding.tvMemberDate.setVisible(!it.memberType.isNullOrEmpty())
            binding.tvMemberType.text = when (it.memberType) {
                null -> getString(R.string.str_free)
                "Premium" -> getString(R.string.str_premium)
                "Standard" -> getString(R.string.str_standard)
                "Deluxe" -> getString(R.string.str_luxury)
                else -> {
                    getString(R.string.str_free)
                }
            }
            binding.tvMessageNum.text =
                getStringGeneral(R.string.str_remaining_total_messages) + "(" + it.account_balance?.chatRemainCnt + "/" + it.account_balance?.chat_total_cnt + ")"
            binding.tvMessageNum.setVisible(false)
        }
    }

    /**
     * Shows the loading overlay, then takes one of two paths depending on whether store products
     * are already cached. The server config request at the end runs in both cases, with whatever
     * the lists hold at that point.
     */
    private fun loadData() {
        binding.loadingLayout.setVisible(true)
        binding.loading.setVisible(true)
        binding.btnRetry.setVisible(false)
        LogUtils.e("dao", "TIGooglePlayManager.productAllList.isEmpty()==>${TIGooglePlayManager.productAllList.size}")
        if (TIGooglePlayManager.productAllList.isEmpty()) {
            //无法获取到商品信息的情况
            binding.loadingLayout.setVisible(true)
            // With no products, the spinner is replaced by the retry button and the manager
            // reloads on the IO dispatcher. This method runs again on retry or when
            // "google_play_load_finish" arrives.
            binding.loading.setVisible(false)
            binding.btnRetry.setVisible(true)
            lifecycleScope.launch(Dispatchers.IO) {
                TIGooglePlayManager.loadData()
            }
        } else {
            binding.loadingLayout.setVisible(false)
            yearlyList.clear()
            // Yearly plans are products with isYearly true that are not single purchases. A
            // product whose isYearly is null lands in neither list.
            yearlyList.addAll(TIGooglePlayManager.productAllList.filter { it.isYearly == true && !it.isSingleBuy }
                .sortedWith(compareBy {
                    when (it.typeProString) {
                        getStringGeneral(R.string.str_standard) -> 1
                        getStringGeneral(R.string.str_premium) -> 2
                        getStringGeneral(R.string.str_luxury) -> 3
                        else -> 4
                    }
                }))
            // isSelect is reset before a default is chosen, so a reload starts from no flagged
            // plans. The saving badge is set only for three fixed base plan ids, and all other
            // plans keep their current saveNum.
            yearlyList.forEach {
                it.isSelect = false
                if (it.subscriptionOfferDetails?.basePlanId == "hey-bestie-standard-yearly-new") {
                    it.saveNum = "Save 51%"
                }
                if (it.subscriptionOfferDetails?.basePlanId == "hey-bestie-premium-yearly-new") {
                    it.saveNum = "Save 34%"
                }
                if (it.subscriptionOfferDetails?.basePlanId == "hey-bestie-deluxe-yearly-new") {
                    it.saveNum = "Save 40%"
                }
            }
            // the second plan is selected by default
            if (yearlyList.size > 1) {
                // With fewer than two plans, nothing is flagged and the purchase target keeps its
                // previous value. The pay button is updated later, in the config callback.
                val monthModelGoogleVip = yearlyList[1]
                monthModelGoogleVip.isSelect = true
                monthModelGoogleVip.selectHint?.let { selectHint ->
                    binding.tvSelectMerchandise.text = selectHint
                }
                binding.tvSelectMerchandise.setVisible(monthModelGoogleVip.subscriptionOfferDetails != null)
                TIGooglePlayManager.paySelectConfigItemsVip = monthModelGoogleVip
            }
            monthlyList.clear()
            // The monthly tier uses the same filter and order with isYearly false.
            monthlyList.addAll(TIGooglePlayManager.productAllList.filter { it.isYearly == false && !it.isSingleBuy }
                .sortedWith(compareBy {
                    when (it.typeProString) {
                        getStringGeneral(R.string.str_standard) -> 1
                        getStringGeneral(R.string.str_premium) -> 2
                        getStringGeneral(R.string.str_luxury) -> 3
                        else -> 4
                    }
                }))
            monthlyList.forEach {
                it.isSelect = false
            }
            // The monthly default is only flagged here. The views and the purchase target change
            // when switchTime shows this tier.
            if (monthlyList.size > 1) {
                monthlyList[1].isSelect = true
            }
            // The yearly tier is shown first, matching the tab's starting index.
            memberAdapter.setDataSource(yearlyList)
            memberAdapter.notifyDataSetChanged()
        }
        // Merges server settings into the store products. For each config entry, any plan whose
        // base plan id equals the entry's productId takes its description, canClick, button text
        // and is_can_buy. Plans without offer details never match.
        enqueueWithCallback(apiService.getVipConfig()) {
            it.data.monthly?.forEach {
                monthlyList.forEach { price ->
                    if (price.subscriptionOfferDetails != null && price.subscriptionOfferDetails?.basePlanId == it.productId) {
                        price.description = it.description
                        price.canClick = it.canClick
                        price.btn_text = it.btn_text
                        price.is_can_buy = it.is_can_buy
                    }

                }
            }
            it.data.annually?.forEach {
                // The premium yearly entry's description fills the feature list directly,
                // whichever plan is currently selected.
                if (it.productId == "hey-bestie-premium-yearly-new") {
                    adapter.setDataSource(it.description)
                    adapter.notifyDataSetChanged()
                }
                yearlyList.forEach { price ->
                    if (price.subscriptionOfferDetails != null && price.subscriptionOfferDetails?.basePlanId == it.productId) {
                        price.description = it.description
                        price.canClick = it.canClick
                        price.btn_text = it.btn_text
                        price.is_can_buy = it.is_can_buy
                    }

                }
            }
            // Re-applies the default yearly selection now that btn_text has been filled, so the
            // pay button shows the text from the server config.
            if (yearlyList.size > 1) {
                val monthModelGoogleVip = yearlyList[1]
                monthModelGoogleVip.isSelect = true
                monthModelGoogleVip.selectHint?.let { selectHint ->
                    binding.tvSelectMerchandise.text = selectHint
                }
                binding.tvSelectMerchandise.setVisible(monthModelGoogleVip.subscriptionOfferDetails != null)
                TIGooglePlayManager.paySelectConfigItemsVip = monthModelGoogleVip
                binding.btnPay.text = monthModelGoogleVip.btn_text
                binding.btnPay.setBackgroundResource(monthModelGoogleVip.btnBackground)
            }
        }
    }

    /**
     * Confirms a purchase with the server, using the current purchase target, the manager's
     * outTradeNo and the purchase token. Nothing happens when there is no target or it has no
     * product details. On payStatus 1, it shows a success toast, refreshes the user and sends
     * "pay_response". Other statuses produce no message here.
     */
    private fun handlePurchase(purchase: Purchase) {
        TIGooglePlayManager.paySelectConfigItemsVip?.productDetails?.let {
            // "inapp" is the Billing library's one-time product type. Any other type is confirmed
            // through the cycle order endpoint, which also receives the base plan id, or an empty
            // string when there are no offer details.
            if (it.productType == "inapp") {
                Loader.showLoading(context)
                enqueueWithCallback(
                    apiService.getOrderStatusGoogle(
                        it.productId, TIGooglePlayManager.outTradeNo, purchase.purchaseToken
                    )
                ) {
                    if (it.data.payStatus == 1) {
                        toast(getString(R.string.str_payment_successful))
                        TIUserManager.refreshUserInfo()
                        sendTag("pay_response")
                    }
                }
            } else {
                Loader.showLoading(context)
                enqueueWithCallback(
                    apiService.getCycleOrderStatusGoogle(
                        it.productId,
                        TIGooglePlayManager.outTradeNo,
                        purchase.purchaseToken,
                        TIGooglePlayManager.paySelectConfigItemsVip?.subscriptionOfferDetails?.basePlanId
                            ?: ""
                    )
                ) {
                    if (it.data.payStatus == 1) {
                        toast(getString(R.string.str_payment_successful))
                        TIUserManager.refreshUserInfo()
                        sendTag("pay_response")
                    }
                }
            }

        }

    }

    override fun onResume() {
        super.onResume()
    }
}
