/*
 * Sets up and drives the Live2D view. It builds the device-to-screen and view matrices from the
 * window size, draws background, gear and power sprites, updates the model manager each frame, and
 * can send model drawing into offscreen surfaces that are then drawn as full-window sprites. Call
 * initialize before initializeSprite, because the sprites take the shader id it creates. After
 * that, render runs once per frame, and preModelDraw opens and postModelDraw closes an offscreen
 * pass around a model's draw. Touches pass through TouchManager and the matrices into drag and tap
 * calls. A gear hit sets isChangedModel, which the next render clears before advancing the scene.
 */
package icu.bestie.mage.live2d.full

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.live2d.sdk.cubism.framework.math.CubismMatrix44
import com.live2d.sdk.cubism.framework.math.CubismViewMatrix
import com.live2d.sdk.cubism.framework.rendering.android.CubismOffscreenSurfaceAndroid
import icu.bestie.mage.live2d.LAppDefine
import icu.bestie.mage.live2d.LAppDefine.LogicalView
import icu.bestie.mage.live2d.LAppDefine.MaxLogicalView
import icu.bestie.mage.live2d.LAppDefine.Scale
import icu.bestie.mage.live2d.TouchManager
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import icu.bestie.mage.utils.mmkv
import kotlin.math.abs

class LAppView : AutoCloseable {

    /**
     * 画面変更フラグ
     */
    var isChangedModel = false

    /**
     * デバイス座標からスクリーン座標への変換行列
     */
    private val deviceToScreen = CubismMatrix44.create()

    /**
     * 画面の拡大縮小・移動用の変換行列
     */
    private val viewMatrix = CubismViewMatrix()

    /**
     * 背景
     */
    private var backSprite: LAppSprite? = null

    /**
     * 歯車
     */
    private var gearSprite: LAppSprite? = null

    /**
     * 電源
     */
    private var powerSprite: LAppSprite? = null

    /**
     * ウィンドウの表示領域の幅
     */
    private var windowWidth = 0

    /**
     * ウィンドウの表示領域の高さ
     */
    private var windowHeight = 0

    /**
     * スプライト
     */
    private var renderingSprite: LAppSprite? = null

    /**
     * Created in initialize and released in close; sprites built while it is still null get shader
     * id 0.
     */
    private var spriteShader: LAppSpriteShader? = null
    /**
     * NONE draws models directly, MODEL_FRAME_BUFFER gives each model its own surface, and
     * VIEW_FRAME_BUFFER shares renderingBuffer; it changes only through switchRenderingTarget.
     */
    var renderingTarget = RenderingTarget.NONE
        private set

    /**
     * RGBA used to clear offscreen surfaces in preModelDraw; setRenderingTargetClearColor writes
     * only the first three entries, so alpha keeps the value set in init.
     */
    private val clearColor = FloatArray(4)

    /**
     * FrameBufferに描画するレンダラ
     */
    private val renderingBuffer = CubismOffscreenSurfaceAndroid()

    /**
     * Holds the last touch position in device pixels, which the move and end handlers read.
     */
    private val touchManager = TouchManager()

    /**
     * 当前选中的模型index
     */
    var selectModelIndex = getModelIndex()

    /**
     * 即将切换的新的模型index
     */
    var newModelIndex = getModelIndex()

    // 内存 → MMKV → 数据源 的顺序读取，出错时移除该键
    private fun getModelIndex(): Int {
        val key = GlobalKeys.MODEL_INDEX
        AppGlobal.checkHasInit()
        var value: Any? = AppGlobal.mStore.getData(key.name)
        try {
            // The MMKV entry is a JSON string parsed as Int and copied into the memory store, so
            // later reads skip the decode.
            if (value == null && mmkv.containsKey(key.name)) {
                val stored: Any? = GsonUtils.fromJson(
                    mmkv.decodeString(key.name),
                    object : TypeToken<Int>() {}.type
                )
                // If the JSON decodes to null, the cast to Any throws and control goes to the
                // catch.
                AppGlobal.mStore.addData(key.name, stored as Any)
                value = stored
            }
            // The data-source entry is a factory; its result is saved through AppGlobal.put and
            // must be an Int, or the cast below throws into the catch.
            if (value == null && AppGlobal.mDataSource.containsKey(key.name)) {
                @Suppress("UNCHECKED_CAST")
                val source = AppGlobal.mDataSource[key.name] as (() -> Any?)?
                val created = source?.invoke()
                if (created != null) {
                    AppGlobal.put(key, created)
                    value = created as Int
                }
            }
        } catch (e: Exception) {
            // Every statement that can throw runs before value is assigned, so after a failure
            // value is still null and the method returns 0.
            AppGlobal.remove(key)
        }
        return (value as Int?) ?: 0
    }

    private fun setModelIndex(index: Int) {
        AppGlobal.put(GlobalKeys.MODEL_INDEX, index)
    }


    /**
     * The clear colour starts as white with alpha 0, so a freshly cleared offscreen surface is
     * fully transparent.
     */
    init {
        clearColor[0] = 1f
        clearColor[1] = 1f
        clearColor[2] = 1f
        clearColor[3] = 0f
    }

    /**
     * Only the sprite shader is released here; the sprites and renderingBuffer are not closed by
     * this method.
     */
    override fun close() {
        spriteShader?.close()
    }

    fun initialize() {
        val width = LAppDelegate.instance.windowWidth
        val height = LAppDelegate.instance.windowHeight

        // The screen rect spans ±ratio horizontally, e.g. a 1080x1920 window gives ratio 0.5625,
        // so x runs from -0.5625 to 0.5625.
        val ratio = width.toFloat() / height.toFloat()
        val left = -ratio
        val right = ratio
        val bottom = LogicalView.LEFT.value
        val top = LogicalView.RIGHT.value

        viewMatrix.setScreenRect(left, right, bottom, top)
        viewMatrix.scale(Scale.DEFAULT.value, Scale.DEFAULT.value)

        deviceToScreen.loadIdentity()
        // Both axes use one factor, so the aspect ratio is kept. Y is negated because touch y
        // grows downward. For 1920x1080, screenW = 3.5556 and the factor is 3.5556/1920 ≈ 0.00185,
        // which is 2/1080.
        if (width > height) {
            val screenW = abs(right - left)
            deviceToScreen.scaleRelative(screenW / width, -screenW / width)
        } else {
            val screenH = abs(top - bottom)
            deviceToScreen.scaleRelative(screenH / height, -screenH / height)
        }
        // The translation is applied to the point before the scale, so the window centre maps to
        // 0: touch (540, 960) on 1080x1920 becomes (0, 0).
        deviceToScreen.translateRelative(-width * 0.5f, -height * 0.5f)

        // 表示範囲の設定
        viewMatrix.setMaxScale(Scale.MAX.value) // 限界拡大率
        viewMatrix.setMinScale(Scale.MIN.value) // 限界縮小率

        // 表示できる最大範囲
        viewMatrix.setMaxScreenRect(
            MaxLogicalView.LEFT.value,
            MaxLogicalView.RIGHT.value,
            MaxLogicalView.BOTTOM.value,
            MaxLogicalView.TOP.value
        )

        // Must exist before initializeSprite, since each sprite reads shaderId and falls back to
        // 0.
        spriteShader = LAppSpriteShader()
    }

    /**
     * The first call creates the sprites and later calls only resize them, keeping their first
     * texture and shader ids; textures are still loaded on every call.
     */
    fun initializeSprite() {
        val width = LAppDelegate.instance.windowWidth
        val height = LAppDelegate.instance.windowHeight
        val textureManager = LAppDelegate.instance.textureManager

        val imageName = LAppDefine.ResourcePath.BACK_IMAGE.path
        val backImageFileName = LAppDefine.ResourcePath.ROOT.path + imageName

        val backTexture = textureManager?.createTextureFromPngFile(backImageFileName)

        val heightRatio: Float = 0.95f

        val x = width * 0.5f
        val y = height * 0.5f
        // The background is centred, 95% of the window height tall and twice the texture width
        // wide. A 512-wide texture in 1080x1920 gives centre (540, 960) and size 1024x1824.
        val fWidth = backTexture?.width?.times(2f) ?: 0f
        val fHeight = height.times(heightRatio)

        backSprite?.let {
            it.resize(x, y, fWidth, fHeight)
        } ?: run {
            backSprite = LAppSprite(
                x,
                y,
                fWidth,
                fHeight,
                backTexture?.id ?: 0,
                spriteShader?.shaderId ?: 0
            )
        }

        val gearTextureName = LAppDefine.ResourcePath.GEAR_IMAGE.path
        val gearImageName = LAppDefine.ResourcePath.ROOT.path + gearTextureName
        val gearTexture = textureManager?.createTextureFromPngFile(gearImageName)

        // The gear sits 96 px in from the right edge with its centre half a texture height from
        // the top value: a 128x128 texture in 1080x1920 gives (920, 1856).
        val x2 = width.minus(gearTexture?.width?.times(0.5f) ?: 0f).minus(96f)
        val y2 = height.minus(gearTexture?.height?.times(0.5f) ?: 0f)
        val fWidth2 = gearTexture?.width?.toFloat() ?: 0f
        val fHeight2 = gearTexture?.height?.toFloat() ?: 0f

        Log.e("dao==>", "gearSprite ==>" + (gearSprite == null))
        gearSprite?.let {
            it.resize(x2, y2, fWidth2, fHeight2)
        } ?: run {
            gearSprite = LAppSprite(
                x2,
                y2,
                fWidth2,
                fHeight2,
                gearTexture?.id ?: 0,
                spriteShader?.shaderId ?: 0
            )
        }

        Log.e(
            "dao==>",
            "gearSprite ==>" + (gearSprite == null) + ",fWidth==>" + fWidth2 + ", fHeight==>" + fHeight2 + "gearTexture?.id==>" + gearTexture?.id
        )


        val powerTextureName = LAppDefine.ResourcePath.POWER_IMAGE.path
        val powerImageName = LAppDefine.ResourcePath.ROOT.path + powerTextureName
        val powerTexture = textureManager?.createTextureFromPngFile(powerImageName)

        // The power sprite uses the same x as the gear but half a texture height as y, e.g. (920,
        // 64), placing it at the opposite vertical end. y3 is a Number (a Float, or the Int 0) and
        // is converted with toFloat.
        val x3 = width.minus(powerTexture?.width?.times(0.5f) ?: 0f).minus(96f)
        val y3 = powerTexture?.height?.times(0.5f) ?: 0
        val fWidth3 = powerTexture?.width?.toFloat() ?: 0f
        val fHeight3 = powerTexture?.height?.toFloat() ?: 0f

        powerSprite?.let {
            it.resize(x3, y3.toFloat(), fWidth3, fHeight3)
        } ?: run {
            powerSprite = LAppSprite(
                x3,
                y3.toFloat(),
                fWidth3,
                fHeight3,
                powerTexture?.id ?: 0,
                spriteShader?.shaderId ?: 0
            )
        }

        // Spans the whole window with texture 0, because each use passes its texture to
        // renderImmediate.
        val maxWidth = width.toFloat()
        val maxHeight = height.toFloat()
        renderingSprite?.let {
            it.resize(x, y, maxWidth, maxHeight)
        } ?: run {
            renderingSprite =
                LAppSprite(x, y, maxWidth, maxHeight, 0, spriteShader?.shaderId ?: 0)
        }
    }

    /**
     * Per frame, the order is UI sprites, then any pending scene switch, then the manager update,
     * then compositing of per-model buffers.
     */
    fun render() {
        val width = LAppDelegate.instance.windowWidth
        val height = LAppDelegate.instance.windowHeight

        backSprite?.setWindowSize(width, height)
        gearSprite?.setWindowSize(width, height)
        powerSprite?.setWindowSize(width, height)
        backSprite?.render()
        gearSprite?.render()
        powerSprite?.render()

        if (isChangedModel) {
            isChangedModel = false
            LAppLive2DManager.instance.nextScene()
        }

        LAppLive2DManager.instance.onUpdate()

        // Four UV pairs, (1,1), (0,1), (0,0), (1,0), that map a model's colour buffer onto
        // renderingSprite.
        if (renderingTarget == RenderingTarget.MODEL_FRAME_BUFFER && renderingSprite != null) {
            val uvVertex = floatArrayOf(
                1.0f,
                1.0f,
                0.0f,
                1.0f,
                0.0f,
                0.0f,
                1.0f,
                0.0f
            )

            val max = LAppLive2DManager.instance.modelNum

            for (i in 0 until max) {
                val model = LAppLive2DManager.instance.getModel(i)
                // Model 0 is always opaque; later models use their own opacity, e.g. 0.4
                // composites at alpha 0.4. Null models get no draw call.
                val alpha = if (i < 1 || model == null) 1.0f else model.opacity

                renderingSprite?.setColor(1.0f, 1.0f, 1.0f, alpha)

                if (model != null) {
                    renderingSprite?.setWindowSize(width, height)
                    renderingSprite?.renderImmediate(
                        model.renderingBuffer.colorBuffer[0],
                        uvVertex
                    )
                }
            }
        }
    }

    /**
     * Returns early for NONE. Otherwise it uses the shared surface or the model's own, creates it
     * at window size when it is not valid, then begins drawing and clears with clearColor.
     * postModelDraw must end the same surface.
     */
    fun preModelDraw(refModel: LAppModel) {
        if (renderingTarget == RenderingTarget.NONE) {
            return
        }

        val usingClipBuffer =
            if (renderingTarget == RenderingTarget.VIEW_FRAME_BUFFER) renderingBuffer else refModel.renderingBuffer

        if (usingClipBuffer.isValid == false) {
            usingClipBuffer.createOffscreenSurface(
                LAppDelegate.instance.windowWidth,
                LAppDelegate.instance.windowHeight,
                null
            )
        }

        usingClipBuffer.beginDraw(null)
        usingClipBuffer.clear(clearColor[0], clearColor[1], clearColor[2], clearColor[3])
    }

    /**
     * Ends the surface chosen by the same rule as preModelDraw. Only VIEW_FRAME_BUFFER draws here;
     * per-model buffers are composited later in render.
     */
    fun postModelDraw(refModel: LAppModel) {
        if (renderingTarget == RenderingTarget.NONE) {
            return
        }

        val usingClipBuffer =
            if (renderingTarget == RenderingTarget.VIEW_FRAME_BUFFER) renderingBuffer else refModel.renderingBuffer

        usingClipBuffer?.endDraw()

        if (renderingTarget == RenderingTarget.VIEW_FRAME_BUFFER) {
            renderingSprite?.let {

                val uvVertex = floatArrayOf(
                    1.0f,
                    1.0f,
                    0.0f,
                    1.0f,
                    0.0f,
                    0.0f,
                    1.0f,
                    0.0f
                )

                // getSpriteAlpha(0) gives 0.25, so the shared buffer is drawn at quarter opacity.
                it.setColor(1.0f, 1.0f, 1.0f, getSpriteAlpha(0))

                val width = LAppDelegate.instance.windowWidth
                val height = LAppDelegate.instance.windowHeight

                it.setWindowSize(width, height)

                val textureId: Int = usingClipBuffer.colorBuffer[0]

                it.renderImmediate(textureId, uvVertex)
            }
        }
    }

    fun switchRenderingTarget(targetType: RenderingTarget) {
        renderingTarget = targetType
    }

    fun onTouchesBegan(pointX: Float, pointY: Float) {
        touchManager.touchesBegan(pointX, pointY)
    }

    /**
     * The drag target comes from the position recorded before this move, converted to view space,
     * and touchesMoved then stores the new point.
     */
    fun onTouchesMoved(pointX: Float, pointY: Float) {
        val viewX = transformViewX(touchManager.lastX)
        val viewY = transformViewY(touchManager.lastY)
        touchManager.touchesMoved(pointX, pointY)

        LAppLive2DManager.instance.onDrag(viewX, viewY)
    }

    /**
     * Drag resets to the centre, and the tap uses the last recorded point in screen space, not
     * view space. Hit tests use the raw point, and a gear hit and a power hit can both trigger.
     */
    fun onTouchesEnded(pointX: Float, pointY: Float) {
        LAppLive2DManager.instance.onDrag(0.0f, 0.0f)

        val x = deviceToScreen.transformX(touchManager.lastX)
        val y = deviceToScreen.transformY(touchManager.lastY)
        LAppLive2DManager.instance.onTap(x, y)


        if (gearSprite?.isHit(pointX, pointY) == true) {
            isChangedModel = true
        }

        if (powerSprite?.isHit(pointX, pointY) == true) {
            LAppDelegate.instance.deactivateApp()
        }
    }

    /**
     * Only records the request; selectModelIndex stays unchanged here.
     */
    fun changeModel(index: Int) {
        Log.e("dao", "changeModel=>$index, selectModelIndex= $selectModelIndex")
        newModelIndex = index
    }

    /**
     * Maps device to screen, then undoes the view matrix's zoom and pan. transformScreenX does
     * only the first step.
     */
    fun transformViewX(deviceX: Float): Float {
        val screenX = deviceToScreen.transformX(deviceX)
        return viewMatrix.invertTransformX(screenX)
    }

    fun transformViewY(deviceY: Float): Float {
        val screenY = deviceToScreen.transformY(deviceY)
        return viewMatrix.invertTransformY(screenY)
    }

    fun transformScreenX(deviceX: Float): Float {
        return deviceToScreen.transformX(deviceX)
    }

    fun transformScreenY(deviceY: Float): Float {
        return deviceToScreen.transformY(deviceY)
    }

    fun setRenderingTargetClearColor(r: Float, g: Float, b: Float) {
        clearColor[0] = r
        clearColor[1] = g
        clearColor[2] = b
    }

    /**
     * Computes 0.25 + 0.5·assign and clamps it to [0.1, 1]: 0 gives 0.25, 1 gives 0.75, 2 is
     * capped at 1, and -1 is raised to 0.1.
     */
    fun getSpriteAlpha(assign: Int): Float {
        var alpha = 0.25f + assign * 0.5f

        if (alpha > 1) {
            alpha = 1f
        }

        if (alpha < 0.1f) {
            alpha = 0.1f
        }

        return alpha
    }

    enum class RenderingTarget {
        NONE,
        MODEL_FRAME_BUFFER,
        VIEW_FRAME_BUFFER;
    }
}
