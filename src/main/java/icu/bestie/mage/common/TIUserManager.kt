/*
 * Keeps the logged-in user and the device's push registration on top of AppGlobal. login writes
 * the user and token and posts a tag; isLogin, loginUser and the member tests read back through
 * getGlobal, which tries the memory store, then MMKV JSON, then a registered data source. checkIn
 * and logout send the device values stored at startup, with empty strings for missing ones, and
 * leave the outcome to their callbacks.
 */
package icu.bestie.mage.common

import com.blankj.utilcode.util.GsonUtils
import com.drake.channel.sendTag

import icu.bestie.mage.bean.TIUser
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.mmkv

import java.lang.reflect.Type

/**
 * The logged-in user: kept in AppGlobal under USER, with the access token under ACCESS_TOKEN.
 */
object TIUserManager {

    /**
     * Logged in while an access token is stored.
     */
    fun isLogin(): Boolean {
        // A stored empty token counts as logged out, the same as none.
        return !getGlobal<String>(GlobalKeys.ACCESS_TOKEN, IsLoginStringToken().type).isNullOrEmpty()
    }

    val loginUser: TIUser?
        @JvmName("loginUser") get() = getGlobal<TIUser>(GlobalKeys.USER, GetLoginUserToken().type)

    fun getLoginUser(): TIUser? = loginUser

    val isMember: Boolean
        /**
         * JvmName avoids a JVM clash between this getter, isMember(), and the function below; ==
         * true makes a missing user a non-member.
         */
        @JvmName("isMemberValue") get() = loginUser?.isMember == true

    fun isMember(): Boolean = isMember

    /**
     * Exact match only: "Premium" or a null memberType gives false.
     */
    fun isDeluxeMember(): Boolean = loginUser?.memberType == "Deluxe"

    /**
     * Stores the user and its token, then tells the screens.
     */
    fun login(user: TIUser) {
        AppGlobal.put(GlobalKeys.USER, user)
        // MainApplication's Authorization interceptor reads this key, so requests carry the new
        // token from here on; the tag is sent only after both writes.
        AppGlobal.put(GlobalKeys.ACCESS_TOKEN, user.token)
        sendTag("user_login_event")
    }

    /**
     * Checks this device out; LogoutCallback then clears the user and sends "user_logout_event".
     */
    fun logout() {
        // Arguments are positional, so their order must follow pushCheckout's parameters; an unset
        // key becomes an empty string.
        apiService.pushCheckout(
            getGlobal<String>(GlobalKeys.DEVICE_BRAND, LogoutDeviceBrandToken().type) ?: "",
            getGlobal<String>(GlobalKeys.DEVICE_MODEL, LogoutDeviceModelToken().type) ?: "",
            getGlobal<String>(GlobalKeys.DEVICE_OS_TYPE, LogoutDeviceOsTypeToken().type) ?: "",
            getGlobal<String>(GlobalKeys.DEVICE_ROM_TYPE, LogoutDeviceRomTypeToken().type) ?: "",
            getGlobal<String>(GlobalKeys.APP_PLATFORM, LogoutAppPlatformToken().type) ?: "",
            getGlobal<String>(GlobalKeys.APP_CLIENT, LogoutAppClientToken().type) ?: "",
            getGlobal<String>(GlobalKeys.APP_VERSION_NAME, LogoutAppVersionNameToken().type) ?: "",
            getGlobal<String>(GlobalKeys.DEVICE_PUSH_ID, LogoutDevicePushIdToken().type) ?: "",
            getGlobal<String>(GlobalKeys.DEVICE_PUSH_TARGET, LogoutDevicePushTargetToken().type) ?: ""
        ).enqueue(LogoutCallback())
    }

    /**
     * Reloads the profile; the callback stores it and sends "user_info_updated_event".
     */
    fun refreshUserInfo() {
        apiService.getProfile().enqueue(TIUserManagerRefreshUserInfoCallback())
    }

    /**
     * Registers this device for the logged-in user.
     */
    fun checkIn() {
        // Unlike logout it also sends OAID, IMEI, ANDROID_ID and the Firebase token; putDeviceInfo
        // stores ANDROID_ID but none of the push keys, OAID, IMEI or the Firebase token.
        apiService.pushCheckIn(
            getGlobal<String>(GlobalKeys.DEVICE_BRAND, CheckInDeviceBrandToken().type) ?: "",
            getGlobal<String>(GlobalKeys.DEVICE_MODEL, CheckInDeviceModelToken().type) ?: "",
            getGlobal<String>(GlobalKeys.DEVICE_OS_TYPE, CheckInDeviceOsTypeToken().type) ?: "",
            getGlobal<String>(GlobalKeys.DEVICE_ROM_TYPE, CheckInDeviceRomTypeToken().type) ?: "",
            getGlobal<String>(GlobalKeys.APP_PLATFORM, CheckInAppPlatformToken().type) ?: "",
            getGlobal<String>(GlobalKeys.APP_CLIENT, CheckInAppClientToken().type) ?: "",
            getGlobal<String>(GlobalKeys.APP_VERSION_NAME, CheckInAppVersionNameToken().type) ?: "",
            getGlobal<String>(GlobalKeys.DEVICE_PUSH_ID, CheckInDevicePushIdToken().type) ?: "",
            getGlobal<String>(GlobalKeys.DEVICE_PUSH_TARGET, CheckInDevicePushTargetToken().type) ?: "",
            getGlobal<String>(GlobalKeys.OAID, CheckInOaidToken().type) ?: "",
            getGlobal<String>(GlobalKeys.IMEI, CheckInImeiToken().type) ?: "",
            getGlobal<String>(GlobalKeys.ANDROID_ID, CheckInAndroidIdToken().type) ?: "",
            getGlobal<String>(GlobalKeys.DEVICE_PUSH_FIRBASE_TOKEN, CheckInFirebaseTokenToken().type) ?: ""
        ).enqueue(CheckInCallback())
    }

    /**
     * Reads a value as AppGlobal.get does (memory, then MMKV decoded with type, then the data
     * source); a failing read drops the key.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getGlobal(key: GlobalKeys, type: Type): T? {
        AppGlobal.checkHasInit()
        var data: Any? = AppGlobal.mStore.getData(key.name)
        try {
            if (data == null && mmkv.containsKey(key.name)) {
                // The stored JSON is decoded with the caller's type, e.g. a TIUser for USER, then
                // cached in memory so the next read skips MMKV.
                val value: Any? = GsonUtils.fromJson(mmkv.decodeString(key.name), type)
                // A stored JSON null makes this cast throw, which sends the read to the catch.
                AppGlobal.mStore.addData(key.name, value as Any)
                data = value
            }
            if (data == null && AppGlobal.mDataSource.containsKey(key.name)) {
                val value = AppGlobal.mDataSource[key.name]?.invoke()
                if (value != null) {
                    // A computed value is written back with AppGlobal.put; a null one leaves data
                    // null.
                    AppGlobal.put(key, value)
                    data = value
                }
            }
        } catch (e: Exception) {
            // Every throwing step runs before data is assigned, so a failed read returns null
            // after its key is removed.
            AppGlobal.remove(key)
        }
        // Unchecked: a stored value of another type is not caught here but at the caller's use.
        return data as T?
    }
}
