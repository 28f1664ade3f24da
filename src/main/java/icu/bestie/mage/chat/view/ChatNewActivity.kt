/*
 * Hosts a chat screen whose three public fields are filled from intent extras by the generated
 * ARouter injector. On creation it calls the status-bar helper with false.
 */
package icu.bestie.mage.chat.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.ChatListBean
import icu.bestie.mage.chat.viewmodel.ChatViewModel
import icu.bestie.mage.databinding.ActivityChatNewBinding
import icu.bestie.mage.utils.MyStatusBarUtils

class ChatNewActivity : BaseActivity<ActivityChatNewBinding>() {
    @JvmField
    var chatListBean: ChatListBean? = null

    @JvmField
    var path: String? = ""

    @JvmField
    var modelUuid: String? = ""

    /**
     * Scoped to this activity through viewModels(), and created lazily on first access.
     */
    private val viewModel: ChatViewModel by viewModels()

    override fun getViewBinding(): ActivityChatNewBinding {
        return ActivityChatNewBinding.inflate(layoutInflater)
    }

    /**
     * Hands the title bar to the base class for its immersive status-bar handling.
     */
    override fun getImmersionTitleBarView(): View? {
        return binding.titleBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyStatusBarUtils.setStatusBarDarkTheme(this, false)
    }
}
