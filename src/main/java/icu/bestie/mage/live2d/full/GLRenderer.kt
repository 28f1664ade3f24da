/*
 * Forwards every GLSurfaceView renderer callback to the shared LAppDelegate singleton. Surface
 * creation sets up GL state and the Cubism framework, size changes set the viewport, and each
 * frame runs the delegate's update-and-draw loop.
 */
package icu.bestie.mage.live2d.full

import android.opengl.GLSurfaceView
import android.util.Log

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * 渲染简单的类。
 **/
class GLRenderer : GLSurfaceView.Renderer {

    /**
     * Surface 被创建时调用。
     **/
    override fun onSurfaceCreated(unused: GL10, config: EGLConfig) {
        LAppDelegate.getInstance().onSurfaceCreated()
    }

    /**
     * Surface 尺寸发生更改时调用。
     **/
    override fun onSurfaceChanged(unused: GL10, width: Int, height: Int) {
        Log.e("dao", "onSurfaceChanged:width=>$width %dheight==>$height")
        LAppDelegate.getInstance().onSurfaceChanged(width, height)
    }

    /**
     * Surface 的每一帧进行渲染。
     **/
    override fun onDrawFrame(unused: GL10) {
        LAppDelegate.getInstance().run()
    }
}
