/*
 * Stand-in for the media framework's GL drawing helpers of GLVideoRender (the renderer, not
 * shipped): the shader program with its handles, the monitor that uploads and draws a frame,
 * and the GL error check. Nothing is drawn here.
 */
package com.yy.mediaframework.decoder;

import com.yy.mediaframework.render.YYRenderFrameBuffer;
import com.yy.mediaframework.videoview.YSpVideoView;

import java.nio.ByteBuffer;

public class Monitor {

    public Monitor(int positionHandle, int textureHandle, float right, float left, float z) {
    }

    public void setSize(int width, int height, VideoConstant.ScaleMode scaleMode) {
    }

    public void setOrientation(YSpVideoView.OrientationType orientationType, int rotateAngle, boolean adjustImmediately) {
    }

    public void setRenderFormat(int shaderFormat, int frameFormat) {
    }

    public void updateRenderSizeIfNeed(int width, int height, int pixWidth, VideoConstant.ScaleMode scaleMode) {
    }

    public void updateAsRGB(int width, int height, int type, ByteBuffer frame) {
    }

    public void updateAsYUV(YYRenderFrameBuffer frameBuffer) {
    }

    /** The media proxy's frame buffer (its soft GL renderer). */
    public void updateAsYUV(com.duowan.mobile.mediaproxy.RenderFrameBuffer frameBuffer) {
    }

    public void refresh(int positionHandle, int textureHandle, int sampleY, int sampleU, int sampleV) {
    }

    public void destroy(int positionHandle, int textureHandle) {
    }
}
