/*
 * Shows a web page under a custom toolbar whose title and back button the activity sets, with a
 * web fragment in R.id.fragment_container. The fragment is built through ARouter from the url and
 * title fields, so those fields must be set before onCreate runs. isInviteFriends picks the
 * layout: either the toolbar overlays the content with dark status bar text, or the content is
 * pushed down below the toolbar.
 */
package icu.bestie.mage.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.alibaba.android.arouter.launcher.ARouter
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.databinding.ActivityWebviewBinding
import icu.bestie.mage.utils.getDp

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    private var webFragment: WebViewFragment?=null



    /**
     * url and title reach the fragment only when it is first created; a fragment restored after
     * recreation keeps the arguments it already had.
     */
    @JvmField
    var url: String? = ""
    @JvmField
    var title: String? = ""
    /**
     * Read only in onCreate to choose the toolbar layout and colour; false unless set before then.
     */
    @JvmField
    var isInviteFriends = false

    override fun getImmersionTitleBarView(): View {
        return binding.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbarTitle.text = title

        binding.toolbarBack.setOnClickListener {
            finish()
        }

        // After recreation the fragment manager has already restored the fragment, so reusing it
        // avoids stacking a second copy in the container.
        webFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? WebViewFragment
        if (webFragment == null) {
            webFragment = ARouter.getInstance().build("/mage/fgm_webview")
                .withString("url",url)
                .withString("title",title).navigation() as WebViewFragment
            webFragment?.run {
                supportFragmentManager.
                    beginTransaction().add(R.id.fragment_container,this).commit()
            }
        }

        if (isInviteFriends){
            //设置为深色
            immersionBar.titleBar(binding.toolbar)
            immersionBar.statusBarDarkFont(true)
            immersionBar.init()
            // A zero margin lets the page start at the top, under the toolbar, which the mask
            // colour below then tints.
            binding.fragmentContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin =0.getDp()
            }
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_mask_color_web))
        } else {
            // Push the content below the toolbar once its height is known
            binding.toolbar.post {
                binding.fragmentContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // For example, a 56dp toolbar at density 3 measures 168px, so the page starts
                    // 168px down.
                    topMargin =binding.toolbar.height
                }
            }
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_content_on_dark_bg_color))


        }

    }

    fun transparentStatusBar(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // ORing keeps whatever visibility flags were already set.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // Passing false sets the light status bar flag, which gives dark status bar icons.
        setStatusBarTextColor(window, false)
    }

    /**
     * light = true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for light icons; false sets it for dark
     * icons. All other flags are kept.
     */
    fun setStatusBarTextColor(window: Window, light: Boolean) {
        val decorView = window.decorView
        var flags = decorView.systemUiVisibility
        flags = if (light) {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        decorView.systemUiVisibility = flags
    }


    override fun getViewBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()

    }


}
