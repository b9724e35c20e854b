/*
 * Stand-in for the media framework's GL helpers for EGL 1.0 devices (the renderer, not shipped):
 * an EGL context with its surfaces, and the programs that draw YUV and RGB textures. Nothing is
 * drawn here.
 */
package com.yy.mediaframework.glesunder43;

import com.yy.mediaframework.decoder.VideoConstant;

public class FullFrameRect {

    public FullFrameRect(Texture2dProgram program) {
    }

    public void setUseMultiVideoview(boolean multiVideo) {
    }

    public void upDateVertexCoord(int videoWidth, int videoHeight, int viewWidth, int viewHeight,
            VideoConstant.ScaleMode scaleMode) {
    }

    public void drawFrame(int texture, float[] transform, int alpha) {
    }

    public void drawFrame(int textureY, int textureU, int textureV, float[] transform) {
    }

    public void release(boolean doEglCleanup) {
    }
}
