/*
 * Connects GLSurfaceView's renderer callbacks and the app's touch events to a Delegate. Surface
 * creation and size changes go straight through. Each frame's draw call is handed, together with
 * the delegate, to DelegatePool.judge as a block. Model loading and teardown are forwarded as
 * well, so all rendering state lives in the delegate.
 */
package icu.bestie.mage.live2d.newLive2d

import android.opengl.GLSurfaceView
import android.view.MotionEvent

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class MyGLRenderer(private val delegate: Delegate) : GLSurfaceView.Renderer {

    override fun onSurfaceCreated(unused: GL10, config: EGLConfig) {
        delegate.onSurfaceCreated()
    }

    override fun onSurfaceChanged(unused: GL10, width: Int, height: Int) {
        delegate.onSurfaceChanged(width, height)
    }

    override fun onDrawFrame(unused: GL10) {
        DelegatePool.judge(delegate) {
            delegate.onDrawFrame()
        }
    }

    fun destroy() {
        delegate.destroy()
    }

    fun plugModel(jsonPath: String) {
        delegate.plugModule(jsonPath)
    }

    /**
     * Only down, up and move actions are forwarded, and any other action is ignored. The positions
     * are the view-relative x and y of the first pointer, and the up event carries no position.
     */
    fun onTouchEvent(event: MotionEvent) {
        val pointX = event.x
        val pointY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                delegate.onTouchBegan(pointX, pointY)
            }
            MotionEvent.ACTION_UP -> {
                delegate.onTouchEnd()
            }
            MotionEvent.ACTION_MOVE -> {
                delegate.onTouchMoved(pointX, pointY)
            }
        }
    }
}
