/*
 * Shows a rewards screen with two task lists and the user's coin and diamond counts, and starts
 * social sharing from list item callbacks. On view creation it subscribes to channel tags, builds
 * two AwardAdapters whose click lambdas report shares through apiService, attaches them to the two
 * recycler views, then loads tasks and balances. loadData fetches the daily task config and fills
 * the first adapter with daily tasks and the second with special ones, while loadNumData reads
 * balances from the cached login user. The share helpers hand text or a link to Instagram, the
 * tweet composer or the Facebook share dialog.
 */
package icu.bestie.mage.main

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.drake.channel.receiveTag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.twitter.sdk.android.tweetcomposer.TweetComposer
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.bean.AwardBean
import icu.bestie.mage.bean.DoShareRequest
import icu.bestie.mage.bean.DoTaskRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityAwardBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.AwardAdapter
import icu.bestie.mage.main.lazyViewPager.LazyFragmentPagerAdapter.Laziable
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast
import java.net.URL

class AwardFragment : BaseFragment<ActivityAwardBinding>(), Laziable {

    /**
     * Backs recycleView with the daily tasks; being lateinit, it must be assigned in onViewCreated
     * before loadData's callback touches it.
     */
    lateinit var adapter:AwardAdapter

    lateinit var adapterTwo:AwardAdapter

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityAwardBinding {
        return ActivityAwardBinding.inflate(inflater, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Award and reward-selection events refetch both task lists, while user info updates only
        // redraw the balances from the cached user without a network call.
        receiveTag("award_change") {
            loadData()
        }
        receiveTag("select_reward") {
            loadData()
        }
        receiveTag("user_info_updated_event") {
            loadNumData()
        }
        // The lambda gets a platform type string and the clicked AwardBean; a type matching none
        // of the three branches does nothing.
        adapter = AwardAdapter(requireContext()) { type,awardBean ->
            when(type){
                "x"->{
                    // Report the share, then complete the task and refresh the balance
                    apiService.doShare(DoShareRequest("task_share_site","x")).enqueueWithCallback {
                        // doTask is nested in doShare's callback, so the task is only completed
                        // after the share report returns; the tweet composer below opens at once
                        // without waiting for either request.
                        apiService.doTask(DoTaskRequest(awardBean.uuid)).enqueueWithCallback {
                            TIUserManager.refreshUserInfo()
                            // The isAdded check matters because the response can arrive after the
                            // fragment is detached, and loadData calls requireContext, which
                            // throws then.
                            if (isAdded) loadData()
                        }
                    }
                    shareTwitterImage()
                }
                "ins"->{
                    shareInstagramImg()
                }
                "facebook"->{
                    shareFacebookImage()
                }
            }
        }
        adapterTwo = AwardAdapter(requireContext()) { type,awardBean ->
            val handler = Handler(Looper.getMainLooper())
            // Posted on the main looper, the share report fires 2000 ms after the click and then
            // reloads the lists if the fragment is still attached.
            handler.postDelayed({
                apiService.doShare(DoShareRequest("task_share_site","x")).enqueueWithCallback {
                    if (isAdded) loadData()
                }
            }, 2000)


        }


        binding.recycleView.adapter = adapter
        binding.recycleViewTwo.adapter = adapterTwo

        // Runs only after both adapters exist, since its callback writes into both.
        loadData()
        loadNumData()
    }

    private fun loadNumData() {
        var loginUser = TIUserManager.getLoginUser()
        if (loginUser!=null){
            // If account_balance is null, the safe call yields null and the template shows the
            // literal text "null".
            binding.tvCoinNum.text = "${loginUser.account_balance?.coin_cnt}"
            binding.tvDiamondsNum.text = "${loginUser.account_balance?.diamond_cnt}"
        }

    }


    private fun shareInstagramImg() {
        if (!AppUtils.isAppInstalled("com.instagram.android")) {
            toast(getStringGeneral(R.string.str_install_instagram))
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT,"Meet my AI bestie! Always here, always fun. Who knew virtual companionship could be this entertaining? \nhttps://www.companion-app.example")
        intent.type = "text/plain"
        intent.setPackage("com.instagram.android")
        // The chooser wraps a send intent restricted to the Instagram package.
        requireActivity().startActivity(Intent.createChooser(intent, "Share to"))

    }
    fun loadData(){
        Loader.showLoading(requireContext())
        apiService.getDailyTaskConfig().enqueueWithCallback {
            // Unchecked casts; the adapters receive the response lists themselves as their data
            // source.
            adapter.setDataSource(it.data.daily as MutableList<AwardBean>)
            adapterTwo.setDataSource(it.data.special as MutableList<AwardBean>)
            adapter.notifyDataSetChanged()
            adapterTwo.notifyDataSetChanged()
        }

    }
    //分享twitter
    private fun shareTwitterImage() {
        if (!AppUtils.isAppInstalled("com.twitter.android")) {
            toast(getStringGeneral(R.string.str_install_x))
        }
        try {
            // Errors such as a malformed URL are caught below and only printed.
            TweetComposer.Builder(context)
                .url(URL("https://www.companion-app.example/landing-v2"))
                .text("Meet my AI bestie! Always here, always fun. Who knew virtual companionship could be this entertaining?")
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareFacebookImage() {
        if (!AppUtils.isAppInstalled("com.facebook.katana")) {
            toast(getStringGeneral(R.string.str_install_facebook))
        }
        val shareLinkContent: ShareLinkContent = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse("https://www.companion-app.example"))
            .build()

        // The dialog is tied to the host activity, so this must run while the fragment is
        // attached.
        val shareDialog = ShareDialog(requireActivity())
        shareDialog.show(shareLinkContent)
    }

}
