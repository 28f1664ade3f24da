/*
 * Provides a base screen whose onCreate runs a fixed sequence: the initWindow hook, then the
 * subclass's view binding becomes the content view, then ImmersionBar is set up around an optional
 * title bar view with dark status bar text, then ARouter injects fields. The base context is
 * replaced through getAttachBaseContext before attaching, and onDestroy unregisters the screen
 * from LoadViewManager.
 */
package icu.bestie.mage.base

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

import icu.bestie.mage.common.loadView.loadView.LoadViewManager
import icu.bestie.mage.utils.MyStatusBarUtils
import icu.bestie.mage.utils.getAttachBaseContext

import studio.attect.staticviewmodelstore.StaticViewModelLifecycleActivity

abstract class BaseActivity<T : ViewBinding> : StaticViewModelLifecycleActivity() {
    private lateinit var _binding: T
    /**
     * Reading this before onCreate assigns the binding throws
     * UninitializedPropertyAccessException.
     */
    val binding: T
        get() = _binding

    protected abstract fun getViewBinding(): T
    open fun getImmersionTitleBarView(): View? {
        return null
    }

    open fun initWindow() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hook runs before the content view is set, so subclasses can change the window first.
        initWindow()
        _binding = getViewBinding()
        setContentView(_binding.root)
        immersionBar = ImmersionBar.with(this).apply {
            titleBar(getImmersionTitleBarView())
            init()
        }
        MyStatusBarUtils.setStatusBarDarkTheme(this, true)
        ARouter.getInstance().inject(this)
    }

    override fun onDestroy() {
        // The load-view adapters of this screen's views would otherwise keep them alive.
        LoadViewManager.unregister(this)
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase == null) null else getAttachBaseContext(newBase))
    }

    /**
     * Assigned in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var immersionBar: ImmersionBar
}
