/*
 * Per-screen Live2D driver. The constructor starts up the Cubism framework and registers the
 * delegate in DelegatePool. The GL callbacks then initialise the framework and size the viewport,
 * and on each frame they clear the surface and forward to View. Touch and model calls pass
 * straight to that view. destroy releases the view and unregisters, so another delegate can become
 * the pool's front.
 */
package icu.bestie.mage.live2d.newLive2d

import android.content.Context
import android.opengl.GLES20
import com.live2d.sdk.cubism.framework.CubismFramework
import icu.bestie.mage.live2d.LAppDefine

/**
 * One Live2D surface of a chat screen: [name] is the companion's model uuid (it picks the
 * background), the model is plugged in with [plugModule]. The GL callbacks come from
 * MyGLRenderer on the GL thread.
 */
class Delegate(val context: Context, private val name: String) {

    val pal = Pal()

    val view: View

    private var windowWidth = 0
    private var windowHeight = 0

    init {
        val option = CubismFramework.Option()
        option.logFunction = PrintLogFunction()
        option.loggingLevel = LAppDefine.cubismLoggingLevel
        // startUp must come before the CubismFramework.initialize call in onSurfaceCreated.
        CubismFramework.startUp(option)
        view = View(this)
        // Registering last makes this the newest delegate in the pool, so it is the one that
        // draws.
        DelegatePool.add(this)
    }

    fun onSurfaceCreated() {
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        CubismFramework.initialize()
    }

    fun onSurfaceChanged(width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        windowWidth = width
        // The size is kept for onDrawFrame, which passes it to the view every frame.
        windowHeight = height
        view.initialize(height, width, name)
    }

    fun onDrawFrame() {
        pal.updateTime()
        // Clearing with alpha 0 leaves the surface transparent wherever nothing is drawn.
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        view.onDrawFrame(windowWidth, windowHeight, name)
    }

    fun onTouchBegan(x: Float, y: Float) {
        view.onTouchesBegan(x, y)
    }

    fun onTouchMoved(x: Float, y: Float) {
        view.onTouchesMoved(x, y)
    }

    fun onTouchEnd() {
        view.onTouchesEnded()
    }

    /** Loads the model whose model3.json is at [jsonPath] (relative to LAppDefine's ROOT). */
    fun plugModule(jsonPath: String) {
        view.plugModel(jsonPath)
    }

    /** Releases the model; this delegate draws no more frames. */
    fun destroy() {
        view.destroy()
        DelegatePool.remove(this)
    }
}
