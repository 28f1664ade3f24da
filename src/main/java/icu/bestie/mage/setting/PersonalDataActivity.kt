/*
 * Shows the logged-in user's profile and lets the user edit nickname, gender, birthday and avatar,
 * copy the UID, pick a default companion, or delete the account. Each edit goes through
 * apiService, and its success callback calls TIUserManager.refreshUserInfo(). Whenever the
 * "user_info_updated_event" tag arrives, the screen redraws through setUserInfo() and
 * loadModelData(). The avatar path runs from getPhoto() through onActivityResult and
 * analyticalSelectResults, which compresses with Luban, to uploadPicture, which uploads the file
 * and then sets the returned URL as the avatar. modelList is shared by loadModelData() and the
 * companion row's click handler, which skips the request when the list is already filled.
 */
package icu.bestie.mage.setting

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveTag
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.MediaUtils
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import icu.bestie.mage.R
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.AddChatBean
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.bean.UpdateAvatarRequest
import icu.bestie.mage.bean.UpdateBirthdayRequest
import icu.bestie.mage.bean.UpdateSexRequest
import icu.bestie.mage.bean.UpdateUserNameRequest
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.common.permission.PermissionGroup
import icu.bestie.mage.common.permission.PermissionManager
import icu.bestie.mage.common.permission.RequestPermissionsCallback
import icu.bestie.mage.databinding.ActivityPersonalDataBinding
import icu.bestie.mage.http.AXRetrofitCallback
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.dialog.PermissionDialog
import icu.bestie.mage.main.dialog.SelectDefaultModelPopup
import icu.bestie.mage.utils.GlideEngine
import icu.bestie.mage.utils.ToastUtils
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.inTypeFaceSong
import icu.bestie.mage.utils.loadImage
import icu.bestie.mage.utils.pictureSelectorStyle
import icu.bestie.mage.utils.toast
import java.io.File
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PersonalDataActivity : BaseActivity<ActivityPersonalDataBinding>() {


    override fun getViewBinding() = ActivityPersonalDataBinding.inflate(layoutInflater)!!
    override fun getImmersionTitleBarView(): View {
        return binding.titleBar
    }

    /**
     * Companion configs from personalityConfigV3; empty until the first response arrives. Each
     * response replaces the whole list rather than merging into it.
     */
    var modelList = ArrayList<AddChatBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each time this tag is received, the profile fields and the default companion label are
        // rebuilt from the current login user and a fresh companion list.
        receiveTag("user_info_updated_event") {
            setUserInfo()
            loadModelData()
        }
        binding.tvTitle.text = R.string.str_profile.getStringGeneral()
        binding.tvTitle.inTypeFaceSong()
        binding.leftImage.setOnClickListener {
            finish()
        }

        // First fill from the cached login user, before any network call; it does nothing when
        // nobody is logged in.
        setUserInfo()


        binding.frameLayoutAvatar.setOnClickListener {
            getPhoto()
        }
        binding.linearLayoutNickname.setOnClickListener {
            QMUIDialog.EditTextDialogBuilder(this).apply {
                setTitle(R.string.str_modify_nickname.getStringGeneral())
                setPlaceholder(R.string.str_enter_nickname.getStringGeneral())
                // Prefills the current nickname; with no login user the default text is null.
                setDefaultText(TIUserManager.getLoginUser()?.nickname)
                setInputType(InputType.TYPE_CLASS_TEXT)

                addAction(R.string.str_cancel.getStringGeneral()) { dialog, index ->
                    dialog.dismiss()
                }

                // An empty input toasts a prompt. More than 10 characters (by String length, so 11
                // is rejected and 10 accepted) toasts the limit and keeps the dialog open.
                // Otherwise the request is sent and the dialog is dismissed at once, without
                // waiting for the response.
                addAction(R.string.str_confirm.getStringGeneral()) { dialog, index ->

                    val inputText = editText.text
                    if (inputText.isNotEmpty()) {
                        if (inputText.length > 10) {
                            R.string.str_nickname_limit.getStringGeneral().toast()
                        }else{
                            Loader.showLoading(this@PersonalDataActivity)
                            apiService.updateUserName(UpdateUserNameRequest(inputText.toString()))
                                .enqueueWithCallback { response ->
                                R.string.str_modify_success.getStringGeneral().toast()
                                // Refreshing after success lets the cached login user, and so this
                                // screen, pick up the new nickname.
                                TIUserManager.refreshUserInfo()
                             }
                            dialog.dismiss()
                        }

                     } else {

                        R.string.str_please_enter_nickname.getStringGeneral().toast()
                    }
                }

 
            }.show()
        }
        binding.linearLayoutSex.setOnClickListener {


            val item = arrayOf(
                R.string.str_male.getStringGeneral(),
             R.string.str_female.getStringGeneral(),
                R.string.str_prefer_not_to_say.getStringGeneral()
            )
            // Maps the stored gender to the item order below: "male" is 0 and "unknown" is 2.
            // "female", null and any unexpected string all become 1.
            val checkedIndex = when (TIUserManager.getLoginUser()?.gender) {
                "male" -> 0
                "unknown" -> 2
                else -> 1
            }

            val builder = QMUIDialog.CheckableDialogBuilder(this)
            builder
                .setTitle(R.string.str_gender_selection.getStringGeneral())
                .setCheckedIndex(checkedIndex)
                .addItems(item) { dialog, which ->
                    builder.setCheckedIndex(which)
                }
                .addAction(R.string.str_confirm.getStringGeneral()) { dialog, index ->
                    Loader.showLoading(this@PersonalDataActivity)

                    // Reverse of the item order: index 2, or any value other than 0 and 1, becomes
                    // "unknown".
                    val genderStr = when (builder.checkedIndex) {
                        0 -> "male"
                        1 -> "female"
                        else -> "unknown"
                    }

                    apiService.updateSex(UpdateSexRequest(genderStr))
                        .enqueueWithCallback { response ->
                            TIUserManager.refreshUserInfo()

                            // The dialog is dismissed inside the response callback, not right
                            // after enqueuing.
                            dialog.dismiss()
                        }

                }
                .show()
        }

        binding.linearLayoutBirthday.setOnClickListener {
            showDatePickerDialog()
        }
        // After confirmation the dialog closes first, then deleteAccount is sent. Only a response
        // routed to onRspCode2000 acts: it toasts, logs out, opens the "/mage/login" route and
        // finishes this screen. Any other result leaves the user here.
        binding.btnDeleteAccount.setOnClickListener {
            QMUIDialog.MessageDialogBuilder(this)
                .setTitle(R.string.str_confirm_delete_account.getStringGeneral())
                .addAction( R.string.str_confirm.getStringGeneral()) { dialog, index ->
                    dialog.dismiss()
                    apiService.deleteAccount().enqueue(object :
                        AXRetrofitCallback<TIResponse<Any>>() {
                        // Only calls super; it adds no behaviour of its own.
                        override fun onExecuted(call: Call<TIResponse<Any>>) {
                            super.onExecuted(call)
                        }

                        override fun onRspCode2000(rsp: TIResponse<Any>) {
                            R.string.str_submit_success.getStringGeneral().toast()
                            TIUserManager.logout()
                            ARouter.getInstance().build("/mage/login").navigation()
                            finish()
                        }
                    })

                }                .addAction( R.string.str_cancel.getStringGeneral()) { dialog, index ->
                dialog.dismiss()

            }.show()
        }
        // Copies tvUid's text under the clip label "text". setUserInfo fills that text with the
        // login user's username.
        binding.linearLayoutUid.setOnClickListener {
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本内容放到系统剪贴板里。
            val clip = ClipData.newPlainText("text", binding.tvUid.text)
            clipboard.setPrimaryClip(clip)
            R.string.str_copy_success.getStringGeneral().toast()
        }
        // The first tap fetches the list, stores it in modelList and then opens the popup. Later
        // taps open the popup at once with the cached list. The popup is built with
        // isDestroyOnDismiss(false).
        binding.linearLayoutDefaultCompanion.setOnClickListener {
            if(modelList.isEmpty()){
                Loader.showLoading(this)
                apiService.personalityConfigV3().enqueueWithCallback { response ->

                    modelList = response.data
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(false)
                        .asCustom(SelectDefaultModelPopup(this, modelList))
                        .show()
                }
             }else{
                XPopup.Builder(this)
                    .isDestroyOnDismiss(false)
                    .asCustom(SelectDefaultModelPopup(this, modelList))
                    .show()
            }
          }

        loadModelData()
    }

    /**
     * Stores the fetched list in modelList and sets the companion label to the name of the item
     * whose personality.bot_model_uuid equals the user's mod_id. The loop does not stop at a
     * match, so the last match wins. With no match, the label keeps its previous text.
     */
    private fun loadModelData() {
        apiService.personalityConfigV3().enqueueWithCallback { response ->

            modelList = response.data
            for (item in response.data) {
                if (item.personality.bot_model_uuid == TIUserManager.getLoginUser()?.mod_id) {
                    binding.tvDefaultCompanion.text = item.name
                }
            }
        }
    }



    /**
     * The stored birthday is split on "-" as year, month and day. Any missing part falls back to
     * today's value. DatePickerDialog expects a 0-based month, so "1998-07-05" opens at year 1998,
     * month 6, day 5.
     */
    private fun showDatePickerDialog() {


        val initialDate = TIUserManager.getLoginUser()?.birthday.orEmpty()

        // A null or empty birthday goes to the else branch, which opens the picker on today's
        // date.
        if (initialDate.isNotEmpty()) {
            val dateParts = initialDate.split("-")
            val initialYear = dateParts.getOrNull(0)?.toInt() ?: Calendar.getInstance()   .get(Calendar.YEAR)

            // The subtraction applies to the fallback too. That fallback adds 1 to the 0-based
            // Calendar.MONTH first, so it stays on the current month.
            val initialMonth = (dateParts.getOrNull(1)?.toInt() ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)) - 1 // 月份从0开始

            val initialDay = dateParts.getOrNull(2)?.toInt() ?: Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                    val formattedDate = "$year-%02d-%02d".format(monthOfYear + 1, dayOfMonth)
                    // The label changes before the request is sent, so it shows the picked date
                    // even if the update later fails.
                    binding.tvBirthday.text = formattedDate

                    apiService.updateBirthday(UpdateBirthdayRequest(formattedDate)).enqueueWithCallback { response ->
                        TIUserManager.refreshUserInfo()
                        R.string.str_modify_success.getStringGeneral().toast()
                    }

                },
                initialYear,
                initialMonth,
                initialDay
            )

            // 显示 DatePickerDialog
            datePickerDialog.show()

        } else {
            //  如果没有初始日期字符串，使用当前日期作为初始值

            val calendar = Calendar.getInstance()
            val initialYear = calendar.get(Calendar.YEAR)
            // Already 0-based, so it is passed unchanged, unlike the parsed branch, which
            // subtracts 1.
            val initialMonth = calendar.get(Calendar.MONTH) // 月份从0开始
            val initialDay = calendar.get(Calendar.DAY_OF_MONTH)

            // 创建并显示 DatePickerDialog
            val datePickerDialog = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    // monthOfYear is 0-indexed, so add 1 for standard representation.
                    // Format the date (e.g., YYYY-MM-DD)
                    val formattedDate = "$year-%02d-%02d".format(monthOfYear + 1, dayOfMonth)
                    binding.tvBirthday.text = formattedDate
                    apiService.updateBirthday(UpdateBirthdayRequest(formattedDate)).enqueueWithCallback { response ->
                        TIUserManager.refreshUserInfo()
                        R.string.str_modify_success.getStringGeneral().toast()
                    }
                },
                initialYear,
                initialMonth,
                initialDay
            )

            datePickerDialog.show()
        }
    }


    /**
     * Runs only while logged in; otherwise every field keeps its previous content.
     */
    private fun setUserInfo() {
        if(TIUserManager.isLogin()){
            binding.imageAvatar.loadImage(TIUserManager.getLoginUser()?.avatar)
            binding.tvBirthday.text = TIUserManager.getLoginUser()?.birthday
            binding.tvSex.text = TIUserManager.getLoginUser()?.gender.let {
                if (it == "male") {
                    R.string.str_male.getStringGeneral()
                } else {
                    R.string.str_female.getStringGeneral()
                }
            }
            // Covers all cases: the three known genders get their labels, and null or any other
            // value shows the "please select" prompt.
            binding.tvSex.text = when (TIUserManager.getLoginUser()?.gender) {
                "male" -> R.string.str_male.getStringGeneral()
                "female" -> R.string.str_female.getStringGeneral()
                "unknown" -> R.string.str_prefer_not_to_say.getStringGeneral()
                else -> R.string.str_please_select.getStringGeneral()
            }

            binding.tvName.text = TIUserManager.getLoginUser()?.nickname
            binding.tvEmail.text = TIUserManager.getLoginUser()?.email
            binding.tvInviteCode.text = TIUserManager.getLoginUser()?.invite_code
            // The username is shown as the UID, and it is what the UID row copies to the
            // clipboard.
            binding.tvUid.text = TIUserManager.getLoginUser()?.username

        }
    }

    /**
     * Asks for storage (the older group up to API 32, S_V2, and the Android 13 group above it)
     * plus camera. On grant it opens a single-image gallery with CHOOSE_REQUEST, which
     * onActivityResult reads back.
     */
    private fun getPhoto() {

        PermissionManager.getInstance()

            .request(arrayOf(
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    PermissionGroup.STORAGE
                } else PermissionGroup.STORAGE_NEW_13,
                PermissionGroup.CAMERA
            ),

                object : RequestPermissionsCallback() {
                    override fun onGranted() {

                        PictureSelector.create(this@PersonalDataActivity as AppCompatActivity)
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectorUIStyle(pictureSelectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(1)
                            .forResult(PictureConfig.CHOOSE_REQUEST)

                    }

                    // Shows the storage-group explanation dialog. Its action opens the permission
                    // request screen for only the permissions still missing.
                    override fun noAuthorization(needGrantingPermissions: ArrayList<String>) {

                        PermissionDialog(
                            this@PersonalDataActivity,

                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionGroup.STORAGE
                            } else PermissionGroup.STORAGE_NEW_13,
                            true
                        ) {
                            PermissionManager.getInstance()
                                .startPermissionRequestActivity(needGrantingPermissions)


                        }.show()
                    }

                    // Left empty, so from here the picker opens only from onGranted.
                    override fun onHasAlreadyGranted() {}
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both CHOOSE_REQUEST and REQUEST_CAMERA are accepted, and only a RESULT_OK result is read.
        if ((requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) && resultCode == Activity.RESULT_OK) {
            // Reads the selected media back out of the result Intent.
            val selectList = PictureSelector.obtainSelectorList(data)
            analyticalSelectResults(selectList)
        }

    }

    /**
     * For each selected item, fills in width and height when either is 0, by reading the image or
     * video size from its path. It then compresses realPath with Luban. ignoreBy(100) leaves files
     * under 100 KB uncompressed. Compression runs asynchronously, and each success uploads its own
     * file.
     */
    private fun analyticalSelectResults(result: ArrayList<LocalMedia>) {
        for (media in result) {
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val imageExtraInfo =
                        MediaUtils.getImageSize(
                            this,
                            media.path
                        )
                    media.width = imageExtraInfo.width
                    media.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val videoExtraInfo =
                        MediaUtils.getVideoSize(
                            this,
                            media.path
                        )
                    media.width = videoExtraInfo.width
                    media.height = videoExtraInfo.height
                }
            }
            // Compresses from realPath, a file-system path, not from media.path, which was used
            // only for reading sizes.
            Luban.with(this)
                .load(File(media.realPath))
                .ignoreBy(100)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(file: File) {
                        uploadPicture(file)
                    }

                    override fun onError(e: Throwable) {
                        // On a compression failure only a toast is shown, and nothing is uploaded.
                        ToastUtils.showShort(getString(R.string.str_image_compression_failed))
                    }
                })
                .launch()

        }
    }

    private fun uploadPicture(pictureFile: File?) {
        if (pictureFile == null) {
            return
        }
        val requestBodyFile =
            RequestBody.create(
                "image/*".toMediaTypeOrNull(),
                pictureFile
            )
        val filePart = MultipartBody.Part.createFormData("file", pictureFile.name, requestBodyFile)
        val sceneRequestBody =
            RequestBody.create(MultipartBody.FORM, "user-avatar")

        Loader.showLoading(this)
        // The loader stops when the upload callback runs. The avatar update is sent only after the
        // upload returns, because it needs response.data.url.
        apiService.upload(filePart, sceneRequestBody).enqueueWithCallback { response ->
            Loader.stopLoading()
            apiService.updateAvatarString(UpdateAvatarRequest(response.data.url)).enqueueWithCallback{
                // Refreshing makes the cached login user, and so this screen, show the new avatar.
                TIUserManager.refreshUserInfo()
            }

         }
    }


}
