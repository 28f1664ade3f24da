/*
 * Keeps two subscription switches in step with the logged-in user's stored settings and asks the
 * server to flip a setting when its row is tapped. Each switch is checked only when its user field
 * equals "open". A tap never changes a switch directly. It shows a loading indicator, sends the
 * opposite of the switch's current state, and in the callback asks TIUserManager to refresh user
 * info. The switches are redrawn from the user record on creation and whenever the
 * "user_info_updated_event" tag is received.
 */
package icu.bestie.mage.setting

import android.os.Bundle
import android.view.View
import com.drake.channel.receiveTag
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.UpdateDailyGenerateRequest
import icu.bestie.mage.bean.UpdateWeeklyLetterRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityEmailSubscriptionBinding
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.http.apiService.getApiService
import icu.bestie.mage.utils.setVisible

class EmailSubscriptionActivity : BaseActivity<ActivityEmailSubscriptionBinding>() {
    override fun getImmersionTitleBarView(): View = binding.titleBar

    override fun getViewBinding(): ActivityEmailSubscriptionBinding {
        return ActivityEmailSubscriptionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.leftClick = {
            finish()
        }
        binding.titleBar.setTitle(getString(R.string.str_email_subscription))
        binding.titleBar.binding.rightTv.setVisible(false)

        // Re-syncs both switches from the latest login user whenever this tag arrives; if no user
        // is logged in, the switches keep their current state.
        receiveTag("user_info_updated_event") {
            TIUserManager.getLoginUser()?.let { user ->
                binding.switchDiary.isChecked = user.case_daily_generate == "open"
                binding.switchLetter.isChecked = user.case_weekly_letter == "open"

            }
        }

        // Initial sync on creation, using the same "open" comparison as the tag handler.
        TIUserManager.getLoginUser()?.let { user ->
            binding.switchDiary.isChecked = user.case_daily_generate == "open"
            binding.switchLetter.isChecked = user.case_weekly_letter == "open"

        }

        binding.switchDiaryLayout.setOnClickListener {

            Loader.showLoading(this)
            // The request carries the target state, so a checked switch sends "close" and an
            // unchecked one sends "open".
            getApiService()
                .updateDailyGenerate(UpdateDailyGenerateRequest(if (binding.switchDiary.isChecked) "close" else "open"))
                .enqueueWithCallback {
                    TIUserManager.refreshUserInfo()
                }
        }

        binding.switchLetterLayout.setOnClickListener {
            Loader.showLoading(this)
            getApiService()
                .updateWeeklyLetter(UpdateWeeklyLetterRequest(if (binding.switchLetter.isChecked) "close" else "open"))
                .enqueueWithCallback {
                    TIUserManager.refreshUserInfo()
                }
        }
    }

}
