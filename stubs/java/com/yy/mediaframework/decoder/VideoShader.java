/*
 * Stand-in for the media framework's GL drawing helpers of GLVideoRender (the renderer, not
 * shipped): the shader program with its handles, the monitor that uploads and draws a frame,
 * and the GL error check. Nothing is drawn here.
 */
package com.yy.mediaframework.decoder;

public class VideoShader {
    public int mPositionHandle = -1;
    public int mTextureHandle = -1;
    public int mMatrixHandle = -1;
    public int mSampleY = -1;
    public int mSampleU = -1;
    public int mSampleV = -1;
    public int mFormat = 0;

    public void use() {
    }

    public void destroy() {
    }
}
