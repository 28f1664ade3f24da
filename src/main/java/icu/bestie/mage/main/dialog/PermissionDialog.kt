/*
 * Explains why a permission is needed. initView picks the title and explanation strings for the
 * given PermissionGroup, and isTwo replaces them with combined camera and album text. The
 * "understood" button runs reviewOnClick and then closes. The manual-review button and a touch
 * outside only close the dialog. The window is flagged fullscreen with a translucent status bar
 * and is 80 percent of the screen wide.
 */
package icu.bestie.mage.main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import icu.bestie.mage.R
import icu.bestie.mage.common.permission.PermissionGroup
import icu.bestie.mage.databinding.DialogGetPermissionBinding
import icu.bestie.mage.utils.getStringGeneral

/**
 * reviewOnClick is called only from the understood button, never on cancel or manual review.
 */
class PermissionDialog(
    val mContext: Context, private val permissionGroup: PermissionGroup,
    private val isTwo: Boolean = false, private val reviewOnClick: () -> Unit
) : Dialog(mContext, R.style.AppRateDialog) {

    private var _binding: DialogGetPermissionBinding? = null
    /**
     * Valid from onCreate onward; it throws if read earlier.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogGetPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // A 1080-pixel screen gives an 864-pixel-wide dialog; toInt truncates any fraction.
        val width: Int = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        /* 添加透明状态栏 */
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        initView()
    }

    private fun initView() {
        // Groups not matched here keep whatever text the layout defines.
        when (permissionGroup) {
            PermissionGroup.CAMERA -> {
                binding.title.text = getStringGeneral(R.string.str_onequote_camera_album_permission)
                binding.info.text =
                    getStringGeneral(R.string.str_camera_album_permission_explanation)
            }

            PermissionGroup.STORAGE -> {
                binding.title.text = getStringGeneral(R.string.str_onequote_device_media_permission)
                binding.info.text =
                    getStringGeneral(R.string.str_device_media_permission_explanation)
            }

            // Uses the same strings as STORAGE.
            PermissionGroup.STORAGE_NEW_13 -> {
                binding.title.text = getStringGeneral(R.string.str_onequote_device_media_permission)
                binding.info.text =
                    getStringGeneral(R.string.str_device_media_permission_explanation)
            }

            PermissionGroup.LOCATION -> {
                binding.title.text = getStringGeneral(R.string.str_onequote_location_permission)
                binding.info.text = getStringGeneral(R.string.str_location_permission_explanation)
            }

            PermissionGroup.READ_PHONE_STATE -> {
                binding.title.text = getStringGeneral(R.string.str_onequote_phone_info_permission)
                binding.info.text = getStringGeneral(R.string.str_phone_info_permission_explanation)
            }

            PermissionGroup.RECORD_AUDIO -> {
                binding.title.text = getStringGeneral(R.string.str_request_audio_permission)
                binding.info.text = getStringGeneral(R.string.str_need_audio_permission)
            }

            else -> {}
        }

        // Checked after the when, so it overrides the text of any group.
        if (isTwo) {
            binding.title.text = getStringGeneral(R.string.str_camera_album_permissions)
            binding.info.text = getStringGeneral(R.string.str_access_camera_album)
        }

        // Closes without calling reviewOnClick.
        binding.btManualReview.setOnClickListener {
            dismiss()
        }
        binding.btUnderstood.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            reviewOnClick.invoke()
            dismiss()
        }
    }

}
