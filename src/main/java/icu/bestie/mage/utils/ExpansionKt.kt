/*
 * Top-level helpers shared across the app. It holds data-binding adapters that turn XML attributes
 * into view setters, Glide image loading with a webp query suffix or a size-converted URL, and
 * resource and toast lookups that use a context from ContextTools. It also has date parsing and
 * formatting, plus checks that judge whether a MediaStore image is a fresh screenshot by path
 * keyword, creation time and size against the real screen. All top-level vals, including the three
 * Typefaces, are set up in the static initializer of the ExpansionKt class. Calling any function
 * here therefore loads the font assets and needs ContextTools to already hold a context.
 */
@file:JvmName("ExpansionKt")

package icu.bestie.mage.utils

import android.content.ContentResolver
import android.content.ContentResolver.QUERY_ARG_LIMIT
import android.content.ContentResolver.QUERY_ARG_SORT_COLUMNS
import android.content.ContentResolver.QUERY_ARG_SORT_DIRECTION
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.icu.math.BigDecimal
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import icu.bestie.mage.common.router.InterceptorChain
import icu.bestie.mage.common.router.MyRouteInterceptor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Milliseconds: isFileCreationTimeLegal only accepts a file added at most 10000 ms before the
 * current time.
 */
const val MAX_COST_TIME = 10000

/**
 * createFromAsset reads the asset once, at class initialisation, and throws if the font file is
 * absent, which would make every helper in this file fail to load.
 */
val typeFace = Typeface.createFromAsset(ContextTools.getContext().assets, "fonts/SourceHanSerifCN-Medium.otf")

/**
 * Projection for the Android Q and later branch of getContentResolverCursor; besides path and date
 * it asks for WIDTH and HEIGHT, the values isFileSizeLegal takes.
 */
val MEDIA_PROJECTIONS_API_16 = arrayOf(
    MediaStore.Images.ImageColumns.DATA,
    MediaStore.Images.ImageColumns.DATE_ADDED,
    MediaStore.Images.ImageColumns.WIDTH,
    MediaStore.Images.ImageColumns.HEIGHT
)
/**
 * Projection for the branch below Android Q: path and date added only.
 */
val MEDIA_PROJECTIONS = arrayOf(
    MediaStore.Images.ImageColumns.DATA,
    MediaStore.Images.ImageColumns.DATE_ADDED
)
/**
 * Substrings matched by isFilePathLegal against a lower-cased path, so a folder named "Screen
 * Shot" matches "screen shot".
 */
val KEYWORDS = arrayOf(
    "screenshot", "screen_shot", "screen-shot", "screen shot",
    "screencapture", "screen_capture", "screen-capture", "screen capture",
    "screencap", "screen_cap", "screen-cap", "screen cap"
)

val typeFaceNumberBold = Typeface.createFromAsset(ContextTools.getContext().assets, "fonts/PublicSans-Black.otf")
val typeFaceModelNameBold = Typeface.createFromAsset(ContextTools.getContext().assets, "fonts/MotleyForcesRegular-w1rZ3.ttf")


/**
 * View extensions
 *
 */

fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    // attachToRoot is false, so the parent's layout params are applied to the root but the view is
    // not added; the caller must add it.
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}

fun Context.getCompatDrawable(@DrawableRes resId: Int): Drawable {

    // Throws instead of returning null, so callers get a non-null Drawable.
    return ContextCompat.getDrawable(this, resId)
        ?: throw IllegalArgumentException("Drawable not found for resource ID: $resId")
}


/**
 * 设置View显示的BindingAdapter方法
 */
@BindingAdapter("android:src")
fun ImageView.setImageViewResource(resource: Int) {
    setImageResource(resource)
}

@BindingAdapter("textViewDrawableEnd")
fun TextView.setTextViewDrawableEnd(resource: Int) {
    // Relative end slot, so the drawable sits on the left in right-to-left layouts; intrinsic
    // bounds mean no setBounds call is needed.
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(ContextTools.getContext(), resource), null)
}

@BindingAdapter("imageTintSet")
fun ImageView.setImageViewTintNewColor(color: Int) {
    // color is a color resource id, resolved through the ContextTools context rather than the
    // view's own context.
    imageTintList = ContextCompat.getColorStateList(ContextTools.getContext(), color)
}

@BindingAdapter("viewTintSet")
fun View.setViewTintNewColor(color: Int) {
    backgroundTintList = ContextCompat.getColorStateList(ContextTools.getContext(), color)
}


@BindingAdapter("imageLoad")
fun ImageView.setImageViewLoadUrl(url: String) {
    // The suffix is appended verbatim to whatever string is bound, for example "a.png" becomes
    // "a.png?image_process=format,webp".
    Glide.with(this).load(url+"?image_process=format,webp").into(this)
}

// 设置文字背景
@BindingAdapter("textViewBgColor")
fun TextView.setTextViewBgColor(color: Int) {
    // This only tints the existing background drawable; a view with no background shows no colour.
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
}
// 设置文字颜色
@BindingAdapter("textViewTextColor")
fun TextView.setTextViewTextColor(color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}
// 设置背景
@BindingAdapter("viewBackgroundColor")
fun View.setViewBackgroundColor(color: Int) {
    setBackgroundColor(ContextCompat.getColor(context, color))
}
// 设置背景
@BindingAdapter("viewBackground")
fun View.setViewBackground(resource: Int) {
    setBackgroundResource(resource)
}

@BindingAdapter("isVisible")
fun View.setViewIsVisible(isVisible: Boolean) {
    this.setVisible(isVisible)
}

@BindingAdapter("isInvisible")
fun View.setViewIsInvisible(isInvisible: Boolean) {
    this.setInvisible(isInvisible)
}


/**
 * Uses system display metrics, so app-level configuration overrides are ignored. Example: density
 * 2.75 gives 10.dp = 27.5, rounded to 28.
 */
val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this).roundToInt()
/**
 * scaledDensity includes the user's font-size setting, so results grow when system text is
 * enlarged.
 */
val Int.sp: Int
    get() = (Resources.getSystem().displayMetrics.scaledDensity * this).roundToInt()


inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // false means GONE, so the view also gives up its layout space.
        visibility = if (value) View.VISIBLE else View.GONE
    }

inline var View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE
    set(value) {
        // false means VISIBLE, so clearing this flag also shows a view that had been GONE.
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }

/**
 * Same as isVisible: false hides with GONE.
 */
@JvmName("setViewVisible")
fun View.setVisible(visible: Boolean) {
    // The JvmName is needed because the isVisible setter already compiles to a static
    // setVisible(View, boolean).
    isVisible = visible
}

/**
 * Same as isInvisible: false shows the view again.
 */
@JvmName("setViewInvisible")
fun View.setInvisible(invisible: Boolean) {
    isInvisible = invisible
}

/**
 * The JvmNames keep this function, Int.getDp and the Int.dp getter from all compiling to the same
 * static getDp(int) signature.
 */
@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

@JvmName("intGetDp")
fun Int.getDp(): Int = dp

/**
 * Context extensions
 *
 */

val Context.screenHeight: Int
    get() {
        // getMetrics reports the area available to the app, which can be smaller than the
        // getRealSize result used in getRealScreenSize, for example without the navigation bar.
        val windowManager: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

val Context.screenWidth: Int
    get() {
        val windowManager: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

/**
 * Int extensions
 *
 */
fun Int.formatDuration(): String {
    // The receiver is in seconds and minutes are not wrapped into hours: 125 gives "02:05" and
    // 3725 gives "62:05".
    val minutes = this / 60
    val seconds = this % 60
    return String.format("%02d:%02d", minutes, seconds)
}

/**
 * 携带拦截器的路由
 */
fun View.setOnClickListener(
    vararg interceptors: MyRouteInterceptor,
    routeTarget: () -> Unit
) {
    // A call without interceptors written as setOnClickListener { } resolves to View's own member,
    // so the else branch is reached only when an empty array is spread in.
    if (interceptors.isNotEmpty()) {
        setOnClickListener {
            // A new chain is built on every click and is handed routeTarget instead of this code
            // calling it directly.
            val chain: InterceptorChain =
                InterceptorChain(context, *interceptors).apply {
                    setTarget(routeTarget)
                }
            chain.start()
        }
    } else {
        setOnClickListener {
            routeTarget()
        }
    }
}

/**
 * 通知类
 */

fun toast(msg: String?) {
    // Null or empty messages are dropped silently instead of showing a blank toast.
    if (msg.isNullOrEmpty()) return
    Toast.makeText(ContextTools.getContext(), msg, Toast.LENGTH_SHORT).show()
}

@JvmName("stringToast")
fun String?.toast() = toast(this)

fun getColor(color: Int): Int {
    return ContextCompat.getColor(ContextTools.getContext(), color)
}

fun getString(resId: Int): String {
    // The current activity is tried first so its configuration is used; the ContextTools context
    // is used when there is no current activity.
    return TIActivityManager.getCurrentActivity()?.getString(resId) ?: ContextTools.getContext().getString(resId)
}

fun getStringGeneral(resId: Int): String {
    return TIActivityManager.getCurrentActivity()?.getString(resId) ?: ContextTools.getContext().getString(resId)
}

@JvmName("intGetStringGeneral")
fun Int.getStringGeneral(): String = getStringGeneral(this)

fun getColorCompat(color: Int): Int {
    return ContextCompat.getColor(ContextTools.getContext(), color)
}

fun getDrawable(drawable:Int): Drawable? {
    return ContextCompat.getDrawable(ContextTools.getContext(),drawable)
}

fun getMyDrawable(drawable:Int): Drawable? {
    return ContextCompat.getDrawable(ContextTools.getContext(),drawable)
}

// 图片网络加载，默认使用webp格式
fun ImageView.loadImage(url: Any?) {
        // Only String models get the webp suffix; a Uri, File or resource id reaches Glide
        // unchanged.
        val newUrl = if(url is String) "${url}?image_process=format,webp" else url
        Glide.with(this).load(newUrl).into(this)
}


// 加载gif
fun ImageView.loadGifImage(url: Any?) {
    Glide.with(this).load(url).into(this)
}

// 图片网络加载，默认使用webp格式
fun ImageView.loadImage(url: Any?, context:Context) {
    val newUrl = if(url is String) "${url}?image_process=format,webp" else url
    // Glide.with(context) ties the request to the lifecycle of the given context rather than that
    // of the view.
    Glide.with(context).load(newUrl).into(this)
}

// 图片网络加载，按指定尺寸转换图片地址
fun ImageView.loadImage(url: Any?,width:Int?) {
    val converter = AXImageConverter()
    // width fills both dimensions, so a null width converts the URL for 800 by 800.
    val newUrl = if(url is String) converter.convertUrl(url,width ?: 800, width ?: 800) else url
    Glide.with(this).load(newUrl).listener(object : RequestListener<android.graphics.drawable.Drawable> {
        override fun onLoadFailed(
            e: com.bumptech.glide.load.engine.GlideException?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide go on as normal, setting the error drawable or the loaded
            // image on the view.
            return false
        }

        override fun onResourceReady(
            resource: android.graphics.drawable.Drawable?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,
            dataSource: com.bumptech.glide.load.DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    })
        .into(this)
}
// 图片网络加载，按指定尺寸转换图片地址
fun ImageView.loadImage(url: Any?,width:Int? = null ,onSuccess:() ->Unit = {}, onError:() ->Unit = {}) {
    // Kotlin prefers overloads that need no default arguments, so loadImage(url) and
    // loadImage(url, w) go to the other versions. This one is reached only when a callback is
    // passed.
    val converter = AXImageConverter()
    val newUrl = if(url is String) converter.convertUrl(url,width ?: 800, width ?: 800) else url
    Glide.with(this).load(newUrl).listener(object : RequestListener<android.graphics.drawable.Drawable> {
        override fun onLoadFailed(
            e: com.bumptech.glide.load.engine.GlideException?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // 处理加载失败回调
            onError()
            // onError runs first, then false lets Glide still show its error handling on the view.
            return false
        }

        override fun onResourceReady(
            resource: android.graphics.drawable.Drawable?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,
            dataSource: com.bumptech.glide.load.DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // 处理加载成功回调
            onSuccess()
            return false
        }
    })
    .into(this)
}

fun String.insertNewLines(): String {
    val result = StringBuilder()
    for (char in this) {
        result.append(char)
        result.append('\n')
    }
    // A newline follows every character, and trim then removes the last one. "ab" becomes "a\nb".
    // Leading whitespace is removed as well, so " a" gives "a", and an empty string stays empty.
    return result.toString().trim()
}

fun String.timeToTimestamp(pattern: String): String {
    var nowDate = ""
    try {
        // The pattern is read with the default locale and time zone.
        val format = SimpleDateFormat(pattern)
        // Milliseconds are divided down to whole seconds; on a parse failure the stack trace is
        // printed and the empty string is returned.
        nowDate = (format.parse(this).time / 1000).toString()
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return nowDate
}

/**
 * The receiver is milliseconds since the epoch, formatted in the default time zone.
 */
fun Long.timeToDate(pattern: String): String {
    // 将时间戳转换为Date对象
    val date = Date(this)
    // 创建将Date格式化为字符串的SimpleDateFormat对象
    val sdf = SimpleDateFormat(pattern)
    // 返回格式化后的日期字符串
    return sdf.format(date)
}

fun getCurrentDateFormatted(pattern: String = "yyyy/MM/dd"): String {
    // 获取当前时间
    val currentTimeMillis = System.currentTimeMillis()
    // 将当前时间转换为Date对象
    val currentDate = Date(currentTimeMillis)
    // 创建将Date格式化为字符串的SimpleDateFormat对象
    val sdf = SimpleDateFormat(pattern)
    // 返回格式化后的日期字符串
    return sdf.format(currentDate)
}

@Throws(ParseException::class)
fun String.isToday(): Boolean {
    val nowTime = Calendar.getInstance()
    val currentTime = Date(System.currentTimeMillis())
    nowTime.time = currentTime
    val targetTime = Calendar.getInstance()
    // Text that does not fit the pattern throws ParseException, which @Throws declares to Java
    // callers.
    val startTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this)
    if(startTime != null) {
        targetTime.time = startTime
    }
    val isTodayYear =
        targetTime[Calendar.YEAR] == nowTime[Calendar.YEAR]
    // Both calendars use the default time zone; matching year and day of year means the same
    // calendar day.
    val isToday = isTodayYear && ((targetTime[Calendar.DAY_OF_YEAR] - nowTime[Calendar.DAY_OF_YEAR]) == 0)
    return isToday
}

@Throws(ParseException::class)
fun String.isThisYear(): Boolean {
    val nowTime = Calendar.getInstance()
    val currentTime = java.util.Date(System.currentTimeMillis())
    nowTime.time = currentTime
    val targetTime = Calendar.getInstance()
    val startTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this)
    if(startTime != null) {
        targetTime.time = startTime
    }
    val isTodayYear =   targetTime[Calendar.YEAR] == nowTime[Calendar.YEAR]
    return isTodayYear
}

/**
 * 文件路径是否合法
 *
 * @return
 */
fun isFilePathLegal(filePath: String?): Boolean {
    // TextUtils.isEmpty also covers null; the explicit check lets Kotlin smart-cast filePath to
    // String.
    if (filePath == null || TextUtils.isEmpty(filePath)) {
        return false
    }
    val lowerPath = filePath.lowercase(Locale.getDefault())
    for (keyword in KEYWORDS) {
        if (lowerPath.contains(keyword)) {
            return true
        }
    }
    return false
}

/**
 * 文件创建时间是否合法
 *
 * @param dateAdded       dateAdded
 * @param startListenTime startListenTime
 * @return 小于10000毫秒则都算合法的截屏文件
 */
private fun isFileCreationTimeLegal(dateAdded: Long?, startListenTime: Long?): Boolean {
    if (dateAdded == null || startListenTime == null) {
        return false
    }
    // Both times are in milliseconds, and the first test drops sub-second parts: a file added at
    // 5_000_100 still passes a start time of 5_000_400. MediaStore's DATE_ADDED column is in
    // seconds, so a raw value must first be multiplied by 1000.
    return dateAdded / 1000 >= startListenTime / 1000
            && System.currentTimeMillis() - dateAdded <= MAX_COST_TIME
}

/**
 * 文件尺寸是否合法
 *
 * @param width  截屏的文件宽度
 * @param height 高度
 * @return 是合法的截屏尺寸
 */
 fun isFileSizeLegal(width: Int?, height: Int?): Boolean {
    val rs: Point? = getRealScreenSize(ContextTools.getContext())
    // Either orientation passes: on a 1080x2400 screen, a 2400x1080 image fails the first clause
    // and passes the second.
    return rs != null && width != null && height != null && (width <= rs.x && height <= rs.y
            || height <= rs.x && width <= rs.y)
}

fun getRealScreenSize(context: Context): Point? {
    var screenSize: Point? = null
    // If getSystemService or getRealSize throws, the exception is swallowed and the Point is
    // returned still at 0,0, so every positive size then fails isFileSizeLegal.
    try {
        screenSize = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getRealSize(screenSize)
    } catch (ignored: java.lang.Exception) {
    }
    return screenSize
}

fun getContentResolverCursor(contentUri: Uri, context: Context, maxCount:Int = 1): Cursor? {
    // Rows are ordered by DATE_MODIFIED, newest first, and capped at maxCount. From Q on this goes
    // through Bundle query arguments; below Q the limit is written into the sort-order string. The
    // caller owns the returned cursor, must close it and must handle null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val mediaSortBundle = Bundle()
        mediaSortBundle.putStringArray(
            QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.MediaColumns.DATE_MODIFIED)
        )
        mediaSortBundle.putInt(
            QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
        )
        mediaSortBundle.putInt(QUERY_ARG_LIMIT, maxCount)
        context.contentResolver.query(
            contentUri, MEDIA_PROJECTIONS_API_16, mediaSortBundle, null
        )
    } else {
        context.contentResolver.query(
            contentUri,
            MEDIA_PROJECTIONS,
            null,
            null,
            MediaStore.Images.Media.DATE_MODIFIED + " desc limit $maxCount"
        )
    }
}

/**
 * @param d1    被除数
 * @param d2    除数
 * @param scale 小数位数
 * @return 计算结果
 */
fun chuFa(d1: Float, d2: Float, scale: Int): Double {
    //除数为0时打印异常
    if (d2 == 0F) {
        try {
            throw Exception("分母不能为0")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 0.0
    }
    // toString gives the float's shortest decimal form, so 0.1f becomes exactly 0.1 and not its
    // longer binary expansion.
    val b1 = BigDecimal(d1.toString())
    val b2 = BigDecimal(d2.toString())
    // A zero divisor has returned 0.0 above. Rounding is half-up, for example chuFa(2f, 3f) gives
    // 0.67.
    return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
}

fun chuFa(d1: Float, d2: Float): Double {
    // Two decimal places, for example chuFa(1f, 8f) gives 0.13 (0.125 rounded half-up).
    return chuFa(d1, d2, 2)
}

fun TextView.inTypeFaceSong() {
    // All TextViews share one Typeface instance. Turning off includeFontPadding drops the extra
    // space above and below the glyphs, which keeps tall font metrics from stretching the view.
    typeface = typeFace
    this.includeFontPadding = false
}

fun TextView.inTypeNumberBold() {
    typeface = typeFaceNumberBold
    this.includeFontPadding = false
}

fun TextView.inTypeModelNameBold() {
    typeface = typeFaceModelNameBold
    this.includeFontPadding = false
}
