// Stands in for the Live2D Cubism SDK for Java (Cubism Core and Framework): it isn't served by any registry and
// renders with OpenGL ES through its native core. A plain stand-in: the matrices do the real arithmetic, nothing
// is drawn.
package com.live2d.sdk.cubism.framework.rendering.android;

/** An offscreen surface: it keeps its size and its colour buffer's texture id; drawing into it does nothing. */
public class CubismOffscreenSurfaceAndroid {
    private static int nextTextureId = 1;

    private int[] colorBuffer;
    private int bufferWidth;
    private int bufferHeight;

    /** Takes the given colour buffer, or makes one with a new texture id. */
    public boolean createOffscreenSurface(int displayBufferWidth, int displayBufferHeight, int[] colorBuffer) {
        synchronized (CubismOffscreenSurfaceAndroid.class) {
            // Texture ids come from a counter instead of OpenGL, and no framebuffer is made.
            this.colorBuffer = colorBuffer != null ? colorBuffer : new int[]{nextTextureId++};
        }
        bufferWidth = displayBufferWidth;
        bufferHeight = displayBufferHeight;
        return true;
    }

    public void beginDraw(int[] restoreFbo) {
    }

    public void endDraw() {
    }

    public void clear(float r, float g, float b, float a) {
    }

    public boolean isValid() {
        return colorBuffer != null;
    }

    public int[] getColorBuffer() {
        return colorBuffer;
    }

    public int getBufferWidth() {
        return bufferWidth;
    }

    public int getBufferHeight() {
        return bufferHeight;
    }
}
