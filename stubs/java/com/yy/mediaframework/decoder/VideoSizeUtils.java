/*
 * Stand-in for the media framework's video size helper (part of the decoder library, not
 * shipped): where a video is drawn inside a surface for a scale mode.
 */
package com.yy.mediaframework.decoder;

public class VideoSizeUtils {

    /** A rectangle inside the surface: its corner and size. */
    public static class Size {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    /**
     * AspectFit shows the whole video centred (bars on two sides), ClipToBounds fills the surface
     * and centres the overflow, FillParent stretches the video over the surface.
     */
    public static Size CalcFitSize(int videoWidth, int videoHeight, int surfaceWidth, int surfaceHeight,
            VideoConstant.ScaleMode scaleMode) {
        Size size = new Size();
        size.width = surfaceWidth;
        size.height = surfaceHeight;
        if (videoWidth > 0 && videoHeight > 0 && scaleMode != VideoConstant.ScaleMode.FillParent) {
            boolean videoWider = (long) videoWidth * surfaceHeight > (long) surfaceWidth * videoHeight;
            if (videoWider == (scaleMode == VideoConstant.ScaleMode.AspectFit)) {
                size.height = (int) ((long) surfaceWidth * videoHeight / videoWidth);
            } else {
                size.width = (int) ((long) surfaceHeight * videoWidth / videoHeight);
            }
        }
        size.x = (surfaceWidth - size.width) / 2;
        size.y = (surfaceHeight - size.height) / 2;
        return size;
    }
}
