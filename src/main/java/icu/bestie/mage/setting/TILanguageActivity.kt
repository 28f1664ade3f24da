/*
 * Shows a fixed list of five languages and marks the one whose type matches the value saved in
 * AppGlobal. Tapping an entry stores its type, shows a loader and sends it to the server through
 * updateLanguage. When that request's callback runs, the app language is applied and the whole
 * process is relaunched so every screen starts again in the new language. The adapter is built in
 * onCreate before loadData runs, so the refresh at the end of loadData has an adapter to notify.
 */
package icu.bestie.mage.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.TILanguage
import icu.bestie.mage.bean.UpdateLanguageRequest
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.databinding.ActivityLanguageBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.TILanguageAdapter
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.LanguageType
import icu.bestie.mage.utils.setAppLanguage
import icu.bestie.mage.utils.setVisible

class TILanguageActivity : BaseActivity<ActivityLanguageBinding>() {

    private var adapter: TILanguageAdapter? = null
    private var list = arrayListOf<TILanguage>()

    /**
     * When nothing is stored, this reads as "system", and an entry is only marked selected if its
     * type equals the returned string.
     */
    private val localLanguage: String
        get() = AppGlobal.get(GlobalKeys.LOCAL_LANGUAGE) ?: "system"

    private fun setLocalLanguage(value: String) {
        AppGlobal.put(GlobalKeys.LOCAL_LANGUAGE, value)
    }

    override fun getImmersionTitleBarView(): View {
        return this.binding.titleBar
    }

    override fun getViewBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "language")
        Firebase.analytics.logEvent("open_page", bundle)
        binding.titleBar.setTitle(getString(R.string.str_language))
        binding.titleBar.leftClick = {
            finish()
        }
        binding.titleBar.binding.rightTv.setVisible(false)

        adapter = TILanguageAdapter(this) {
            // The choice is saved first because the request body on the next lines reads it back
            // through localLanguage.
            setLocalLanguage(it.type)
            Loader.showLoading(this)
            // setAppLanguage and the restart wait for this callback, so the loader stays up until
            // the server call returns through it.
            apiService.updateLanguage(UpdateLanguageRequest(localLanguage)).enqueueWithCallback {
                setAppLanguage(this@TILanguageActivity)
                reStartActivity()
            }
        }.apply {
            setDataSource(list)
        }
        binding.recycleView.adapter = adapter

        loadData()

    }

    private fun loadData() {
        list.clear()
        // The third argument is true only for the entry whose type equals the saved language, so
        // at most one row starts out selected.
        list.add(TILanguage("English", LanguageType.ENGLISH.type, localLanguage == LanguageType.ENGLISH.type))
        list.add(TILanguage("日本語", LanguageType.JAPANESE.type, localLanguage == LanguageType.JAPANESE.type))
        list.add(TILanguage("简体中文", LanguageType.CHINESE.type, localLanguage == LanguageType.CHINESE.type))
        list.add(TILanguage("繁體中文", LanguageType.TRADITIONAL_CHINESE.type, localLanguage == LanguageType.TRADITIONAL_CHINESE.type))
        list.add(TILanguage("اللغة العربية", LanguageType.Arabic.type, localLanguage == LanguageType.Arabic.type))

        // The safe call skips the refresh if the adapter is still null.
        adapter?.notifyDataSetChanged()
    }

    internal fun reStartActivity() {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // These flags clear the existing task, so the launch activity starts alone instead of
        // landing on top of this screen.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        Runtime.getRuntime().gc()
        // Ending the process drops all in-memory state, so the relaunched app rebuilds everything
        // with the newly saved language.
        Runtime.getRuntime().exit(0)
    }
}
