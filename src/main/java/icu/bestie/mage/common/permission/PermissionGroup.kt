/*
 * Bundles Android runtime permissions into groups that PermissionManager checks and requests
 * together. hasGranted treats a group as granted only when every permission in it is granted.
 */
package icu.bestie.mage.common.permission

import android.Manifest

/**
 * 自定义的权限组
 */
enum class PermissionGroup(
    var permissions: Array<String>, desc: String
) {
    /**
     * requestAll keeps this pair only when SDK_INT is 32 or lower; from 33 on it uses
     * STORAGE_NEW_13 instead.
     */
    STORAGE(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ),
        "读写存储"
    ), STORAGE_NEW_13(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), "读写存储"), CAMERA(
        arrayOf(
            Manifest.permission.CAMERA
        ),
        "相机"
    ),
    RECORD_AUDIO(
        arrayOf(
            Manifest.permission.RECORD_AUDIO
        ), "录音"
    ),
    READ_PHONE_STATE(
        arrayOf(
            Manifest.permission.READ_PHONE_STATE
        ), "获取手机状态"
    ),
    LOCATION(
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ),
        "获取定位"
    );
}
