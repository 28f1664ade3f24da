/*
 * Owns the on-screen scene: a Live2DManager for the model, the background sprites, and the
 * matrices that turn touch points into model coordinates. initialize sets the view and
 * device-to-screen matrices for the surface size, creates the sprite shader, and builds or resizes
 * the backgrounds, so it must run before close. onDrawFrame paints the main background, then the
 * romantic-mode background when the manager reports that mode, then the model on top. Touch calls
 * update MyTouchManager and pass drag and tap positions to the manager.
 */
package icu.bestie.mage.live2d.newLive2d

import android.util.Log

import com.live2d.sdk.cubism.framework.math.CubismMatrix44
import com.live2d.sdk.cubism.framework.math.CubismViewMatrix
import com.live2d.sdk.cubism.framework.rendering.android.CubismOffscreenSurfaceAndroid

import icu.bestie.mage.live2d.LAppDefine
import icu.bestie.mage.live2d.full.LAppSprite
import icu.bestie.mage.live2d.full.LAppSpriteShader
import icu.bestie.mage.live2d.full.LAppTextureManager
import icu.bestie.mage.live2d.full.LAppView

import kotlin.math.abs

/**
 * 画像の表示とタッチイベントの管理を担うクラス
 */
class View(delegate: Delegate) : AutoCloseable {
    /**
     * Live2Dモデルを管理する
     */
    val live2DManager: Live2DManager

    //デバイスの座標として受け取ったタッチ座標をキャンバス上の座標に変換するための行列
    private val deviceToScreen: CubismMatrix44 = CubismMatrix44.create()

    //画面表示の拡大縮小や移動の変換を行う行列
    private val viewMatrix = CubismViewMatrix()

    private val clearColor = floatArrayOf(1.0f, 1.0f, 1.0f, 0.0f)

    //タッチ情報の管理
    private val touchManager: MyTouchManager = MyTouchManager()

    /**
     * Assigned on each initialize. Calling close before the first initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var spriteShader: LAppSpriteShader //シェーダ

    /**
     * Each sprite is built on the first initialize and only resized on later calls, so its texture
     * is chosen once.
     */
    private var backSprite : LAppSprite? = null

    private var backVoiceSprite:LAppSprite? = null

    private var backRomanticModeChatSprite : LAppSprite? = null
    var renderingTarget = LAppView.RenderingTarget.NONE
        private set

    private val renderingBuffer = CubismOffscreenSurfaceAndroid()


    /**
     * Runs after every property initializer above, so the manager receives a view whose matrices
     * and touch manager already exist.
     */
    init {
        live2DManager = Live2DManager(delegate.context, this, delegate.pal)
    }

    fun isReady() = live2DManager.isReady

    /**
     * Takes height before width, the reverse of onDrawFrame's order. name selects the background
     * image.
     */
    fun initialize(height:Int,width:Int,name:String) {

        var x:Float = width.toFloat()
        var y:Float = height.toFloat()

        // Example: a 1080x1920 portrait surface gives 0.5625, so the logical screen spans -0.5625
        // to 0.5625 horizontally.
        var originalAspectRatio = x / y
        val left = -originalAspectRatio
        val right = originalAspectRatio
        val bottom = LAppDefine.LogicalView.LEFT.value
        val top = LAppDefine.LogicalView.RIGHT.value


        val live2DModel = live2DManager.getLive2DModel()

        // When a model is loaded, its texture manager is reused so the backgrounds share its path
        // cache.
        val glManager = live2DModel?.textureManager ?: LAppTextureManager()

        //シェーダの生成
        spriteShader = LAppSpriteShader()


        //Initialize view matrix
        viewMatrix.setScreenRect(left, right, bottom, top)
        viewMatrix.scale(LAppDefine.Scale.DEFAULT.value, LAppDefine.Scale.DEFAULT.value)

        //Set the device-to-screen matrix.
        deviceToScreen.loadIdentity()
        // The longer device side is mapped onto the logical span of that axis. The Y scale is
        // negated because device Y grows downward while logical Y grows upward.
        if (width > height) {
            //Calculate scaling based on screen aspect ratio.
            val screenW = abs(right - left).toFloat()
            deviceToScreen.scaleRelative(screenW / x, -screenW / x)
        } else {
            val screenH = abs(top - bottom).toFloat()
            deviceToScreen.scaleRelative(screenH / y, -screenH / y)
        }
        // Moves the device origin to the surface centre before scaling applies. Example: on a
        // 1080x1920 surface, a touch at (540, 960) maps to (0, 0) whatever the scale.
        deviceToScreen.translateRelative(-width * 0.5f, -height * 0.5f)
        //Set maximum and minimum scaling values.
        viewMatrix.setMaxScale(LAppDefine.Scale.MAX.value)
        viewMatrix.setMinScale(LAppDefine.Scale.MIN.value)
        //Set the boundary for moving the model in logical view coordinates.
        viewMatrix.setMaxScreenRect(LAppDefine.MaxLogicalView.LEFT.value,
        LAppDefine.MaxLogicalView.RIGHT.value,
        LAppDefine.MaxLogicalView.BOTTOM.value,
        LAppDefine.MaxLogicalView.TOP.value)

        Log.e("dao", "name==>$name")

        //画像分岐
        val imgPath = when (name) {
            "fa58353f-7e75-48ff-8199-7e04ebdfe9fb" ->
                //シラ
                LAppDefine.ResourcePath.BACK_IMAGE_SILA.path
            "f546a92e-1c67-4a8b-bb49-85a5d8f17ad3" ->
                //悪魔サドゥー
                LAppDefine.ResourcePath.BACK_IMAGE_SADOO_DEVIL.path
            "89883914-7764-423b-80db-39499d9c892a" ->
                //悪魔シルヴィア
                LAppDefine.ResourcePath.BACK_IMAGE_SYLVIA_DEVIL.path
            "9a7458f8-a9c7-4b7b-a2b0-d83179156f9f" ->
                LAppDefine.ResourcePath.BACK_IMAGE_FELIX.path
            "d5a0c7b1-89e0-4eba-be83-8780a58aff8c" ->
                //天使シルヴィア
                LAppDefine.ResourcePath.BACK_IMAGE_SYLVIA_ANGEL.path
            "8e1098a0-cb5e-43d5-9603-2b273f12d3d1" ->
                //ザイン
                LAppDefine.ResourcePath.BACK_IMAGE_ZAYN.path
            "a84d58d0-049a-4e32-b323-670ea96b9e1e" ->
                //天使サドゥー
                LAppDefine.ResourcePath.BACK_IMAGE_SADOO_ANGEL.path
            "f1f7d213-6b23-493f-aeb6-b0cfa81125dd" ->
                //ディラン
                LAppDefine.ResourcePath.BACK_IMAGE_DYLAN.path
            else -> LAppDefine.ResourcePath.BACK_IMAGE.path
        }


        //背景画像の初期化
        //テクスチャの解像度がキャンバス解像度に合っていない場合、同じアスペクトレシオで合わせる。
        val textureInfo = glManager.createTextureFromPngFile(imgPath)
        // The centre comes from the unscaled surface size, before x and y are overwritten below.
        val centerX: Float = x * 0.5f
        val centerY: Float = y * 0.5f
        val shaderId = spriteShader.getShaderId()
        val imageRatio = textureInfo.width.toFloat() / textureInfo.height

        //Cover the whole screen while keeping the image aspect ratio.
        if (originalAspectRatio > imageRatio) {
            y = x / imageRatio
        } else {
            x = y * imageRatio
        }

        // LAppSprite class can be created.
        backSprite?.let {
            it.resize(centerX, centerY, x, y)
        } ?: LAppSprite(centerX, centerY, x, y, textureInfo.id, shaderId).run {
            backSprite = this
        }

        //会話時（音声再生時）用の背景
        backVoiceSprite?.let {
            it.resize(centerX, centerY, x, y)
        } ?: LAppSprite(
            centerX, centerY, x, y,
            glManager.createTextureFromPngFile(LAppDefine.ResourcePath.BACK_IMAGE_VOICE.path).id,
            shaderId
        ).run {
            backVoiceSprite = this
        }

        //romantic mode chat用背景
        backRomanticModeChatSprite?.let {
            it.resize(centerX, centerY, x, y)
        } ?: LAppSprite(
            centerX, centerY, x, y,
            glManager.createTextureFromPngFile(LAppDefine.ResourcePath.BACK_IMAGE_ROMANTIC_MODE.path).id,
            shaderId
        ).run {
            backRomanticModeChatSprite = this
        }
    }

    override fun close() {
        spriteShader.close()
    }

    /**
     * The call order is the layer order, since later renders paint over earlier ones. The window
     * size is set on each frame, so the sprites follow surface changes.
     */
    fun onDrawFrame(width:Int,height:Int,name: String) {
        //描画更新
        backSprite?.setWindowSize(width, height)
        backSprite?.render()

        if (live2DManager.isRomanticModeChat) {
            backRomanticModeChatSprite?.setWindowSize(width, height)
            backRomanticModeChatSprite?.render()
        }

        live2DManager.onDrawFrame(width, height, name)
    }

    fun onTouchesBegan(pointX: Float, pointY: Float) {
        touchManager.touchesBegan(pointX,pointY)
    }

    fun onTouchesMoved(pointX: Float, pointY: Float) {
        // Drag targets go from device pixels through deviceToScreen and then through the inverse
        // of the view matrix into logical view coordinates.
        val viewX: Float = transformViewX(touchManager.lastX)
        val viewY: Float = transformViewY(touchManager.lastY)

        touchManager.touchesMoved(pointX,pointY);
        live2DManager.onDrag(viewX, viewY);
    }

    fun onTouchesEnded() {
        Log.e("dao", "onTouchesEnded")
        //Call the function of the Live2D drawing model.
        live2DManager.onDrag(0.0f, 0.0f);
        // Unlike drag positions, the tap position passes only through deviceToScreen and not
        // through the view matrix.
        val x: Float = deviceToScreen.transformX(touchManager.lastX)
        val y: Float = deviceToScreen.transformY(touchManager.lastY)
        //Perform tap event processing for the model.
        live2DManager.onTap(x,y)
    }

    private fun transformViewX(deviceX: Float): Float {
        //Get logical coordinates from device coordinates.
        val screenX: Float = deviceToScreen.transformX(deviceX)
        return viewMatrix.invertTransformX(screenX);
    }


    private fun transformViewY(deviceY: Float): Float {
        //Get logical coordinates from device coordinates.
        val screenY: Float = deviceToScreen.transformY(deviceY)

        return viewMatrix.invertTransformX(screenY);
    }

    /**
     * 背景クリア色のRGBを設定する
     */
    fun setRenderingTargetClearColor(r: Float, g: Float, b: Float) {
        clearColor[0] = r
        clearColor[1] = g
        clearColor[2] = b
    }

    /**
     * Releases only the current model through the manager. The shader is released separately by
     * close.
     */
    fun destroy() {
        live2DManager.releaseCurrentModule()
    }

    fun plugModel(jsonFilePath: String) {
        live2DManager.plugModel(jsonFilePath)
    }
}
