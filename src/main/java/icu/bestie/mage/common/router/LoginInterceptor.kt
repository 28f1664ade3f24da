/*
 * Login gate that works both in an InterceptorChain and as an ARouter interceptor. Through
 * ARouter, only the BindAccount route needs a logged-in user. A failed check opens the login page
 * with greenChannel, so that navigation skips the interceptors.
 */
package icu.bestie.mage.common.router

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter

import icu.bestie.mage.common.TIUserManager

class LoginInterceptor:MyRouteInterceptor(),IInterceptor {
    override fun check(context: Context?): Boolean {
        return TIUserManager.isLogin()
    }

    override fun check(context: Context?, postcard: Postcard): Boolean {
        if (postcard.path == TIRouter.BindAccount) return check(context)
        return true
    }

    override fun grant(context: Context?, onSuccess: (() -> Unit)?) {
        ARouter.getInstance().build(TIRouter.Login).greenChannel().navigation()
    }
}
