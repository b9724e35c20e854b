/*
 * Stand-in for the video decoding library of the media framework (the decoder and renderer
 * device side): constants the views and the media proxy pass around, and the play notifier,
 * which has no decoder behind it and so never reports a frame.
 */
package com.yy.mediaframework.decoder;

public final class VideoConstant {

    /** How a frame fills its view. */
    public enum ScaleMode {
        AspectFit,
        FillParent,
        ClipToBounds
    }

    public enum ViewType {
        SURFACE_VIDEO_VIEW,
        NO_GL_VIDEO_VIEW,
        NO_GL_VIDEO_VIEW_MULTIVIDEO,
        GL_VIDEO_VIEW,
        GL_VIDEO_VIEW_MULTIVIDEO,
        CUSTOM_GL_VIDEO_VIEW_HIGH,
        CUSTOM_GL_VIDEO_VIEW_LOW_MULTIVIDEO
    }

    public enum CameraType {
        FACING_FRONT,
        FACING_BACK
    }

    public enum RotationAngle {
        ROTATION_0,
        ROTATION_90,
        ROTATION_180,
        ROTATION_270
    }

    public enum WaterMarkOrigin {
        LeftTop,
        RightTop,
        LeftBottom,
        RightBottom
    }

    private VideoConstant() {
    }
}
