/*
 * Hosts a web page in a fragment and exposes named native handlers to it: permission requests,
 * saving or sharing a base64 image, sharing a link and refreshing the user. Each handler answers
 * with a JSON resultCode through its callback. The image handlers decode the data URL and ask for
 * storage permission. They then write the bitmap on a background thread and return to the main
 * thread through a Handler fetched by getGlobal. A file input in the page opens an image picker,
 * and the pending ValueCallbackDelegate is kept in a field until a denial or onActivityResult
 * answers it. Requests to hosts that isOwnHost accepts carry headers built from global values,
 * which getGlobal looks up with Gson type tokens.
 */
package icu.bestie.mage.main

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.channel.receiveTagLive
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.utils.MediaUtils

import icu.bestie.mage.R
import icu.bestie.mage.base.BaseFragment
import icu.bestie.mage.bean.TIUser
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.common.loader.Loader
import icu.bestie.mage.common.permission.PermissionGroup
import icu.bestie.mage.common.permission.PermissionManager
import icu.bestie.mage.common.permission.RequestPermissionsCallback
import icu.bestie.mage.common.share.PlatformType
import icu.bestie.mage.common.share.ShareManager
import icu.bestie.mage.common.share.SharePlatformActionListener
import icu.bestie.mage.common.webview.FileSupportWebChromeClient
import icu.bestie.mage.common.webview.ValueCallbackDelegate
import icu.bestie.mage.common.webview.WebViewDelegate
import icu.bestie.mage.databinding.FragmentWebviewBinding
import icu.bestie.mage.main.dialog.PermissionDialog
import icu.bestie.mage.main.lazyViewPager.LazyFragmentPagerAdapter
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.FileUtils
import icu.bestie.mage.utils.GlideEngine
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.ToastUtils
import icu.bestie.mage.utils.bitmapToFile
import icu.bestie.mage.utils.getColorCompat
import icu.bestie.mage.utils.insert2Album
import icu.bestie.mage.utils.mmkv
import icu.bestie.mage.utils.toJSONObject

import java.io.FileInputStream
import java.lang.reflect.Type
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import org.json.JSONObject

/**
 * Acts as the WebViewDelegate that initData binds to the layout web view, answering getScheme,
 * addHeaders and handleSchemeUrl.
 */
class WebViewFragment : BaseFragment<FragmentWebviewBinding>(), WebViewDelegate, LazyFragmentPagerAdapter.Laziable {
    /**
     * Set to true after the first load in initData; while it is true and the last load had no
     * error, initData does not load again.
     */
    var isLoaded: Boolean = false
    /**
     * Pending answer for the page's file input. It is stored in onShowFileChooser, read by
     * onActivityResult and analyticalSelectResults, and cleared after a null answer on denial or
     * cancel.
     */
    var valueCallbackDelegate: ValueCallbackDelegate? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWebviewBinding {
        return FragmentWebviewBinding.inflate(inflater, container, false)
    }

    /**
     * Filled from the "url" argument by the generated injector, and loaded by initData and by the
     * login and logout event receiver.
     */
    @Autowired
    @JvmField
    var url: String = ""

    @Autowired
    @JvmField
    var title: String = ""

    /**
     * When non-null, it is sent URL-encoded as the n2scene header to own hosts; the injector sets
     * it to null when the argument is missing, which drops the header.
     */
    @Autowired
    @JvmField
    var n2scene: String? = "default"


    /**
     * Subscribes to the login, logout and user-info events so that each event reloads url,
     * registers the page handlers, then loads the page through initData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        receiveTagLive("user_login_event", "user_logout_event", "user_info_updated_event") {
            binding.layoutWebview.loadUrl(url)
        }
        // 注册 H5 调用的原生方法
        setupWebView()
        initData()
        // Reads the arguments again after initData has already started loading url, so these
        // values only affect later loads and headers; here a missing n2scene becomes an empty
        // string, not null.
        url = arguments?.getString("url") ?: ""
        title = arguments?.getString("title") ?: ""
        n2scene = arguments?.getString("n2scene") ?: ""
    }


    /**
     * 注册 H5 调用的原生方法
     */
    private fun setupWebView() {
        // Each handler gets the page's data string and a callback; if toJSONObject cannot parse
        // the data, the handler returns without calling back.
        binding.layoutWebview.webView.let {
            // Expects {"permissions": [names]}, where each name must match a PermissionGroup
            // constant; unknown names are printed and skipped, so ["CAMERA", "X"] requests CAMERA
            // alone.
            it.registerHandler("requestPermission") { data, callback ->
                val jsonObject = data.toJSONObject() ?: return@registerHandler //解析成JsonObject对象
                val permissionNames = mutableListOf<PermissionGroup>()
                jsonObject.optJSONArray("permissions")?.let { array ->
                    val length = array.length()
                    for (i in 0 until length) {
                        try {
                            val permissionName = array.getString(i)
                            permissionNames.add(PermissionGroup.valueOf(permissionName))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Replies RESULT_OK on grant and RESULT_FIRST_USER on denial. The already-granted
                // and refused cases send no reply; a refusal shows a dialog whose button calls
                // startPermissionRequestActivity with the refused permissions.
                PermissionManager.getInstance().request(permissionNames.toTypedArray(), callback = object : RequestPermissionsCallback() {
                    override fun onHasAlreadyGranted() {

                    }

                    override fun onGranted() {
                        //权限已授予
                        val result = JSONObject()
                        result.put("resultCode", Activity.RESULT_OK)
                        callback.onCallBack(result.toString())
                    }

                    override fun onDenied() {
                        //权限被拒绝
                        val result = JSONObject()
                        result.put("resultCode", Activity.RESULT_FIRST_USER)
                        callback.onCallBack(result.toString())
                    }

                    override fun noAuthorization(needGrantingPermissions: ArrayList<String>) {
                        PermissionDialog(requireContext(), PermissionGroup.STORAGE, true, reviewOnClick = {
                            //手动打开页面
                            PermissionManager.getInstance().startPermissionRequestActivity(needGrantingPermissions)
                        }).show()
                    }
                })
            }
            // Expects {"imageData": "data:image/...;base64,..."}. The loader shown here is stopped
            // on decode failure, after saving, on denial and on refusal.
            it.registerHandler("saveImage") { data, callback ->
                //获取传递过来的数据。
                //保存图片需要开启读写权限。在点击按钮之后就去请求读写相册权限。
                Loader.showLoading(context)
                val jsonObject = data.toJSONObject() ?: return@registerHandler //解析成JsonObject对象
                val base64 = jsonObject.optString("imageData")
                val bitmap: Bitmap? = decodeBase64ToBitmap(base64)
                if (bitmap == null) {
                    ToastUtils.showShort(getString(R.string.str_image_save_failed))
                    Loader.stopLoading()
                    return@registerHandler
                }
                // SDK_INT above 32 (Android 13 and later) picks STORAGE_NEW_13 and older releases
                // pick STORAGE; for example, 33 > 32 selects STORAGE_NEW_13.
                PermissionManager.getInstance().request(arrayOf(if (Build.VERSION.SDK_INT > 32) PermissionGroup.STORAGE_NEW_13 else PermissionGroup.STORAGE), callback = object : RequestPermissionsCallback() {
                    override fun onHasAlreadyGranted() {

                    }

                    override fun onGranted() {
                        //允许读写权限
                        saveBitmap(data, bitmap, FileUtils.getSavePath()) { isSuccess, savePath ->
                            Loader.stopLoading()
                            if (isSuccess) {
                                //返回给h5端的结果
                                val result = JSONObject()
                                result.put("resultCode", Activity.RESULT_OK)
                                callback.onCallBack(result.toString())
                                ToastUtils.showLong(getString(R.string.str_saved_successfully))
                            }
                        }
                    }

                    override fun onDenied() {
                        //拒绝读写权限
                        Loader.stopLoading()
                    }

                    override fun noAuthorization(needGrantingPermissions: ArrayList<String>) {
                        Loader.stopLoading()
                        PermissionDialog(requireContext(), PermissionGroup.STORAGE, reviewOnClick = {
                            PermissionManager.getInstance().startPermissionRequestActivity(needGrantingPermissions)
                        }).show()
                    }
                })

            }
            // Decodes the image the same way as saveImage and also reads an optional "platforms"
            // array of names, which is passed unchanged to ShareManager; no loader is shown.
            it.registerHandler("shareImage") { data, callback ->
                val jsonObject = data.toJSONObject() ?: return@registerHandler //解析成JsonObject对象
                val base64 = jsonObject.optString("imageData")
                val bitmap: Bitmap? = decodeBase64ToBitmap(base64)
                if (bitmap == null) {
                    ToastUtils.showShort(getString(R.string.str_image_share_failed))
                    return@registerHandler
                }
                val sharePlatforms: ArrayList<String> = ArrayList()
                jsonObject.optJSONArray("platforms")?.let { array ->
                    val length = array.length()
                    for (i in 0 until length) {
                        try {
                            val platform = array.getString(i)
                            sharePlatforms.add(platform)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                PermissionManager.getInstance().request(arrayOf(if (Build.VERSION.SDK_INT > 32) PermissionGroup.STORAGE_NEW_13 else PermissionGroup.STORAGE), callback = object : RequestPermissionsCallback() {
                    override fun onHasAlreadyGranted() {
                    }

                    override fun onGranted() {
                        // Writes into FileUtils.SHARE_PATH, then shares the saved file path; the
                        // reply carries resultCode and the platform's pName for complete, cancel
                        // or error.
                        saveBitmap(data, bitmap, FileUtils.SHARE_PATH) { isSuccess, savePath ->
                            if (!isSuccess) {
                                ToastUtils.showShort(getString(R.string.str_image_share_failed))
                                return@saveBitmap
                            }
                            context?.let { ctx ->
                                val result = JSONObject()
                                ShareManager.getInstance().shareImage(ctx, savePath, "@SampleApp", object : SharePlatformActionListener {
                                    override fun onComplete(platformType: PlatformType) {
                                        result.put("resultCode", Activity.RESULT_OK)
                                        result.put("platform", platformType.pName)
                                        callback.onCallBack(result.toString())
                                    }

                                    override fun onCancel(platformType: PlatformType) {
                                        result.put("resultCode", Activity.RESULT_CANCELED)
                                        result.put("platform", platformType.pName)
                                        callback.onCallBack(result.toString())
                                    }

                                    override fun onError(platformType: PlatformType) {
                                        result.put("resultCode", Activity.RESULT_FIRST_USER)
                                        result.put("platform", platformType.pName)
                                        callback.onCallBack(result.toString())
                                    }
                                }, sharePlatforms)
                            }
                        }
                    }

                    override fun noAuthorization(needGrantingPermissions: ArrayList<String>) {
                        PermissionDialog(requireContext(), PermissionGroup.STORAGE, true, reviewOnClick = {
                            //手动打开页面
                            PermissionManager.getInstance().startPermissionRequestActivity(needGrantingPermissions)
                        }).show()
                    }
                })
            }
            // Expects title, info, imageUrl, link and an optional platforms array; optString gives
            // an empty string for a missing key, so a missing link fails the check below and sends
            // no reply.
            it.registerHandler("shareLink") { data, callback ->
                val jsonObject = data.toJSONObject() ?: return@registerHandler //解析成JsonObject对象
                val title = jsonObject.optString("title")
                val text = jsonObject.optString("info")
                val image = jsonObject.optString("imageUrl")
                val link = jsonObject.optString("link")
                if (link.isNullOrEmpty()) {
                    ToastUtils.showShort(getString(R.string.str_link_share_failed))
                    return@registerHandler
                }
                val sharePlatforms: MutableList<String> = mutableListOf()
                jsonObject.optJSONArray("platforms")?.let { array ->
                    val length = array.length()
                    for (i in 0 until length) {
                        try {
                            val platform = array.getString(i)
                            sharePlatforms.add(platform)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                val result = JSONObject()
                // The same title value fills two arguments of shareUrl; the reply format matches
                // shareImage: RESULT_OK, RESULT_CANCELED or RESULT_FIRST_USER plus the platform's
                // pName.
                ShareManager.getInstance().shareUrl(requireContext(), link, "SampleApp", image, title, title, text, object : SharePlatformActionListener {
                    override fun onComplete(platformType: PlatformType) {
                        result.put("resultCode", Activity.RESULT_OK)
                        result.put("platform", platformType.pName)
                        callback.onCallBack(result.toString())
                    }

                    override fun onCancel(platformType: PlatformType) {
                        result.put("resultCode", Activity.RESULT_CANCELED)
                        result.put("platform", platformType.pName)
                        callback.onCallBack(result.toString())
                    }

                    override fun onError(platformType: PlatformType) {
                        result.put("resultCode", Activity.RESULT_FIRST_USER)
                        result.put("platform", platformType.pName)
                        callback.onCallBack(result.toString())
                    }
                }, sharePlatforms)
            }
            // Calls TIUserManager.refreshUserInfo and never calls back to the page.
            it.registerHandler("refreshUserInfo") { _, _ ->
                TIUserManager.refreshUserInfo()
            }
            // Drives the progress bar and routes the page's file-input requests to the image
            // picker.
            it.webChromeClient = object : FileSupportWebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Hides the bar at 100 or more; below that, for example at 40, the bar is
                    // visible with progress 40.
                    if (newProgress >= 100) {
                        binding.layoutWebview.mProgressBar.visibility = View.GONE
                    } else {
                        binding.layoutWebview.mProgressBar.visibility = View.VISIBLE
                        binding.layoutWebview.mProgressBar.progress = newProgress
                    }
                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    LogUtils.e("onReceivedTitle  $title")
                }

                // Stores the delegate first so onDenied and onActivityResult can answer it, then
                // requests storage (chosen by API level, as in saveImage) and camera together.
                override fun onShowFileChooser(valueCallbackDelegate: ValueCallbackDelegate) {
                    this@WebViewFragment.valueCallbackDelegate = valueCallbackDelegate
                    val permissions = arrayOf(
                        if (Build.VERSION.SDK_INT <= 32) PermissionGroup.STORAGE else PermissionGroup.STORAGE_NEW_13,
                        PermissionGroup.CAMERA
                    )
                    PermissionManager.getInstance().request(permissions, callback = object : RequestPermissionsCallback() {
                        override fun onHasAlreadyGranted() {
                        }

                        override fun onGranted() {
                            // Allows a single image. Request code CHOOSE_REQUEST is the one
                            // onActivityResult matches.
                            PictureSelector.create(this@WebViewFragment)
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectorUIStyle(getPictureSelectorStyle())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(1)
                                .forResult(PictureConfig.CHOOSE_REQUEST)
                        }

                        // A refusal answers the page's file input with nothing.
                        override fun onDenied() {
                            this@WebViewFragment.valueCallbackDelegate?.onReceiveValue(null)
                            this@WebViewFragment.valueCallbackDelegate = null
                        }

                        // Shows the storage-group dialog, whose button calls
                        // startPermissionRequestActivity with the refused permissions.
                        override fun noAuthorization(needGrantingPermissions: ArrayList<String>) {
                            PermissionDialog(requireContext(), if (Build.VERSION.SDK_INT <= 32) PermissionGroup.STORAGE else PermissionGroup.STORAGE_NEW_13, true, reviewOnClick = {
                                //手动打开页面
                                PermissionManager.getInstance().startPermissionRequestActivity(needGrantingPermissions)
                            }).show()
                        }
                    })
                }
            }
        }
    }

    /**
     * 将 data URL 中的 base64 数据解码为 Bitmap
     */
    private fun decodeBase64ToBitmap(base64: String): Bitmap? {
        // Takes the element after the first comma of a data URL, so "data:image/png;base64,AAAA"
        // yields "AAAA". Input with no comma throws at index 1, and bad base64 throws in decode;
        // both return null. BitmapFactory returns null for bytes it cannot decode.
        return try {
            val pureBase64Encoded = base64.split(",").toTypedArray()[1]
            val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * h5的数据进行保存処理。在点击保存按钮之后，需要触发这个函数。
     */
    private fun saveBitmap(base64Data: String, bitmap: Bitmap, dirPath: String, onSuccess: (Boolean, String) -> Unit) {
        // Runs the file and media-store work on a new thread, then posts onSuccess to the Handler
        // stored under GlobalKeys.HANDLER; if getGlobal finds no Handler, the callback never runs.
        Thread {
            // PNG is the default, and only the two exact prefixes below change it, so a
            // "data:image/webp;base64" prefix is saved as PNG.
            var imageType: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
            var fileType: String = ".png"
            var extension: String = "png"
            val imageFormat = base64Data.split(",").toTypedArray()[0]
            when (imageFormat) {
                "data:image/jpeg;base64" -> {
                    imageType = Bitmap.CompressFormat.JPEG
                    fileType = ".jpeg"
                    extension = "jpeg"
                }

                "data:image/png;base64" -> {
                    imageType = Bitmap.CompressFormat.PNG
                    fileType = ".png"
                    extension = "png"
                }
            }
            // Both names come from the current time in milliseconds, read twice, so the temporary
            // file name and the album file name can differ by a millisecond.
            val fileName = System.currentTimeMillis().toString() + fileType
            val bitmapImage = bitmapToFile(requireContext(), bitmap, System.currentTimeMillis().toString(), extension)
            //通过io流的方式来压缩保存图片
            val path = insert2Album(requireContext(), FileInputStream(bitmapImage), fileName)
            val handler = getGlobal<Handler>(GlobalKeys.HANDLER, WebViewFragmentSaveBitmapTypeToken().type)
            handler?.post {
                // Runs on the Handler's thread, passing true and the album path.
                onSuccess(true, path)
            }
        }.start()
    }

    /**
     * 依次从内存、MMKV 和数据源读取全局值，读取出错时移除该键
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getGlobal(keys: GlobalKeys, type: Type): T? {
        // AppGlobal must be initialised; checkHasInit runs before any lookup.
        AppGlobal.checkHasInit()
        var data: Any? = AppGlobal.mStore.getData(keys.name)
        try {
            // A value found in MMKV is parsed by Gson with the given type and cached in mStore, so
            // the next call is served from memory.
            if (data == null && mmkv.containsKey(keys.name)) {
                val value: Any? = GsonUtils.fromJson(mmkv.decodeString(keys.name), type)
                AppGlobal.mStore.addData(keys.name, value as Any)
                data = value
            }
            // A data-source supplier's result is stored through AppGlobal.put; a null result
            // leaves data null and the key unresolved.
            if (data == null && AppGlobal.mDataSource.containsKey(keys.name)) {
                val value = AppGlobal.mDataSource[keys.name]?.invoke()
                if (value != null) {
                    AppGlobal.put(keys, value)
                    data = value
                }
            }
        } catch (e: Exception) {
            // Any exception, such as JSON that does not fit type, removes the key but still
            // returns whatever data held before the failure.
            AppGlobal.remove(keys)
        }
        // Because of generic erasure, this cast is not checked here; a value of the wrong type
        // fails where the caller uses it as its concrete type.
        return data as T?
    }

    /**
     * PictureSelector 的整体样式
     */
    protected fun getPictureSelectorStyle(): PictureSelectorStyle {
        // Combines the main and bottom-bar styles for the picker opened in onShowFileChooser.
        val selectorStyle = PictureSelectorStyle()
        selectorStyle.selectMainStyle = getMainSelectStyle()
        selectorStyle.bottomBarStyle = getBottomNavBarStyle()
        return selectorStyle
    }

    /**
     * 单独自定义的PictureSelector的主要控制区域
     */
    private fun getMainSelectStyle(): SelectMainStyle {
        // Colors are read through getColorCompat from the skin_content resources; the selection
        // badges use the blue number-selector drawables.
        val style = SelectMainStyle()
        style.statusBarColor = getColorCompat(R.color.skin_content_theme_color_1)
        style.isSelectNumberStyle = true
        style.isPreviewSelectNumberStyle = true
        style.selectBackground = R.drawable.ps_demo_blue_num_selector
        style.mainListBackgroundColor = getColorCompat(R.color.skin_content_on_theme_bg_color)
        style.previewSelectBackground = R.drawable.ps_demo_preview_blue_num_selector
        style.selectNormalTextColor = getColorCompat(R.color.skin_content_normal_color_2)
        style.selectTextColor = getColorCompat(R.color.skin_content_theme_color_1)
        style.selectText = getString(R.string.ps_completed)
        return style
    }

    /**
     * 单独自定义的PictureSelector的次要控制区域
     *
     * @return 底部NavBar效果
     */
    private fun getBottomNavBarStyle(): BottomNavBarStyle {
        // Sets the bottom bar's preview, editor and original-image text colors, its background and
        // the selected-count drawable.
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomPreviewNormalTextColor = getColorCompat(R.color.skin_content_normal_color_3)
        bottomNavBarStyle.bottomPreviewSelectTextColor = getColorCompat(R.color.skin_content_theme_color_1)
        bottomNavBarStyle.bottomNarBarBackgroundColor = getColorCompat(R.color.skin_content_on_theme_bg_color)
        bottomNavBarStyle.bottomSelectNumResources = R.drawable.ps_demo_blue_num_selected
        bottomNavBarStyle.bottomEditorTextColor = getColorCompat(R.color.skin_content_normal_color_1)
        bottomNavBarStyle.bottomOriginalTextColor = getColorCompat(R.color.skin_content_normal_color_1)
        return bottomNavBarStyle
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CHOOSE_REQUEST is the picker request code set in onShowFileChooser. Other result codes
        // leave valueCallbackDelegate untouched.
        if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
            // A successful pick reads the selection from the result intent, and
            // analyticalSelectResults answers the page.
            if (resultCode == Activity.RESULT_OK) {
                val selectList = PictureSelector.obtainSelectorList(data)
                analyticalSelectResults(selectList)
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                valueCallbackDelegate?.onReceiveValue(null)
                valueCallbackDelegate = null
            }
        }
    }


    /**
     * 处理选择照片的回调
     */
    private fun analyticalSelectResults(result: java.util.ArrayList<LocalMedia>) {
        // For each picked item, fills a missing size from the file, then maps its realPath to a
        // content Uri and hands it to the page.
        for (media in result) {
            // A zero in either dimension triggers a size lookup chosen by MIME type; items that
            // are neither image nor video keep the zero values.
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val imageExtraInfo = MediaUtils.getImageSize(requireContext(), media.path)
                    media.width = imageExtraInfo.width
                    media.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val videoExtraInfo = MediaUtils.getVideoSize(requireContext(), media.path)
                    media.width = videoExtraInfo.width
                    media.height = videoExtraInfo.height
                }
            }
            var realPath = media.realPath
            var uri: Uri? = getImageUri(realPath)
            valueCallbackDelegate?.onReceiveValue(uri)
            if (uri == null) {
                valueCallbackDelegate?.onReceiveValue(null)
            }
        }
        // An empty selection answers null so the page's file input does not stay pending.
        if (result.isEmpty()) {
            valueCallbackDelegate?.onReceiveValue(null)
        }
    }

    /**
     * 文件路径转 Uri
     */
    private fun getImageUri(filePath: String): Uri? {
        var cursor = requireActivity().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(filePath), null
        )
        var uri: Uri? = null
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
            val baseUri = Uri.parse("content://media/external/images/media")
            uri = Uri.withAppendedPath(baseUri, "" + id)
        } else {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, filePath)
            uri = requireActivity().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
        // Closes the cursor whether or not a row matched; a null cursor is skipped.
        cursor?.close()
        return uri
    }

    /**
     * 绑定代理并加载网页
     */
    fun initData() {
        // Binds this fragment as the delegate before loading. A load runs the first time, or again
        // when loadError reports that the last load failed.
        binding.layoutWebview.setDelegate(this)
        if (!isLoaded || binding.layoutWebview.loadError) {
            binding.layoutWebview.loadUrl(url)
            isLoaded = true
        }
    }

    /**
     * Loads the given address without changing the url field, so later event reloads still use the
     * stored url.
     */
    fun loadUrl(url: String) {
        binding.layoutWebview.loadUrl(url)
    }

    /**
     * Returns the fixed scheme name "mage" to the layout web view.
     */
    override fun getScheme(): String {
        return "mage"
    }

    /**
     * Destroys the web view first, before the base onDestroyView runs.
     */
    override fun onDestroyView() {
        binding.layoutWebview?.destoryWebView()
        super.onDestroyView()
    }

    /**
     * Opens the URL with ACTION_VIEW; when no context is attached, nothing happens.
     */
    override fun handleSchemeUrl(url: String) {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Returns an empty map for a null, empty or foreign URL. The map is built with nullable values
     * because n2c, n2p and n2v have no fallback; the cast at return keeps any such nulls.
     */
    override fun addHeaders(url: String?): Map<String, String> {
        val headers: MutableMap<String, String?> = HashMap()
        // 仅对自家域名附加请求头
        if (!url.isNullOrEmpty()) {
            if (isOwnHost(url)) {
                // Authorization and n2token both carry the ACCESS_TOKEN value, and each becomes an
                // empty string when no token is stored.
                headers["Authorization"] = getGlobal<String>(GlobalKeys.ACCESS_TOKEN, WebViewFragmentAddHeadersAuthorizationTypeToken().type) ?: ""
                headers["n2c"] = getGlobal<String>(GlobalKeys.APP_CLIENT, WebViewFragmentAddHeadersAppClientTypeToken().type)
                headers["n2p"] = getGlobal<String>(GlobalKeys.APP_PLATFORM, WebViewFragmentAddHeadersAppPlatformTypeToken().type)
                headers["n2v"] = getGlobal<String>(GlobalKeys.APP_VERSION_NAME, WebViewFragmentAddHeadersAppVersionNameTypeToken().type)
                headers["n2token"] = getGlobal<String>(GlobalKeys.ACCESS_TOKEN, WebViewFragmentAddHeadersN2TokenTypeToken().type) ?: ""
                headers["n2deviceId"] = getGlobal<String>(GlobalKeys.DEVICE_PUSH_ID, WebViewFragmentAddHeadersDevicePushIdTypeToken().type) ?: ""
                headers["n2umid"] = getGlobal<String>(GlobalKeys.DEVICE_UMID, WebViewFragmentAddHeadersDeviceUmidTypeToken().type) ?: ""
                // Reads the stored TIUser's uuid; the header is an empty string when no user is
                // stored.
                headers["n2uuid"] = getGlobal<TIUser>(GlobalKeys.USER, WebViewFragmentAddHeadersUserTypeToken().type)?.uuid ?: ""
                headers["n2brand"] = getGlobal<String>(GlobalKeys.DEVICE_BRAND, WebViewFragmentAddHeadersDeviceBrandTypeToken().type) ?: ""
                headers["n2model"] = getGlobal<String>(GlobalKeys.DEVICE_MODEL, WebViewFragmentAddHeadersDeviceModelTypeToken().type) ?: ""
                headers["n2os"] = getGlobal<String>(GlobalKeys.DEVICE_OS_TYPE, WebViewFragmentAddHeadersDeviceOsTypeTypeToken().type) ?: ""
                headers["n2channel"] = getGlobal<String>(GlobalKeys.APP_CHANNEL, WebViewFragmentAddHeadersAppChannelTypeToken().type) ?: ""
                // URLEncoder uses form encoding, so a space becomes "+", and "home page" is sent
                // as "home+page".
                n2scene?.let {
                    val sceneEncoded = URLEncoder.encode(it, StandardCharsets.UTF_8.toString())
                    headers["n2scene"] = sceneEncoded
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return headers as Map<String, String>
    }

    private fun isOwnHost(url: String): Boolean {
        // A URL without a host, such as a relative or opaque one, returns false.
        val host = Uri.parse(url).host ?: return false
        // Matches case-insensitively, either exactly or as a subdomain via the "." suffix; a host
        // "a.b.example" would match an entry "b.example", while "xb.example" would not.
        return listOf(
            "site-one.example", "site-two.example", "192.168.1.60",
            "app-three.example", "localhost", "api.app-three.example"
        ).any { host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true) }
    }
}
