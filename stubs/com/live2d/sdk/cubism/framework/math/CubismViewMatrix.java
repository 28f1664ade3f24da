// Stands in for the Live2D Cubism SDK for Java (Cubism Core and Framework): it isn't served by any registry and
// renders with OpenGL ES through its native core. A plain stand-in: the matrices do the real arithmetic, nothing
// is drawn.
package com.live2d.sdk.cubism.framework.math;

/** The view's zoom and pan, with the screen and the limits it may move within. */
public class CubismViewMatrix extends CubismMatrix44 {
    private final float[] screenRect = new float[4];
    private final float[] maxScreenRect = new float[4];
    /**
     * The rectangles and scale limits are stored but never read here; in the SDK they bound
     * adjustTranslate and adjustScale.
     */
    private float maxScale;
    private float minScale;

    public CubismViewMatrix() {
    }

    public void setScreenRect(float left, float right, float bottom, float top) {
        screenRect[0] = left;
        screenRect[1] = right;
        screenRect[2] = bottom;
        screenRect[3] = top;
    }

    public void setMaxScreenRect(float left, float right, float bottom, float top) {
        maxScreenRect[0] = left;
        maxScreenRect[1] = right;
        maxScreenRect[2] = bottom;
        maxScreenRect[3] = top;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
