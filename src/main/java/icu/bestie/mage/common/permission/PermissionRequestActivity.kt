/*
 * Runs the system permission prompt for the list that show passes in, and reports the outcome to
 * the callback stored in PermissionManager. onCreate reads the list from the intent and requests
 * it under REQUEST_PREMISSION_CODE. onRequestPermissionsResult calls onDenied and shows a toast at
 * the first refusal, or calls onGranted when everything is granted, then finishes.
 */
package icu.bestie.mage.common.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import icu.bestie.mage.R
import icu.bestie.mage.utils.ToastUtils
import java.io.Serializable

/**
 * 请求发起的地方
 */
class PermissionRequestActivity : AppCompatActivity() {
    var permissions: ArrayList<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra(KEY_PERMISSIONS)) {
            permissions = intent.getStringArrayListExtra(KEY_PERMISSIONS)
            if (permissions != null) {
                requestPermission()
            }
        }
    }

    /**
     * 请求权限
     */
    private fun requestPermission() {
        val permissionArray =
            arrayOfNulls<String>(permissions!!.size)
        // Copies the list into an array of the same size, the form requestPermissions takes.
        permissions!!.toArray(permissionArray)
        ActivityCompat.requestPermissions(this, permissionArray, REQUEST_PREMISSION_CODE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PREMISSION_CODE) {
            // An empty result array means the request was interrupted; neither callback runs, but
            // the activity still finishes.
            if (grantResults.isNotEmpty()) {
                var allGranted = true
                for (result in grantResults) {
                    // Because of the break below, only the first refusal triggers onDenied and the
                    // toast.
                    if (PackageManager.PERMISSION_GRANTED != result) {
                        // 要求的权限组内某一个权限没有被授予
                        allGranted = false
                        PermissionManager.instance.callback?.onDenied()
                        ToastUtils.showLong(getString(R.string.str_open_permissions_in_settings))
                        break
                    }
                }
                if (allGranted) {
                    PermissionManager.instance.callback?.onGranted()
                }
            }
        }
        // Runs for every request code and closes this prompt-only activity.
        finish()
    }

    companion object {
        val REQUEST_PREMISSION_CODE = 1
        val KEY_PERMISSIONS = "permissions"
        fun show(context: Context, permissions: ArrayList<String>) {
            val intent =
                Intent(context, PermissionRequestActivity::class.java)
            // Needed because the caller's context need not be an Activity, and starting an
            // activity from any other context requires a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(KEY_PERMISSIONS, permissions as Serializable)
            context.startActivity(intent)
        }
    }
}
