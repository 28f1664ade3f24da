/*
 * Keeps the app-wide Live2D state in a lazily created singleton that Activity and GL surface
 * callbacks drive. Construction starts the Cubism framework, onStart builds the texture manager
 * and view, and onSurfaceCreated sets texture filtering and alpha blending before initializing the
 * framework. onSurfaceChanged picks a viewport from the stored model index and initializes the
 * view, and run clears and draws each frame. Touches record the last pointer position and reach
 * the view, with moves passed on only while a touch is captured; deactivateApp makes the next
 * frame end the process.
 */
package icu.bestie.mage.live2d.full

import android.app.Activity
import android.opengl.GLES20

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.live2d.sdk.cubism.framework.CubismFramework

import icu.bestie.mage.live2d.LAppDefine
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.mmkv

import javax.microedition.khronos.opengles.GL10

import kotlin.system.exitProcess

/**
 * 这个类负责操作所有现有领域。
 */
class LAppDelegate private constructor() {

    /**
     * 当前 Cubism SDK 配置内容。
     */
    private val cubismOption: CubismFramework.Option = CubismFramework.Option()

    /**
     * 一个负责纹理的管理类。
     */
    var textureManager: LAppTextureManager? = null
        private set

    /**
     * 绘图 API。
     */
    var view: LAppView? = null
        private set

    /**
     * 获取当前窗口的宽度。
     */
    var windowWidth: Int = 0
        private set

    /**
     * 获取当前窗口的高度。
     */
    var windowHeight: Int = 0
        private set

    /**
     * 如果当前处于活动状态，则为“true”；否则为“false”。
     */
    private var isActive: Boolean = true

    /**
     * 当模型正在被拖动时为“true”；否则为“false”。
     */
    private var isCaptured: Boolean = false

    /**
     * 鼠标在 X 坐标上的位置。
     */
    private var mouseX: Float = 0f

    /**
     * 鼠标在 Y 坐标上的位置。
     */
    private var mouseY: Float = 0f

    /**
     * 当前模型。
     */
    private var currentModel: Int = 0

    /**
     * 活动的 Activity。
     */
    var activity: Activity? = null
        private set

    /**
     * 当前模型索引，保存在 AppGlobal 中。
     */
    private var modelIndex: Int
        get() {
            // Looks in three places in order: the in-memory store, then an MMKV JSON string that
            // gets cached into the store, then a data-source provider whose result is saved with
            // AppGlobal.put.
            val key = GlobalKeys.MODEL_INDEX
            AppGlobal.checkHasInit()
            var value: Any? = AppGlobal.mStore.getData(key.name)
            try {
                // 内存中没有时，从 MMKV 中读取并缓存。
                if (value == null && mmkv.containsKey(key.name)) {
                    val stored: Int? = GsonUtils.fromJson(mmkv.decodeString(key.name), object : TypeToken<Int>() {}.type)
                    // If the JSON decodes to null, the !! throws, the catch removes the key, and
                    // the getter returns 0.
                    AppGlobal.mStore.addData(key.name, stored!!)
                    value = stored
                }
                // 仍然没有时，从数据源中获取。
                if (value == null && AppGlobal.mDataSource.containsKey(key.name)) {
                    val provider = AppGlobal.mDataSource[key.name] as (() -> Any?)?
                    val provided = provider?.invoke()
                    if (provided != null) {
                        AppGlobal.put(key, provided)
                        // A provider result that is not an Int throws here after it has been put,
                        // so the catch removes it again and value stays null, which gives 0.
                        value = provided as Int
                    }
                }
            } catch (e: Exception) {
                AppGlobal.remove(key)
            }
            return value as Int? ?: 0
        }
        set(value) {
            // Writes go only through AppGlobal.put; the getter then finds the value in the
            // in-memory store first.
            AppGlobal.put(GlobalKeys.MODEL_INDEX, value)
        }

    /**
     * 退出 App。
     */
    fun deactivateApp() {
        // Does not exit at once; run checks this flag after drawing the next frame.
        isActive = false
    }

    /**
     * Activity 启动时调用。
     */
    fun onStart(activity: Activity?) {
        textureManager = LAppTextureManager()
        view = LAppView()
        this.activity = activity
        LAppPal.updateTime()
    }

    /**
     * Activity 暂停时调用。
     */
    fun onPause() {
        // Records which model the manager is showing at pause time.
        currentModel = LAppLive2DManager.getInstance().currentModel
    }

    /**
     * Activity 停止时调用。
     */
    fun onStop() {
        // Teardown order is view, then textures, then the Live2D manager, then the framework;
        // onSurfaceCreated calls CubismFramework.initialize again when a new surface appears.
        view?.close()
        textureManager = null
        LAppLive2DManager.releaseInstance()
        CubismFramework.dispose()
    }

    /**
     * 在内存中释放。
     */
    fun onDestroy() {
        releaseInstance()
    }

    /**
     * 首先在 Surface 中呼叫 OpenGL绘制命令。
     * 初始化画布的时间。
     */
    fun onSurfaceCreated() {
        // 初始化渲染部分。
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR
        )
        // Both filters apply to whichever texture is currently bound to GL_TEXTURE_2D.
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR
        )
        // Standard alpha blending lets translucent model parts blend over the cleared background.
        GLES20.glEnable(GL10.GL_BLEND)
        GLES20.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA)
        // 初始化画布上的 CubismFramework。
        CubismFramework.initialize()
    }

    /**
     * Surface 尺寸发生改变时调用。
     */
    fun onSurfaceChanged(width: Int, height: Int) {
        // 考虑影响 OpenGL 的画面大小的绘图处理。
        //当窗口大小改变时，重新初始化视图。
        if (modelIndex == 0 || modelIndex == 1) {
            // The viewport is a square sized from the width only, larger than the screen and
            // offset. For example, width 1080 gives x -270, y 270 and size 1620x1620.
            GLES20.glViewport((-0.25 * width).toInt(), (0.25 * width).toInt(), (1.5 * width).toInt(), (1.5 * width).toInt())
        } else {
            // For other model indexes with width 1080, the viewport is x -540, y -162 and size
            // 2160x2160.
            GLES20.glViewport((-0.5 * width).toInt(), -(0.15 * width).toInt(), width * 2, width * 2)
        }

        // 保存窗口大小。
        windowWidth = width
        windowHeight = height

        // 可以根据需要对其进行修改。
        view?.initialize()
        view?.initializeSprite()

        // 恢复为活动。
        isActive = true
    }

    /**
     * 每一帧调用，执行主要处理。
     */
    fun run() {
        // 主要循环。
        // 更新时间。
        LAppPal.updateTime()

        // 显示画面初始化。
        GLES20.glClearColor(
            0.976f,
            0.973f,
            0.96f,
            1.0f
        )
        // 清除颜色缓冲区和深度缓冲区
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        // 设置深度缓冲区的清除值
        GLES20.glClearDepthf(1.0f)

        // 绘制。
        view?.render()
        // The check comes after render, so the last frame is drawn first. The !! throws if onStart
        // never supplied an activity.
        if (!isActive) {
            //如果 App 未激活，则结束 Activity 并退出进程。
            activity!!.finishAndRemoveTask()
            exitProcess(0)
        }
    }

    /**
     * A touch is captured only when a view exists, so onTouchMoved does nothing before onStart.
     */
    fun onTouchBegan(x: Float, y: Float) {
        mouseX = x
        mouseY = y

        if (view != null) {
            isCaptured = true
            view!!.onTouchesBegan(x, y)
        }
    }

    fun onTouchEnd(x: Float, y: Float) {
        mouseX = x
        mouseY = y

        if (view != null) {
            isCaptured = false
            view!!.onTouchesEnded(x, y)
        }
    }

    fun onTouchMoved(x: Float, y: Float) {
        mouseX = x
        mouseY = y

        // Moves are passed on only between a began touch and its end; the position is recorded
        // either way.
        if (isCaptured && view != null) {
            view!!.onTouchesMoved(x, y)
        }
    }

    companion object {
        /**
         * 类的实例（单例）。
         * 除了 new 语句外，实例始终是通过 [getInstance] 生成的。
         */
        private var s_instance: LAppDelegate? = null

        /**
         * 返回类的实例（单例）。
         * 如果实例尚未生成，则在内部生成实例并将其返回。
         *
         * @return 类的实例
         */
        fun getInstance(): LAppDelegate {
            if (s_instance == null) {
                s_instance = LAppDelegate()
            }

            return s_instance ?: LAppDelegate()
        }

        /**
         * Exposes getInstance to Java as an instance() call through JvmName.
         */
        val instance: LAppDelegate @JvmName("instance") get() = getInstance()

        /**
         * 释放类的实例（单例）。
         */
        fun releaseInstance() {
            if (s_instance != null) {
                // The next getInstance builds a fresh delegate, and its init block starts Cubism
                // again.
                s_instance = null
            }
        }
    }

    /**
     * 私有构造函数
     */
    init {
        // 设置日志输出函数和日志级别。
        cubismOption.logFunction = LAppPal.PrintLogFunction()
        cubismOption.loggingLevel = LAppDefine.cubismLoggingLevel

        // 初始化 Cubism SDK Framework。
        CubismFramework.cleanUp()
        // cleanUp runs before startUp so that framework state from an earlier delegate is reset
        // before the new options are applied.
        CubismFramework.startUp(cubismOption)
    }
}
