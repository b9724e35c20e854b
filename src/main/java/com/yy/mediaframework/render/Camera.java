package com.yy.mediaframework.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * The view of GLVideoRender's scene: an orthographic projection of the frame's quad, looked at
 * from eyeZ in front of it, handed to the shader's matrix each frame.
 */
public class Camera {

    private final float mRight;
    private final float mLeft;
    private final float mTop;
    private final float mEyeZ;
    private final float mBottom;
    private final float[] mProjection = new float[16];
    private final float[] mView = new float[16];
    private final float[] mMvp = new float[16];

    public Camera(float right, float left, float top, float eyeZ, float bottom) {
        mRight = right;
        mLeft = left;
        mTop = top;
        mEyeZ = eyeZ;
        mBottom = bottom;
    }

    public void setUp() {
        Matrix.setLookAtM(mView, 0, 0f, 0f, mEyeZ, 0f, 0f, 0f, 0f, 1f, 0f);
        sharpFocusing(-1f, 1f);
    }

    /** Keeps in focus what lies from near to far around the frame's plane. */
    public void sharpFocusing(float near, float far) {
        Matrix.orthoM(mProjection, 0, mLeft, mRight, mBottom, mTop, mEyeZ + near, mEyeZ + far);
        Matrix.multiplyMM(mMvp, 0, mProjection, 0, mView, 0);
    }

    public void pressShutter(int matrixHandle) {
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, mMvp, 0);
    }
}
