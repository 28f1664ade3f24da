/*
 * Loads images from the current activity's assets into OpenGL ES 2D textures and caches them by
 * asset path. createTextureFromPngFile first returns any cached entry with the same path.
 * Otherwise it decodes the image as ARGB_8888 and uploads it with linear filtering and edge
 * clamping. It then records the texture id and size in a TextureInfo and appends it to the cache.
 * The GL calls need a current GL context on the calling thread.
 */
package icu.bestie.mage.live2d.full

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20.*
import android.opengl.GLUtils
import android.util.Log
import icu.bestie.mage.utils.TIActivityManager
import java.io.IOException
import java.io.InputStream

class LAppTextureManager{
    /**
     * Cache of every uploaded texture, searched linearly by path; nothing in this class ever
     * removes entries.
     */
    private val textures = mutableListOf<TextureInfo>()

    /**
     * 加载纹理
     * @param filePath 图片路径
     * @return 纹理信息
     */
    fun createTextureFromPngFile(filePath: String): TextureInfo {
        // 检查是否已加载
        for (texture in textures) {
            // A repeated path returns the same TextureInfo, and so the same GL texture id, without
            // reopening the asset.
            if (texture.filePath == filePath) {
                return texture
            }
        }
        var inputStream: InputStream? = null
        try {
            // With no current activity, the stream stays null.
            inputStream = TIActivityManager.currentActivity?.assets?.open(filePath)
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }

            // 流为空时解码返回 null，按解码失败处理
            val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            if (bitmap != null) {
                // 生成纹理ID
                val textureId = IntArray(1)
                glGenTextures(1, textureId, 0)
                glBindTexture(GL_TEXTURE_2D, textureId[0])

                // 设置纹理参数
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE)
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE)

                // 加载纹理数据
                GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0)

                // 创建纹理信息
                val textureInfo = TextureInfo().apply {
                    id = textureId[0]
                    width = bitmap.width
                    height = bitmap.height
                    this.filePath = filePath
                }

                textures.add(textureInfo)
                // The pixels are already copied into the GL texture, so the bitmap's memory can be
                // freed before returning.
                bitmap.recycle()
                return textureInfo
            } else {
                throw IOException("Failed to decode bitmap")
            }
        } catch (e: Exception) {
            Log.e("TextureManager", "Failed to load texture: $filePath", e)
            // The failure is logged and rethrown, and nothing is cached, so a later call with the
            // same path tries the load again.
            throw e
        } finally {
            // Runs on both success and failure, closing the asset stream if one was opened.
            inputStream?.close()
        }
    }

    /**
     * Fields hold defaults of 0 and null until a successful load fills them.
     */
    class TextureInfo {
        var id: Int = 0          // 纹理ID
        var width: Int = 0       // 纹理宽度
        var height: Int = 0      // 纹理高度
        var filePath: String? = null  // 文件路径
    }
}
