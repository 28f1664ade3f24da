/*
 * Popup callback for the app configuration notice. Dismissing it chains on to the activity's daily
 * sign-in step, but only for a logged-in user.
 */
package icu.bestie.mage

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

import icu.bestie.mage.common.TIUserManager

/**
 * app配置通知弹窗 消失去检查日签
 */
class GetAppConfigPopupCallback(
    private val activity: MainActivity
) : XPopupCallback {
    override fun onDismiss(popupView: BasePopupView?) {
        // A user who is not logged in skips dailySignIn, so for them the chain stops when this
        // notice closes.
        if (TIUserManager.isLogin()) {
            activity.dailySignIn()
        }
    }

    override fun beforeDismiss(popupView: BasePopupView?) {
    }

    override fun beforeShow(popupView: BasePopupView?) {
    }

    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        return false
    }

    override fun onClickOutside(popupView: BasePopupView?) {
    }

    override fun onCreated(popupView: BasePopupView?) {
    }

    override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {
    }

    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
    }

    override fun onShow(popupView: BasePopupView?) {
    }

}
