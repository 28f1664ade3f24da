/*
 * A bottom sheet that lists one-time add-on packs from the Google Play product list, adds titles
 * from a backend config, and starts billing for the chosen pack. The chosen pack is shared through
 * TIGooglePlayManager.paySelectConfigItemsVip. The adapter callback and loadData write it, and the
 * buy button and handlePurchase read it. onCreate installs TIGooglePlayManager.onPurchases, so
 * completed purchases come back to handlePurchase. That method asks the server to confirm the
 * order, then refreshes the user and closes the sheet.
 */
package icu.bestie.mage.main.dialog

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.LogUtils
import com.drake.channel.sendTag
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import icu.bestie.mage.R
import icu.bestie.mage.bean.AXPayOrder
import icu.bestie.mage.bean.TIPayConfigItemsGoogleVip
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.AddingAmountPackPopupBinding
import icu.bestie.mage.http.AXRetrofitCallback
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.TIGooglePlayManager
import icu.bestie.mage.main.adapter.AddingAmountPackAdapter
import icu.bestie.mage.utils.TIActivityManager
import icu.bestie.mage.utils.ToastUtils
import icu.bestie.mage.utils.getString
import icu.bestie.mage.utils.setVisible
import icu.bestie.mage.utils.toast

import retrofit2.Call

class AddingAmountPackPopup(context: Context, val onClick: (()->Unit)? = null) : BottomPopupView(context) {

    /**
     * Stays null until onCreate binds popupImplView, so reading binding before then throws.
     */
    private var _binding: AddingAmountPackPopupBinding? = null
    private val binding get() = _binding!!

    private val addAmountPackList = ArrayList<TIPayConfigItemsGoogleVip>()
    lateinit var adapter: AddingAmountPackAdapter
    override fun getImplLayoutId(): Int = R.layout.adding_amount_pack_popup

    override fun onCreate() {
        super.onCreate()
        _binding = AddingAmountPackPopupBinding.bind(popupImplView)
        // Tapping a row stores that item as the shared selection used later by the buy button and
        // handlePurchase.
        adapter = AddingAmountPackAdapter(context) { item ->
            TIGooglePlayManager.paySelectConfigItemsVip = item
        }
        TIUserManager.refreshUserInfo()
        // Assigning replaces any earlier handler, so purchase results go to the popup created most
        // recently.
        TIGooglePlayManager.onPurchases = { purchase -> handlePurchase(purchase) }
        if (TIUserManager.isMember()){
            binding.btnBuy.text = getString(R.string.str_buy_now)
        }else{
            binding.btnBuy.text = getString(R.string.str_upgrade_bestie_pro)
        }
        binding.recycleView.adapter = adapter

        binding.btnBuy.setOnClickListener {
            // onClick runs on every tap, before membership is checked.
            onClick?.invoke()
            if (TIUserManager.isMember()){
                // Without a selected pack the tap does nothing more. Billing starts only when
                // productDetails and a current activity both exist.
                val productItem = TIGooglePlayManager.paySelectConfigItemsVip ?: return@setOnClickListener
                Loader.showLoading(context)
                productItem.productDetails?.let {
                    TIActivityManager.currentActivity?.let { it1 ->
                        TIGooglePlayManager.launchBillingFlow(it,productItem.subscriptionOfferDetails,"",it1)
                    }
                }
            }else{
                // Non-members get a dialog instead of billing. Confirming it closes the dialog and
                // this popup, then routes to the pricing page.
                QMUIDialog.MessageDialogBuilder(context)
                    .setTitle(getString(R.string.str_upgrade_to_pro_video))
                    .setMessage(getString(R.string.str_video_addon_pro_only))
                    .addAction(getString(R.string.str_cancel)) { dialog, _ -> dialog.dismiss() }
                    .addAction(getString(R.string.str_upgrade_to_pro)) { dialog, _ ->
                        dialog.dismiss()
                        dismiss()
                        ARouter.getInstance().build("/mage/pricing").navigation()
                    }
                    .show()
            }
        }
        loadData()
    }
    private fun loadData() {
        binding.loadingLayout.setVisible(true)
        binding.loading.setVisible(true)
        binding.btnRetry.setVisible(false)
        // The list is rebuilt from scratch, so calling this again does not duplicate entries.
        addAmountPackList.clear()
        addAmountPackList.addAll(
            TIGooglePlayManager.productAllList.filter { it.isSingleBuy }.sortedBy {
                when (it.productDetails?.productId ?: "") {
                    "hey_bestie_video_adding_amount_pack_20_minute" -> 1 // 优先级最高
                    "hey_bestie_video_adding_amount_pack_60_minute" -> 2
                    "hey_bestie_video_adding_amount_pack_120_minute" -> 3
                    else -> 4 // 其他项优先级最低
                }

            }
        )
        enqueueWithCallback(apiService.getRealLiveFuelBagConfig()) {
            binding.loadingLayout.setVisible(false)
             // Each config entry copies its title and sub_title, with null turned into empty, onto
             // the product with the same productId. isSelect and the shared selection are reset
             // from isMaximumPurchase on every pass, so the last flagged product wins. If data is
             // empty, nothing is merged and the selection is left unchanged.
             it.data.forEach {
                 addAmountPackList.forEach { it2 ->
                     if (it.productId == it2.productDetails?.productId) {
                         it2.title = it.title ?: ""
                         it2.info = it.sub_title ?: ""
                     }
                     it2.isSelect = it2.isMaximumPurchase
                     if (it2.isMaximumPurchase) TIGooglePlayManager.paySelectConfigItemsVip = it2
                     LogUtils.e("dao","it2.title==>${it2.title}")
                 }
             }
            // The adapter receives the same list instance this popup fills.
            adapter.setDataSource(addAmountPackList)
            adapter.notifyDataSetChanged()
        }
    }
    private fun handlePurchase(purchase: Purchase) {
        // The Purchase supplies only the token, so the product comes from the shared selection.
        // Without a selection there is nothing to confirm.
        val productItem = TIGooglePlayManager.paySelectConfigItemsVip ?: return
        val result = productItem.productDetails ?: return

        // In-app products are confirmed with getOrderStatusGoogle. Other types go to
        // getCycleOrderStatusGoogle, which also takes the basePlanId, or "" when there is none.
        if (result.productType == BillingClient.ProductType.INAPP) {
            Loader.showLoading(context)
            apiService.getOrderStatusGoogle(result.productId, TIGooglePlayManager.outTradeNo,purchase.purchaseToken).enqueue(object : AXRetrofitCallback<TIResponse<AXPayOrder>>() {
                override fun onRspCode2000(rsp: TIResponse<AXPayOrder>) {
                    // Only payStatus 1 counts as paid. The "pay_response" tag tells channel
                    // listeners before the popup closes.
                    if (rsp.data.payStatus == 1) {
                        Loader.stopLoading()
                        ToastUtils.showShort(getString(R.string.str_payment_successful))
                        TIUserManager.refreshUserInfo()
                        sendTag("pay_response")
                        dismiss()
                    }
                }
                override fun onFail(call: Call<TIResponse<AXPayOrder>>, t: Throwable?) {
                    super.onFail(call, t)
                    Loader.stopLoading()
                }
            })
        } else {
            Loader.showLoading(context)
            enqueueWithCallback(apiService.getCycleOrderStatusGoogle(result.productId, TIGooglePlayManager.outTradeNo,purchase.purchaseToken, TIGooglePlayManager.paySelectConfigItemsVip?.subscriptionOfferDetails?.basePlanId ?: "")) {
                if (it.data.payStatus == 1) {
                    toast(getString(R.string.str_payment_successful))
                    TIUserManager.refreshUserInfo()
                    sendTag("pay_response")
                    dismiss()
                }
            }
        }


    }

    override fun getMaxHeight(): Int {
        // The height is capped at 70% of the screen: a 2400 px screen gives 1680.
        return (XPopupUtils.getScreenHeight(context) * .7f).toInt()
    }

    private fun getTime(){

    }


}
