/*
 * Starts a video room for the current chat once permissions are granted. It shows a loading
 * indicator, looks up the chat tone string, and sends the room request with the chat's uuid and
 * that tone. The response goes to ChatActivityOnGrantedCallback. The tone comes from the in-memory
 * store first, then from MMKV, where a decoded value is cached back into memory. After that it
 * comes from a provider function registered in the data source. If permissions are missing, a
 * permission dialog for the storage group (STORAGE_NEW_13 when the SDK is above 32) opens the
 * permission request activity. An already-granted result does nothing.
 */
package icu.bestie.mage.chat

import android.os.Build
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import icu.bestie.mage.bean.ChatVideoRoomRequest
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.common.permission.PermissionGroup
import icu.bestie.mage.common.permission.PermissionManager
import icu.bestie.mage.common.permission.RequestPermissionsCallback
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.main.dialog.PermissionDialog
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.mmkv

class ChatVideoRoomPermissionCallback(
    private val activity: ChatActivity
) : RequestPermissionsCallback() {

    override fun onGranted() {
        Loader.showLoading(activity)
        val key = GlobalKeys.CHAT_TONE
        AppGlobal.checkHasInit()
        // Looks up the chat tone in memory, then in MMKV, then in the registered data source.
        var data: Any? = AppGlobal.mStore.getData(key.name)
        try {
            if (data == null && mmkv.containsKey(key.name)) {
                val decoded: Any = GsonUtils.fromJson(
                    mmkv.decodeString(key.name),
                    object : TypeToken<String>() {}.type
                )
                AppGlobal.mStore.addData(key.name, decoded)
                data = decoded
            }
            if (data == null && AppGlobal.mDataSource.containsKey(key.name)) {
                // The entry is cast to a nullable no-argument function, so a missing provider just
                // leaves data null. A provider that returns null also leaves data null.
                val provider = AppGlobal.mDataSource[key.name] as (() -> Any?)?
                val value = provider?.invoke()
                if (value != null) {
                    AppGlobal.put(key, value)
                    data = value as String
                }
            }
        } catch (e: Exception) {
            // Any exception in the lookup removes the key, including a decode failure or a
            // provider value that is not a String. If the cast on the line above fails, data stays
            // null and this undoes the put.
            AppGlobal.remove(key)
        }
        // A missing tone becomes an empty string, so the room request is still sent.
        val text = (data ?: "") as String
        apiService.startVideoRoom(
            ChatVideoRoomRequest(
                activity.chatListBean?.uuid.orEmpty(),
                text
            )
        ).enqueue(ChatActivityOnGrantedCallback(activity))
    }

    override fun noAuthorization(needGrantingPermissions: ArrayList<String>) {
        PermissionDialog(
            activity,
            if (Build.VERSION.SDK_INT > 32) PermissionGroup.STORAGE_NEW_13 else PermissionGroup.STORAGE,
            false
        ) {
            PermissionManager.getInstance()
                .startPermissionRequestActivity(needGrantingPermissions)
        }
            .show()
    }

    override fun onHasAlreadyGranted() {}
}
