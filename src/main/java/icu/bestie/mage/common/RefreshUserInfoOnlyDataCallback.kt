/*
 * Takes the user from a response and stores it in AppGlobal. It then broadcasts an update tag and
 * fills in user.token from the access token. The token is looked up in three places, in order:
 * AppGlobal's memory store, then MMKV (the Gson-parsed value is cached back into the store), then
 * a supplier registered in mDataSource.
 */
package icu.bestie.mage.common

import com.blankj.utilcode.util.GsonUtils
import com.drake.channel.sendTag

import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.bean.TIUser
import icu.bestie.mage.http.AXRetrofitCallback
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.mmkv

class RefreshUserInfoOnlyDataCallback : AXRetrofitCallback<TIResponse<TIUser>>() {

    override fun onRspCode2000(rsp: TIResponse<TIUser>) {
        val user = rsp.data
        // Carries mainAccountUuid over from the current login user; when nobody is logged in, the
        // returned value is kept.
        TIUserManager.loginUser?.let { user.mainAccountUuid = it.mainAccountUuid }

        AppGlobal.put(GlobalKeys.USER, user)
        sendTag("user_info_updated_event_only_data")
        // Access token: memory store first, then MMKV, then the registered data source
        val key = GlobalKeys.ACCESS_TOKEN
        AppGlobal.checkHasInit()
        var token: Any? = AppGlobal.mStore.getData(key.name)
        try {
            if (token == null && mmkv.containsKey(key.name)) {
                val stored: Any? = GsonUtils.fromJson<String>(
                    mmkv.decodeString(key.name),
                    RefreshUserInfoOnlyDataStringToken().type
                )
                // The !! throws if the MMKV string parses to null, and the catch below then
                // removes the key.
                AppGlobal.mStore.addData(key.name, stored!!)
                token = stored
            }
            if (token == null && AppGlobal.mDataSource.containsKey(key.name)) {
                @Suppress("UNCHECKED_CAST")
                val value = (AppGlobal.mDataSource[key.name] as (() -> Any?)?)?.invoke()
                if (value != null) {
                    AppGlobal.put(key, value)
                    token = value as String
                }
            }
        } catch (e: Exception) {
            // A parse failure or a non-String supplier value discards the token entry, leaving
            // token null.
            AppGlobal.remove(key)
        }
        // An empty string results when no source produced a token.
        user.token = (token as String?) ?: ""
    }

}
