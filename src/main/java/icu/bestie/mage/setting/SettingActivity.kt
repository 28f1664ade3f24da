/*
 * Shows the settings screen: a title, rows that each open another screen by router path, a logout
 * button behind a confirmation dialog, and a switch between API sites that only staff users can
 * see. The user fields are filled by updateUserInfo from TIUserManager.getLoginUser(). It runs
 * once at the end of onCreate and again whenever a user_login_event tag arrives. The language
 * label is read from AppGlobal only once, in onCreate. The site switch state is read from
 * AppGlobal each time updateUserInfo runs.
 */
package icu.bestie.mage.setting

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.WindowCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveTag
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.databinding.ActivitySettingBinding
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LanguageType
import icu.bestie.mage.utils.ToastUtils
import icu.bestie.mage.utils.formatDateTime
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.inTypeFaceSong
import icu.bestie.mage.utils.loadImage
import icu.bestie.mage.utils.setVisible

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    private fun getLocalLanguage(): String {
        // Returns "system" when nothing is stored under LOCAL_LANGUAGE.
        return AppGlobal.get<String>(GlobalKeys.LOCAL_LANGUAGE) ?: "system"
    }

    private fun setLocalLanguage(value: String) {
        AppGlobal.put(GlobalKeys.LOCAL_LANGUAGE, value)
    }

    override fun getImmersionTitleBarView(): View {
        return binding.titleBar
    }

    override fun getViewBinding() = ActivitySettingBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the views are set up, so a login that finishes while this screen
        // exists refreshes the name, avatar and membership fields without reopening it.
        receiveTag("user_login_event") {
            updateUserInfo()
        }
        // The layout flags let content extend behind the status bar and the color makes that bar
        // transparent. Light-status-bar mode turns its icons dark so they stay readable over the
        // content drawn beneath.
        window.apply {
            // 状态栏透明并可绘制
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT  // 设置状态栏为透明
            WindowCompat.getInsetsController(this, decorView)?.apply {
                isAppearanceLightStatusBars = true  // 设置状态栏文字为深色（或者 false 设置为浅色）
            }
        }
        binding.tvTitle.text = getStringGeneral(R.string.str_settings)
        binding.tvTitle.inTypeFaceSong()
        binding.leftImage.setOnClickListener {
            finish()
        }
        binding.btnLogOut.setOnClickListener {
            // Only the confirm action logs out. It dismisses the dialog, opens the login route,
            // finishes this screen and then calls TIUserManager.logout(). Cancel only dismisses
            // the dialog.
            QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getStringGeneral(R.string.str_log_out))
                .setMessage(getStringGeneral(R.string.str_confirm_logout))
                .addAction(getStringGeneral(R.string.str_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }.addAction(getStringGeneral(R.string.str_confirm)) { dialog, _ ->
                    dialog.dismiss()
                    ARouter.getInstance().build("/mage/login").navigation()
                    finish()
                    TIUserManager.logout()
                }.show()
        }
        binding.linearLayoutLanguage.setOnClickListener {
            ARouter.getInstance().build("/mage/language").navigation()
        }
        binding.linearLayoutPersonalData.setOnClickListener {
            ARouter.getInstance().build("/mage/personalData").navigation()
        }
        binding.linearLayoutFeedback.setOnClickListener {
            ARouter.getInstance().build("/mage/simpleFeedback").navigation()
        }
        binding.linearLayoutInvitation.setOnClickListener {
            ARouter.getInstance().build("/mage/invitation").navigation()
        }
        binding.linearLayoutSubscription.setOnClickListener {
            ARouter.getInstance().build("/mage/emailSubscription").navigation()
        }
        binding.linearLayoutTerms.setOnClickListener {
            ARouter.getInstance().build("/mage/protocol").navigation()
        }
        binding.linearLayoutTestingSite.setOnClickListener {
            // The switch state at click time comes from updateUserInfo, which checks it when
            // API_BASE_URL is non-empty. So a checked switch means the stored URL is cleared,
            // which leaves the switch unchecked on the next read, and an unchecked switch means
            // the testing URL is stored.
            if (binding.testingSiteSwitch.isChecked) {
                AppGlobal.put(GlobalKeys.API_BASE_URL, "")
                ToastUtils.showShort("已切换至正式站点")
            }else{
                ToastUtils.showShort("已切换至测试站点")
                AppGlobal.put(GlobalKeys.API_BASE_URL, "https://testing-api.example")
            }
            // Both branches log the user out and open the login route, so the change to
            // API_BASE_URL is followed by a new login.
            TIUserManager.logout()
            ARouter.getInstance().build("/mage/login").navigation()
        }
        val languageString = getLocalLanguage()
        var languageName = "English"
        // For example, a stored value equal to LanguageType.JAPANESE.type shows "日本語". Any value
        // that matches none of the five types keeps the "English" label set just above.
        if (languageString == LanguageType.ENGLISH.type) {
            languageName = "English"
        } else if (languageString == LanguageType.JAPANESE.type) {
            languageName = "日本語"
        } else if (languageString == LanguageType.CHINESE.type) {
            languageName = "简体中文"
        } else if (languageString == LanguageType.TRADITIONAL_CHINESE.type) {
            languageName = "繁體中文"
        } else if (languageString == LanguageType.Arabic.type) {
            languageName = "اللغة العربية"
        }
        binding.tvLanguage.text = languageName
        // Fills the user fields once at startup. Later refreshes come from the user_login_event
        // receiver.
        updateUserInfo()
    }

    private fun reStartActivity() {
        val packageManager: PackageManager = packageManager
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        Runtime.getRuntime().gc()
        Runtime.getRuntime().exit(0)
    }

    private fun updateUserInfo() {
        Log.e("dao", "updateUserInfo==>${TIUserManager.getLoginUser()}")
        // When no user is logged in, nothing is changed and the views keep their layout defaults.
        TIUserManager.getLoginUser()?.let {
            binding.tvUsername.text = it.nickname
            binding.tvMemberDate.text =
                getStringGeneral(R.string.str_expiration_date) + it.member_expired_at?.formatDateTime()
            binding.tvMemberDate.setVisible(it.isMember)
            binding.imageAvatar.loadImage(it.avatar)
            // Only staff users see the testing-site row. Its switch is checked whenever a
            // non-empty API_BASE_URL is stored.
            binding.linearLayoutTestingSite.setVisible(it.isStaff)
            binding.testingSiteSwitch.isChecked = !(AppGlobal.get<String>(GlobalKeys.API_BASE_URL)).isNullOrEmpty()
            binding.btnMember.isPositive = it.isMember
            // Maps the server's member type to a label. For example, "Deluxe" shows str_luxury,
            // while null or any unlisted value such as "Basic" falls back to str_free.
            binding.tvMemberType.text = when (it.memberType) {
                "Premium" -> getString(R.string.str_premium)
                "Standard" -> getString(R.string.str_standard)
                null -> getString(R.string.str_free)
                "Deluxe" -> getString(R.string.str_luxury)
                else -> getString(R.string.str_free)
            }
        }
    }
}
