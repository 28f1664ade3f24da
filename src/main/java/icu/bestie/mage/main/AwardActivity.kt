/*
 * Shows the reward screen: a daily task list and a special task list loaded by one request, the
 * user's coin and diamond balance, and share actions for X, Instagram and Facebook. onCreate
 * registers event-tag listeners, builds both adapters with click callbacks, and then calls
 * loadData and loadNumData. On the daily list, the X entry reports the share, completes the task
 * by its uuid, refreshes the user and reloads. Instagram and Facebook clicks only open the share
 * screen.
 */
package icu.bestie.mage.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.drake.channel.receiveTag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.twitter.sdk.android.tweetcomposer.TweetComposer
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.DoShareRequest
import icu.bestie.mage.bean.DoTaskRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityAwardBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.AwardAdapter
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.inTypeFaceSong
import icu.bestie.mage.utils.toast
import java.net.URL

class AwardActivity: BaseActivity<ActivityAwardBinding>() {
    /**
     * Shows the daily tasks. adapterTwo shows the special tasks. Both are filled only by loadData.
     */
    lateinit var adapter: AwardAdapter
    lateinit var adapterTwo: AwardAdapter
    override fun getImmersionTitleBarView(): View {
        return binding.titleBar
    }

    override fun getViewBinding(): ActivityAwardBinding {
        return ActivityAwardBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Task changes and reward selection reload both lists. A user-info update refreshes only
        // the balance text.
        this.receiveTag("award_change") {
            loadData()
        }
        this.receiveTag("select_reward") {
            loadData()
        }
        this.receiveTag("user_info_updated_event") {
            loadNumData()
        }

        binding.tvTitle.setText(getStringGeneral(R.string.str_reward))
        binding.tvTitle.inTypeFaceSong()
        binding.leftImage.setOnClickListener {
            finish()
        }
        adapter = AwardAdapter(this, { type, data ->
            when (type) {
                "x" -> {
                    // Each request is chained inside the previous one's callback, so doTask runs
                    // only after doShare's callback, and the reload runs after doTask's.
                    enqueueWithCallback(apiService.doShare(DoShareRequest(
                        "task_share_site",
                        "x"
                    ))) {
                        enqueueWithCallback(apiService.doTask(DoTaskRequest(data.uuid))) {
                            TIUserManager.refreshUserInfo()
                            loadData()
                        }
                    }
                    // This runs straight after the requests are queued, so the composer opens
                    // without waiting for either response.
                    shareTwitterImage()
                }
                "ins" -> {
                    shareInstagramImg()
                }
                "facebook" -> {
                    shareFacebookImage()
                }
            }
        })
        // Ignores the clicked type and data. It always reports an "x" share two seconds later on
        // the main thread, then reloads the lists. No doTask call is made here.
        adapterTwo = AwardAdapter(this, { type, data ->
            Handler(Looper.getMainLooper()).postDelayed({
                enqueueWithCallback(apiService.doShare(DoShareRequest(
                    "task_share_site",
                    "x"
                ))) {
                    loadData()
                }
            }, 2000)
        })
        binding.recycleView.setAdapter(adapter)
        binding.recycleViewTwo.setAdapter(adapterTwo)
        loadData()
        loadNumData()

    }

    private fun loadNumData() {
        val user = TIUserManager.getLoginUser()
        // If no user is logged in, the balance views keep their current text. If account_balance
        // is null, the safe call yields null and toString shows "null".
        user?.let {
            binding.tvCoinNum.text = it.account_balance?.coin_cnt.toString()
            binding.tvDiamondsNum.text = it.account_balance?.diamond_cnt.toString()
        }
    }

    fun loadData() {
        Loader.showLoading(this)
        enqueueWithCallback(apiService.getDailyTaskConfig()) {
            // The response splits into daily, which goes to the first adapter, and special, which
            // goes to the second. Both are notified so the new data appears.
            adapter.setDataSource(it.data.daily)
            adapterTwo.setDataSource(it.data.special)
            adapter.notifyDataSetChanged()
            adapterTwo.notifyDataSetChanged()
        }
    }

    private fun shareTwitterImage() {
        val mPackageName = "com.twitter.android"
        // The toast does not stop the method. The composer is still built and shown when the app
        // is missing.
        if (!AppUtils.isAppInstalled(mPackageName)) {
            toast(getStringGeneral(R.string.str_install_x))
        }
        try {
            val builder = TweetComposer.Builder(this)
                .url(URL("https://www.companion.example/landing-v2"))
                .text("Meet my AI bestie! Always here, always fun. Who knew virtual companionship could be this entertaining?")
            builder.show()
        } catch (e: Exception) {
            // Any failure while building or showing the composer is only printed.
            e.printStackTrace()

        }
    }

    private fun shareFacebookImage() {

        val mPackageName = "com.facebook.katana"
        if (!AppUtils.isAppInstalled(mPackageName)) {
            toast(getStringGeneral(R.string.str_install_facebook))
        }
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse("https://www.companion.example")).build()
        val shareDialog = ShareDialog(this)
        shareDialog.show(content)
    }


    private fun shareInstagramImg() {
        val mPackageName = "com.instagram.android"
        //判断是否存在InstagramApp应用
        if (!AppUtils.isAppInstalled(mPackageName)) {
            toast(getStringGeneral(R.string.str_install_instagram))
        }
        val share = Intent(Intent.ACTION_SEND)

        val tool ="Meet my AI bestie! Always here, always fun. Who knew virtual companionship could be this entertaining? \nhttps://www.companion.example"
        share.putExtra(Intent.EXTRA_TEXT, tool)
        share.setType("text/plain")
        // The package limits the chooser to Instagram's share targets.
        share.setPackage("com.instagram.android")
        startActivity(Intent.createChooser(share, "Share to"))
    }
}
