/*
 * Popup callback for the daily sign-in popup. Only its dismissal does anything: it asks the
 * activity to run getOpenPoConfig, so that step follows the sign-in popup closing.
 */
package icu.bestie.mage

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * 日签
 */
class DailySignInPopupCallback(
    private val activity: MainActivity,
) : XPopupCallback {
    override fun onDismiss(popupView: BasePopupView?) {
        activity.getOpenPoConfig()
    }

    override fun beforeDismiss(popupView: BasePopupView?) {
    }

    override fun beforeShow(popupView: BasePopupView?) {
    }

    /**
     * Returning false means the back press is not consumed here.
     */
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
