/*
 * Builds the sprite program once: it compiles the inline vertex and fragment sources and links
 * them. It exposes the program id against which LAppSprite looks up position, uv, texture and
 * baseColor. close deletes the program, and the id must not be used after that.
 */
package icu.bestie.mage.live2d.full;

import android.opengl.GLES20;

/**
 * The GL program the sprites draw with: a textured quad tinted by a base colour.
 * Must be created on the GL thread.
 */
public class LAppSpriteShader implements AutoCloseable {
    /**
     * gl_Position takes position as given, so callers pass coordinates already in clip space, as
     * LAppSprite does.
     */
    private static final String VERTEX_SHADER =
        "attribute vec3 position;"
            + "attribute vec2 uv;"
            + "varying vec2 vuv;"
            + "void main(void){"
            + "gl_Position = vec4(position, 1.0);"
            + "vuv = uv;"
            + "}";

    /**
     * The texel is multiplied by baseColor, so white (1, 1, 1, 1) leaves the texture unchanged and
     * alpha 0.5 halves its opacity.
     */
    private static final String FRAGMENT_SHADER =
        "precision mediump float;"
            + "uniform sampler2D texture;"
            + "varying vec2 vuv;"
            + "uniform vec4 baseColor;"
            + "void main(void){"
            + "gl_FragColor = texture2D(texture, vuv) * baseColor;"
            + "}";

    private final int programId;

    public LAppSpriteShader() {
        programId = GLES20.glCreateProgram();
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        GLES20.glAttachShader(programId, vertexShader);
        GLES20.glAttachShader(programId, fragmentShader);
        GLES20.glLinkProgram(programId);
        // The program keeps the compiled code; the shader objects are no longer needed.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
    }

    public int getShaderId() {
        return programId;
    }

    @Override
    public void close() {
        GLES20.glDeleteProgram(programId);
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
