/*
 * Wraps a row's GLSurfaceView and drives it with a GLRenderer that redraws every frame; callers
 * pause and resume that drawing through stopRendering and startRendering.
 */
package icu.bestie.mage.main.adapter

import android.opengl.GLSurfaceView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import icu.bestie.mage.R
import icu.bestie.mage.live2d.full.GLRenderer

class Live2DViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val glSurfaceView: GLSurfaceView = itemView.findViewById(R.id.live_layout)

    init {
        // Must come before setRenderer, which starts the render thread with an OpenGL ES 2.0
        // context.
        glSurfaceView.setEGLContextClientVersion(2)
        glSurfaceView.setRenderer(GLRenderer())
        glSurfaceView.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY // 连续渲染模式
    }

    fun startRendering() {
        glSurfaceView.onResume()
    }

    fun stopRendering() {
        glSurfaceView.onPause()
    }
}
