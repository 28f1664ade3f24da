/*
 * Shows the monthly subscription plans from the server, pairs each with its Google Play product,
 * lets the user switch between a standard and a premium plan, and starts a Play billing flow for
 * the chosen one. loadData fills list, attaches matching Play product data to each plan and picks
 * the standard plan as the default. The two plan tabs swap selectPriceInfoBean, the bound data and
 * the adapter's description rows. The pay button stores the choice on TIGooglePlayManager, whose
 * onPurchases callback, set in onViewCreated, leads to handlePurchase, which confirms the order
 * with the server and then refreshes the user.
 */
package icu.bestie.mage.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.LogUtils
import com.drake.channel.sendTag
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.bean.PriceInfoBean
import icu.bestie.mage.bean.TIPayConfigItemsGoogleVip
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.FragmentMonthlyPriceBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.PriceListAdapter
import icu.bestie.mage.utils.ContextTools
import icu.bestie.mage.utils.getColor
import icu.bestie.mage.utils.getDrawable
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast

class MonthlyPriceFragment : BaseFragment<FragmentMonthlyPriceBinding>() {
    /**
     * Plan that the pay button buys; it stays null until loadData or a tab click sets it, and
     * nothing is bought while it is null.
     */
    private var selectPriceInfoBean: PriceInfoBean? = null
    /**
     * Either "standard" or "premium". It starts as "standard" to match the default chosen in
     * loadData. Each click handler only acts when switching away from the other value, so tapping
     * the tab that is already selected does nothing.
     */
    private var selectCombo: String = "standard"

    /**
     * Plans from the latest server response, cleared and refilled on each load.
     */
    private var list: ArrayList<PriceInfoBean> = arrayListOf()
    lateinit var adapter: PriceListAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMonthlyPriceBinding {
        return FragmentMonthlyPriceBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before loadData runs, because its response callback writes
        // adapter.dataSource.
        adapter = PriceListAdapter(requireContext())
        binding.recycleView.adapter = adapter

        loadData()

        // The callback lives on a shared manager, so the fragment that assigned it last receives
        // every purchase result.
        TIGooglePlayManager.onPurchases = {
            handlePurchase(it)
        }
        binding.linearLayoutStandard.setVisible(false)
        binding.linearLayoutPremium.setVisible(false)

        binding.linearLayoutStandard.setOnClickListener {
            if (selectCombo == "premium") {
                // Every bean is checked; if two share this product id, the last one stays
                // selected.
                list.forEach { bean ->
                    if (bean.productId == "hey-bestie-standard-monthly") {
                        selectPriceInfoBean = bean
                        binding.data = bean
                        adapter.dataSource = bean.description
                        adapter.notifyDataSetChanged()
                    }
                }
                binding.linearLayoutStandard.background =
                    getDrawable(R.drawable.bg_radius_frame_pay_select)
                binding.linearLayoutPremium.background =
                    getDrawable(R.drawable.bg_radius_frame_pay_unselect)
                binding.tvStandard.setTextColor(getColor(R.color.skin_content_theme_color_1))
                binding.tvPremium.setTextColor(getColor(R.color.skin_content_normal_color_2))

                // Colour state lists tint the tab icons to match the text colours just set.
                val colorList1 = ContextCompat.getColorStateList(
                    ContextTools.context, R.color.skin_content_theme_color_1
                )
                val colorList2 = ContextCompat.getColorStateList(
                    ContextTools.context, R.color.skin_content_normal_color_2
                )
                binding.imageStandard.imageTintList = colorList1
                binding.imagePremium.imageTintList = colorList2
                selectCombo = "standard"
            }
        }
        binding.linearLayoutPremium.setOnClickListener {
            if (selectCombo == "standard") {
                list.forEach { bean ->
                    if (bean.productId == "hey-bestie-premium-monthly") {
                        selectPriceInfoBean = bean
                        binding.data = bean
                        adapter.dataSource = bean.description
                        adapter.notifyDataSetChanged()
                    }
                }
                binding.linearLayoutStandard.background =
                    getDrawable(R.drawable.bg_radius_frame_pay_unselect)
                binding.linearLayoutPremium.background =
                    getDrawable(R.drawable.bg_radius_frame_pay_select)
                binding.tvPremium.setTextColor(getColor(R.color.skin_content_theme_color_1))
                binding.tvStandard.setTextColor(getColor(R.color.skin_content_normal_color_2))
                val colorList1 = ContextCompat.getColorStateList(
                    ContextTools.context, R.color.skin_content_theme_color_1
                )
                val colorList2 = ContextCompat.getColorStateList(
                    ContextTools.context, R.color.skin_content_normal_color_2
                )
                binding.imageStandard.imageTintList = colorList2
                binding.imagePremium.imageTintList = colorList1
                selectCombo = "premium"
            }
        }

        // The loading indicator is shown before the selection is checked, so it also appears when
        // no plan is selected.
        binding.btnPay.setOnClickListener {

            Loader.showLoading(requireContext())
            selectPriceInfoBean?.let {
                // The choice is kept on the manager so that handlePurchase, which runs later when
                // the asynchronous purchase result arrives, reads the same product.
                TIGooglePlayManager.paySelectConfigItemsVip = it.googleVip
                Loader.showLoading(requireContext())
                // Billing starts only if loadData matched Play product details to this plan.
                TIGooglePlayManager.paySelectConfigItemsVip?.let { selectVip ->
                    selectVip.productDetails?.let { productDetail ->
                        Log.e("dao", "productDetails=" + productDetail.productId)
                        TIGooglePlayManager.launchBillingFlow(
                            productDetail,
                            selectVip.subscriptionOfferDetails,
                            "",
                            requireActivity()
                        )

                    }
                }

            }

        }
    }

    private fun loadData() {
        // Runs asynchronously; everything below executes in the response callback after the
        // fragment's views exist.
        apiService.getVipConfig().enqueueWithCallback {
            list.clear()
            // A null monthly list becomes an empty one, so the loops below simply skip.
            list.addAll(it.data.monthly ?: arrayListOf())
            // Each plan is compared with every Play product, and a new TIPayConfigItemsGoogleVip
            // is built per pair so plans never share one object. If no product matches, googleVip
            // keeps its earlier value; if several match, the last one wins. For example, a plan
            // with id hey-bestie-premium-monthly matches a subscription whose basePlanId is that
            // same string.
            list.forEach { itm ->
                TIGooglePlayManager.productAllList.forEach { item ->
                    val vipBean = TIPayConfigItemsGoogleVip()
                    vipBean.isSelect = item.isSelect
                    vipBean.hasFree = item.hasFree
                    vipBean.selectHint = item.selectHint
                    vipBean.productDetails = item.productDetails
                    vipBean.info = item.info
                    vipBean.subscriptionOfferDetails = item.subscriptionOfferDetails
                    vipBean.price = item.price
                    vipBean.title = item.title
                    // One-time products match by product id, subscriptions by base plan id
                    if ("inapp" == item.productDetails?.productType) {
                        if (itm.productId == item.productDetails?.productId) {
                            itm.googleVip = vipBean
                        }
                    } else if (itm.productId == item.subscriptionOfferDetails?.basePlanId) {
                        itm.googleVip = vipBean
                    }

                }

            }
            // After a reload the selection returns to the standard plan, whatever selectCombo
            // says.
            if (list.isNotEmpty()) {

                list.forEach { bean ->
                    if (bean.productId == "hey-bestie-standard-monthly") {
                        selectPriceInfoBean = bean
                        binding.data = bean
                        adapter.dataSource = bean.description
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    /**
     * Confirms a finished Play purchase with the server, using the product stored on
     * TIGooglePlayManager when the pay button was pressed, and quits silently if there is none.
     */
    private fun handlePurchase(purchase: Purchase) {
        TIGooglePlayManager.paySelectConfigItemsVip?.let { itVip ->
            itVip.productDetails?.let {
                LogUtils.e(
                    "dao==>billingResult.it.productId==>" + it.productId
                            + "=outTradeNo==>" + TIGooglePlayManager.outTradeNo
                            + "==purchase.orderId, purchaseToken==>" + purchase.orderId
                            + "==>" + purchase.purchaseToken + ",basePlanId==>" + TIGooglePlayManager.paySelectConfigItemsVip?.subscriptionOfferDetails?.basePlanId
                            + "offerId==>" + TIGooglePlayManager.paySelectConfigItemsVip?.subscriptionOfferDetails?.offerId
                )
                // One-time products are checked through the single-order endpoint, while
                // subscriptions use the cycle endpoint, which also sends the base plan id, or an
                // empty string if there is none.
                if (it.productType == "inapp") {
                    Loader.showLoading(context)
                    apiService.getOrderStatusGoogle(
                        it.productId, TIGooglePlayManager.outTradeNo, purchase.purchaseToken
                    ).enqueueWithCallback { payStatusGoogleBean ->
                        if (payStatusGoogleBean.data.payStatus == 1) {
                            toast(getString(R.string.str_payment_successful))
                            TIUserManager.refreshUserInfo()
                            // Broadcasts the pay_response tag through the channel library so that
                            // other screens listening for it can update.
                            sendTag("pay_response")
                        }
                    }
                } else {
                    Loader.showLoading(context)
                    apiService.getCycleOrderStatusGoogle(
                        it.productId,
                        TIGooglePlayManager.outTradeNo,
                        purchase.purchaseToken,
                        TIGooglePlayManager.paySelectConfigItemsVip?.subscriptionOfferDetails?.basePlanId
                            ?: ""
                    ).enqueueWithCallback { payStatusGoogleBean ->
                        if (payStatusGoogleBean.data.payStatus == 1) {
                            toast(getString(R.string.str_payment_successful))
                            TIUserManager.refreshUserInfo()
                            sendTag("pay_response")
                        }
                    }
                }
            }
        }
    }

}
