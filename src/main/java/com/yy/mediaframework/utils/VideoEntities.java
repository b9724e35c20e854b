package com.yy.mediaframework.utils;

/**
 * Sizes a video view works with.
 */
public class VideoEntities {

    /** The video's size, its surface's size, and where in the surface the video is drawn. */
    public static class VideoSizes {
        public int mVideoWidth;
        public int mVideoHeight;
        public int mVideoSurfaceWidth;
        public int mVideoSurfaceHeight;
        public int mViewX;
        public int mViewY;
        public int mViewWidth;
        public int mViewHeight;
    }
}
