/*
 * Shows the yearly membership plans and buys the selected one through the billing library.
 * loadData fetches the annual price list and attaches a copy of the matching store product to each
 * entry. It then selects the standard yearly plan, and the two plan selectors switch between
 * standard and premium. The pay button stores the selected product in
 * TIGooglePlayManager.paySelectConfigItemsVip and starts the billing flow. The purchase callback
 * registered in onViewCreated reads that same field back in handlePurchase, so a purchase can only
 * be confirmed after the pay button has set it.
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

/**
 * 年度付款管理
 */
class YearPriceFragment : BaseFragment<FragmentMonthlyPriceBinding>() {
    /**
     * Created in onViewCreated before loadData runs, so the network callback can always find it
     * initialised.
     */
    lateinit var adapter: PriceListAdapter
    /**
     * Set to the chosen plan by loadData and the selector clicks. It stays null while the list is
     * empty, and then the pay button does nothing.
     */
    private var selectPriceInfoBean : PriceInfoBean? = null
    private val list : ArrayList<PriceInfoBean> = ArrayList()
    /**
     * Starts as "standard" to match the plan loadData selects. Each click listener only acts when
     * the other plan is current, so tapping the plan already selected changes nothing.
     */
    private var selectCombo : String? = "standard"
    override fun getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentMonthlyPriceBinding {
        // Inflates with attachToRoot false so the fragment machinery adds the view itself.
        return FragmentMonthlyPriceBinding.inflate(inflater,container,false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = PriceListAdapter(requireContext())
        binding.recycleView.adapter = adapter;

        loadData()
        // Assigning the property replaces any earlier callback, so purchases reported after this
        // point go to this fragment's handlePurchase.
        TIGooglePlayManager.onPurchases = {
            handlePurchase(it)
        }
        // Both plan selectors start hidden, so the standard plan set by loadData is the one shown.
        binding.linearLayoutStandard.setVisible(false)
        binding.linearLayoutPremium.setVisible(false)

        binding.linearLayoutStandard.setOnClickListener {
            if(selectCombo == "premium"){
                // Scans the whole list with no early exit. If two entries share the product id,
                // the last one wins.
                list.forEach { item ->
                    if(item.productId ==  "hey-bestie-standard-yearly"){
                        selectPriceInfoBean = item;
                        binding.data = item
                        adapter.dataSource = item.description
                        adapter.notifyDataSetChanged()
                    }
                }
                // Swaps the background, text colour and icon tint of the two selectors so standard
                // looks chosen. The premium listener below mirrors this.
                binding.linearLayoutStandard.background = getDrawable(R.drawable.bg_radius_frame_pay_select)
                binding.linearLayoutPremium.background = getDrawable(R.drawable.bg_radius_frame_pay_unselect)
                binding.tvStandard.setTextColor(getColor(R.color.skin_content_theme_color_1))
                binding.tvPremium.setTextColor(getColor(R.color.skin_content_normal_color_2))
                val colorStateListSelect = ContextCompat.getColorStateList(ContextTools.context, R.color.skin_content_theme_color_1)
                val colorStateListUnSelect = ContextCompat.getColorStateList(ContextTools.context, R.color.skin_content_normal_color_2)
                binding.imageStandard.imageTintList = colorStateListSelect
                binding.imagePremium.imageTintList = colorStateListUnSelect
                selectCombo = "standard"
            }
        }
        binding.linearLayoutPremium.setOnClickListener {
            if(selectCombo == "standard"){
                list.forEach { item ->
                    if(item.productId == "hey-bestie-premium-yearly"){
                        selectPriceInfoBean = item;
                        binding.data = item
                        adapter.dataSource = item.description
                        adapter.notifyDataSetChanged()
                    }
                }
                binding.linearLayoutStandard.background = getDrawable(R.drawable.bg_radius_frame_pay_unselect)
                binding.linearLayoutPremium.background = getDrawable(R.drawable.bg_radius_frame_pay_select)
                binding.tvPremium.setTextColor(getColor(R.color.skin_content_theme_color_1))
                binding.tvStandard.setTextColor(getColor(R.color.skin_content_normal_color_2))
                val colorStateListSelect = ContextCompat.getColorStateList(ContextTools.context, R.color.skin_content_theme_color_1)
                val colorStateListUnSelect = ContextCompat.getColorStateList(ContextTools.context, R.color.skin_content_normal_color_2)
                binding.imageStandard.imageTintList = colorStateListUnSelect
                binding.imagePremium.imageTintList = colorStateListSelect
                selectCombo = "premium"
            }
        }
        binding.btnPay.setOnClickListener {
            // The shared manager field is written before launching, because handlePurchase reads
            // the product type and base plan from it later. The billing flow only starts when the
            // attached store product has productDetails.
            if (selectPriceInfoBean != null) {
                TIGooglePlayManager.paySelectConfigItemsVip = selectPriceInfoBean!!.googleVip;
                Loader.showLoading(requireContext())
                val paySelectConfigItemsVip = TIGooglePlayManager.paySelectConfigItemsVip
                paySelectConfigItemsVip?.productDetails?.let {
                    Log.e("dao","productDetails="+it.productId)

                    // The offer details from the same store entry go with the product, and an
                    // empty string is passed as the third argument.
                    TIGooglePlayManager.launchBillingFlow(it, paySelectConfigItemsVip.subscriptionOfferDetails, "", requireActivity())
                }

            }
        }
    }

    private fun loadData() {
        // Runs again each time the view is created. Clearing the list first keeps repeated loads
        // from adding duplicate plans.
        apiService.getVipConfig().enqueueWithCallback {
            list.clear()
            // A null annual list is treated as empty.
            list.addAll(it.data.annually?: arrayListOf())
            // Every price entry is compared with every known store product. A fresh
            // TIPayConfigItemsGoogleVip copy is built for each pair, and it is attached only when
            // the ids match. For example, with 2 plans and 3 products, 6 copies are built.
            list.forEach { item ->
                TIGooglePlayManager.productAllList.forEach { product ->
                    val googleVipItem = TIPayConfigItemsGoogleVip();
                    googleVipItem.isSelect = product.isSelect
                    googleVipItem.hasFree = product.hasFree
                    googleVipItem.selectHint = product.selectHint
                    googleVipItem.productDetails = product.productDetails
                    googleVipItem.info = product.info
                    googleVipItem.subscriptionOfferDetails = product.subscriptionOfferDetails
                    googleVipItem.price = product.price
                    googleVipItem.title = product.title
                    // In-app products match on productDetails.productId. Subscriptions match on
                    // the offer's basePlanId, so a plan's productId must equal a base plan id for
                    // subscriptions.
                    if ("inapp" == product.productDetails?.productType) {
                        //应用内商品
                        if (item.productId == product.productDetails?.productId) {
                            //商品id相等
                            item.googleVip =  googleVipItem //配置一下支付产品
                        }
                    } else {
                        //订阅商品
                        if (item.productId == product.subscriptionOfferDetails?.basePlanId) {
                            // A later matching product replaces an earlier match for the same
                            // plan.
                            item.googleVip =  googleVipItem
                        }

                    }
                }
            }

            // Selects the standard yearly plan by default. If no entry has that id,
            // selectPriceInfoBean stays null and the screen binds no plan.
            if (list.isNotEmpty()){
                list.forEach { item ->
                    if(item.productId ==  "hey-bestie-standard-yearly"){
                        selectPriceInfoBean = item;
                        binding.data = item
                        adapter.dataSource = item.description
                        adapter.notifyDataSetChanged()
                    }
                }
            }

        }
    }
    /**
     * Works on the product stored by the pay button, not on the products inside the Purchase
     * object. The store's purchase token and the manager's outTradeNo are sent to the server for
     * confirmation.
     */
    private fun handlePurchase(purchase: Purchase) {
        val billingResult = TIGooglePlayManager.paySelectConfigItemsVip
        billingResult?.productDetails?.let {
            // This log line combines the product id, outTradeNo, orderId, base plan and offer id
            // for tracing one purchase.
            val log="dao==>billingResult.it.productId==>"+it.productId+"=outTradeNo==>"+ TIGooglePlayManager.outTradeNo+"==purchase.orderId, ==>"+purchase.orderId+"==>" +TIGooglePlayManager.paySelectConfigItemsVip?.subscriptionOfferDetails?.basePlanId+"offerId==>" +TIGooglePlayManager.paySelectConfigItemsVip?.subscriptionOfferDetails?.offerId
                LogUtils.e(log)

            //区分订阅和应用内购
            if (it.productType == "inapp") {
                //应用内
                Loader.showLoading(context)
                // One-time purchases are confirmed with product id, trade number and purchase
                // token.
                apiService.getOrderStatusGoogle(
                    it.productId,
                    TIGooglePlayManager.outTradeNo,
                    purchase.purchaseToken
                ).enqueueWithCallback {
                    // Only payStatus 1 counts as paid. It shows a toast, refreshes the user and
                    // broadcasts the "pay_response" tag. Any other status gets no reaction here.
                    if (it.data.payStatus == 1) {//支付成功
                        toast(getString(R.string.str_payment_successful))
                        TIUserManager.refreshUserInfo()
                        sendTag("pay_response")

                    }
                }
            } else {
                //订阅
                Loader.showLoading(context)
                // Subscriptions also send the base plan id, or an empty string when the stored
                // offer has none.
                apiService.getCycleOrderStatusGoogle(
                    it.productId,
                    TIGooglePlayManager.outTradeNo,
                    purchase.purchaseToken,
                    TIGooglePlayManager.paySelectConfigItemsVip?.subscriptionOfferDetails?.basePlanId
                        ?: ""
                ).enqueueWithCallback {
                    // Uses the same success handling as the in-app branch.
                    if (it.data.payStatus == 1) {//支付成功
                        toast(getString(R.string.str_payment_successful))
                        TIUserManager.refreshUserInfo()
                        sendTag("pay_response")

                    }
                }
            }


        }
    }

}
