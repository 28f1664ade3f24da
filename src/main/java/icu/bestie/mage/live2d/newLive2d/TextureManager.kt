/*
 * Loads PNG files into OpenGL ES 2.0 textures and caches the results by file path. A repeated
 * request for the same path returns the same TextureInfo without decoding again. A new texture is
 * decoded into a bitmap, uploaded to texture unit 0 with mipmaps and linear filtering, and
 * recorded with its size, and then the bitmap is released. Calls must run on a thread with a
 * current GL context.
 */
package icu.bestie.mage.live2d.newLive2d

import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLUtils

import java.io.FileInputStream

class TextureManager {

    private val textures = mutableListOf<TextureInfo>()

    class TextureInfo {
        var id = 0

        var width = 0

        var height = 0

        var filePath: String? = null
    }

    fun createTextureFromPngFile(filePath: String): TextureInfo {
        // This is a linear search that compares path strings exactly, so two spellings of the same
        // file get separate textures.
        for (e in textures) {
            if (e.filePath == filePath) {
                return e
            }
        }
        val inputStream = FileInputStream(filePath)

        val bitmap = BitmapFactory.decodeStream(inputStream)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)

        //Generate texture IDs
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
        // Uploads level 0 from the bitmap. glGenerateMipmap then builds the smaller levels that
        // the GL_LINEAR_MIPMAP_LINEAR minification filter samples.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D)
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR_MIPMAP_LINEAR
        )
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR
        )

        //texture id return.
        val textureInfo = TextureInfo()
        textureInfo.filePath = filePath
        textureInfo.width = bitmap.width
        textureInfo.height = bitmap.height
        textureInfo.id = textures[0]
        this.textures.add(textureInfo)

        // The pixels now live in GL memory and the width and height were copied above, so the
        // bitmap's own memory can be freed.
        bitmap.recycle()
        return textureInfo
    }
}
