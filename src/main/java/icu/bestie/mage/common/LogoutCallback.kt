/*
 * When onRspCode2000 fires, removes the user, access token and stats from AppGlobal, clears all
 * third-party accounts in ShareManager, then broadcasts a logout tag.
 */
package icu.bestie.mage.common

import com.drake.channel.sendTag

import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.common.share.ShareManager
import icu.bestie.mage.http.AXRetrofitCallback
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys

class LogoutCallback : AXRetrofitCallback<TIResponse<Any>>() {
    override fun onRspCode2000(rsp: TIResponse<Any>) {//登出
        AppGlobal.remove(GlobalKeys.USER)
        AppGlobal.remove(GlobalKeys.ACCESS_TOKEN)
        AppGlobal.remove(GlobalKeys.STATS)
        ShareManager.instance.clearAllThirdAccount()
        // Sent only after every clearing step, so receivers that read AppGlobal find no user or
        // token.
        sendTag("user_logout_event")
    }


}
