package com.duowan.mobile.utils;

/**
 * Video sizes in pixels.
 */
public class VideoSizeUtils {

    /** A width and a height, such as the size a preview is encoded at. */
    public static class Size {
        public int width;
        public int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
