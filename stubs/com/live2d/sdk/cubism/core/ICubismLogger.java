// Stands in for the Live2D Cubism SDK for Java (Cubism Core and Framework): it isn't served by any registry and
// renders with OpenGL ES through its native core. A plain stand-in: the matrices do the real arithmetic, nothing
// is drawn.
package com.live2d.sdk.cubism.core;

public interface ICubismLogger {
    void print(String message);
}
