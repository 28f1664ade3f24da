/*
 * Runs a three-page setup flow in a ViewPager2 with swiping turned off: language, then default
 * model, then profile info. The next-step button moves between pages, and each page's back
 * callback returns to the page before it. The page fragments are built once with callbacks that
 * save the language in AppGlobal, the model id in mod_id, and the profile values in fields. On the
 * last page, one updateInitialization request sends everything. In its callback, the activity
 * broadcasts the "initialization_finish" tag, refreshes the user info and finishes. The back key
 * needs two presses within 2000 ms to leave, and a touch outside the focused view hides the
 * keyboard.
 */
package icu.bestie.mage.initialization

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drake.channel.sendTag
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.UpdateInitializationRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityInitializationBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.SoftKeyboardUtil
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.toast

class InitializationActivity : BaseActivity<ActivityInitializationBinding>() {

    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always shows
     * the toast instead of exiting.
     */
    private var firstTime = 0L
    /**
     * Written both by loadData and by the model page's callback, so whichever runs last decides
     * the value sent.
     */
    private var mod_id = ""
    private var nickname = ""
    private var gender = ""
    private var birthday = ""

    override fun getViewBinding(): ActivityInitializationBinding {
        return ActivityInitializationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewPage()
    }

    /**
     * createFragment returns these same instances, so the callbacks wired here stay tied to the
     * pages shown.
     */
    private val fragmentList = arrayListOf<Fragment>()
    private fun initViewPage() {
        fragmentList.clear()
        fragmentList.add(SelectLanguageFragment {
            setLanguage(it)
        })
        // The first lambda is the page's back action: it returns to page 0 and re-enables the
        // button. The second records the chosen model id.
        fragmentList.add(SelectDefaultModelFragment({
            binding.viewPage.currentItem = 0
            binding.btnNextStep.isPositive = true
        }, {
            mod_id = it
        }))
        // The back action returns to page 1 and re-enables the button. The second lambda copies
        // the profile values and enables the button only while the nickname is non-empty.
        fragmentList.add(CompleteInfoFragment({
            binding.viewPage.currentItem = 1
            binding.btnNextStep.isPositive = true
        }, { nickname, gender, birthday ->
            this@InitializationActivity.nickname = nickname
            this@InitializationActivity.gender = gender
            this@InitializationActivity.birthday = birthday
            binding.btnNextStep.isPositive = this@InitializationActivity.nickname.isNotEmpty()
        }))
        // With three pages the limit is 2, so every page stays alive and keeps its state while the
        // user moves between them.
        binding.viewPage.offscreenPageLimit = fragmentList.size - 1
        // Swiping is off, so only the button and the back callbacks change pages, and each of them
        // sets the isPositive flag.
        binding.viewPage.isUserInputEnabled = false
        binding.viewPage.adapter = object : FragmentStateAdapter(this.supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

        }

        // Starts enabled because the language and model pages need no input before moving on.
        binding.btnNextStep.isPositive = true
        binding.btnNextStep.setOnClickListener {
            if (binding.btnNextStep.isPositive) {
                if (binding.viewPage.currentItem == 0) {
                    binding.viewPage.currentItem = 1
                } else if (binding.viewPage.currentItem == 1) {
                    binding.viewPage.currentItem = 2
                    // Page 2 is enabled only while the stored nickname is non-empty; the fragment
                    // callback updates it as the nickname changes.
                    binding.btnNextStep.isPositive = nickname.isNotEmpty()
                } else {
                    // Language comes from getLanguage, which falls back to "en" if the language
                    // page never stored a value.
                    Loader.showLoading(this)
                    apiService.updateInitialization(
                        UpdateInitializationRequest(
                            getLanguage(),
                            mod_id,
                            nickname,
                            gender,
                            birthday
                        )
                    )
                        .enqueueWithCallback {
                            // These run in the callback passed to enqueueWithCallback: notify
                            // listeners of the tag, refresh the user, then close.
                            sendTag("initialization_finish")
                            TIUserManager.refreshUserInfo()
                            finish()
                        }
                }
            } else {
                // Reached only when isPositive is false, which happens only through the profile
                // page's nickname check.
                toast(getStringGeneral(R.string.str_please_enter_nickname))
            }
        }

        loadData()
    }

    /**
     * Preloads mod_id with the first config entry's uuid, so a model id is set even if the user
     * never picks one. An empty list leaves mod_id as it was.
     */
    private fun loadData() {
        apiService.personalityConfigV3()
            .enqueueWithCallback {
                if (it.data.isNotEmpty()) {
                    mod_id = it.data[0].uuid
                }
            }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val secondTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With a press at time t, a second press at t+1500 exits because 1500 < 2000. A press
            // at t+2500 shows the toast again and restarts the window.
            if (secondTime - firstTime < 2000) {
                finishAffinity()
            } else {
                toast(getStringGeneral(R.string.str_press_back_again_to_exit))
                firstTime = System.currentTimeMillis()
            }
            // Returning true consumes every back press, so the default back handling never closes
            // the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the initial ACTION_DOWN is checked. super always runs afterwards, so normal touch
        // handling continues.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                SoftKeyboardUtil.hideMandatorySoftKeyboard(this, binding.btnNextStep)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    //判断触摸点是否在输入框之外
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // The comparisons are strict, so a touch exactly on the border counts as outside. For
            // left 40 and width 200, x = 40 or x = 240 hides the keyboard, while x = 100 does not.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // With no focused view there is no input to compare against, so the keyboard is left
        // alone.
        return false
    }


    private fun getLanguage(): String {
        return AppGlobal.get<String>(GlobalKeys.LOCAL_LANGUAGE) ?: "en"
    }

    private fun setLanguage(value: String) {
        AppGlobal.put(GlobalKeys.LOCAL_LANGUAGE, value)
    }


}
