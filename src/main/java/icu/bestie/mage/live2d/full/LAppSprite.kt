/*
 * Draws one textured, tinted quad with GLES20 and tests touches against it. resize stores the
 * rectangle as window-pixel edges. setWindowSize must come before render, so renderImmediate can
 * map those edges to clip space. It must also come before isHit, which flips the touch's y into
 * the same bottom-up system. A draw sets blending, binds the program's position, uv, texture and
 * baseColor, then draws a four-vertex fan.
 */
package icu.bestie.mage.live2d.full

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * A textured rectangle in window pixels: (x, y) is its centre, y counted from the bottom.
 */
class LAppSprite(
    x: Float,
    y: Float,
    width: Float,
    height: Float,
    private val textureId: Int,
    private val programId: Int
) {
    private var left = 0f
    private var right = 0f
    private var up = 0f
    private var down = 0f

    private var windowWidth = 0
    private var windowHeight = 0

    private val color = floatArrayOf(1f, 1f, 1f, 1f)

    init {
        // The edges exist from construction; only the window size still has to be supplied.
        resize(x, y, width, height)
    }

    fun resize(x: Float, y: Float, width: Float, height: Float) {
        // Example: x 100 and width 50 give left 75 and right 125; y 200 and height 40 give up 220
        // and down 180.
        left = x - width * 0.5f
        right = x + width * 0.5f
        up = y + height * 0.5f
        down = y - height * 0.5f
    }

    fun setWindowSize(width: Int, height: Int) {
        windowWidth = width
        windowHeight = height
    }

    fun setColor(r: Float, g: Float, b: Float, a: Float) {
        color[0] = r
        color[1] = g
        color[2] = b
        color[3] = a
    }

    fun render() {
        // These UVs map the whole texture: u is 1 at the right corners and v is 0 at the top ones.
        renderImmediate(textureId, floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 1f, 1f))
    }

    /**
     * Draws the rectangle with the given texture and UV corners (right-top, left-top,
     * left-bottom, right-bottom). Draws nothing before setWindowSize.
     */
    fun renderImmediate(textureId: Int, uvVertex: FloatArray) {
        if (windowWidth == 0 || windowHeight == 0) {
            return
        }
        // Window pixels to clip space (-1..1).
        val l = left / windowWidth * 2f - 1f
        // Example: in a 1080-wide window, right 810 gives 810 / 1080 * 2 - 1 = 0.5.
        val r = right / windowWidth * 2f - 1f
        val u = up / windowHeight * 2f - 1f
        val d = down / windowHeight * 2f - 1f
        // The corner order matches the UV order, so each fan vertex pairs with its texture corner.
        val positions = floatArrayOf(r, u, l, u, l, d, r, d)

        GLES20.glUseProgram(programId)
        // Culling is off, so the quad draws whatever its winding; the blend weighs by the alpha of
        // texel times baseColor.
        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        // The locations are looked up on every draw, by the attribute names the shader declares.
        val positionLocation = GLES20.glGetAttribLocation(programId, "position")
        val uvLocation = GLES20.glGetAttribLocation(programId, "uv")
        GLES20.glEnableVertexAttribArray(positionLocation)
        GLES20.glEnableVertexAttribArray(uvLocation)
        // The shader's position is a vec3; with only 2 components supplied, GL fills z with 0.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, buffer(positions))
        GLES20.glVertexAttribPointer(uvLocation, 2, GLES20.GL_FLOAT, false, 0, buffer(uvVertex))

        // The sampler reads unit 0, which is activated below before textureId is bound.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(programId, "texture"), 0)
        GLES20.glUniform4f(
            GLES20.glGetUniformLocation(programId, "baseColor"),
            color[0], color[1], color[2], color[3]
        )
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4)
    }

    /**
     * Takes a touch point in device pixels (y counted from the top).
     */
    fun isHit(pointX: Float, pointY: Float): Boolean {
        // Example: with a window 1920 high, touch y 1720 becomes 200 from the bottom, tested
        // against down and up as inclusive bounds.
        val y = windowHeight - pointY
        return pointX in left..right && y in down..up
    }

    private fun buffer(values: FloatArray): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(values)
            position(0)
        }
}
