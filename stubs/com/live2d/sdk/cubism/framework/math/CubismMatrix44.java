// Stands in for the Live2D Cubism SDK for Java (Cubism Core and Framework): it isn't served by any registry and
// renders with OpenGL ES through its native core. A plain stand-in: the matrices do the real arithmetic, nothing
// is drawn.
package com.live2d.sdk.cubism.framework.math;

import java.util.Arrays;

/**
 * A 4x4 matrix in a float[16] (translation in [12] and [13]). The relative operations apply before the
 * current transform: after scaleRelative(s) and translateRelative(t), a point p maps to s * (p + t).
 */
public class CubismMatrix44 {
    protected final float[] tr = new float[16];

    protected CubismMatrix44() {
        loadIdentity();
    }

    public static CubismMatrix44 create() {
        return new CubismMatrix44();
    }

    public void loadIdentity() {
        Arrays.fill(tr, 0f);
        tr[0] = tr[5] = tr[10] = tr[15] = 1f;
    }

    public void scale(float x, float y) {
        tr[0] = x;
        tr[5] = y;
    }

    public void scaleRelative(float x, float y) {
        multiplyBefore(new float[]{x, 0, 0, 0, 0, y, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
    }

    public void translateRelative(float x, float y) {
        multiplyBefore(new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, x, y, 0, 1});
    }

    public float transformX(float src) {
        return tr[0] * src + tr[12];
    }

    public float transformY(float src) {
        return tr[5] * src + tr[13];
    }

    public float invertTransformX(float src) {
        return (src - tr[12]) / tr[0];
    }

    public float invertTransformY(float src) {
        return (src - tr[13]) / tr[5];
    }

    /** tr = m * tr, rows of the arrays multiplied as row vectors. */
    private void multiplyBefore(float[] m) {
        float[] result = new float[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                for (int k = 0; k < 4; k++) {
                    result[j + i * 4] += m[k + i * 4] * tr[j + k * 4];
                }
            }
        }
        System.arraycopy(result, 0, tr, 0, 16);
    }
}
