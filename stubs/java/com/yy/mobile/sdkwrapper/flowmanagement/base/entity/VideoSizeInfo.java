// Stand-in for the media SDK's video size info (flowmanagement): the size of the video area and of
// the screen that a layout parser lays the streams out on.
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

public class VideoSizeInfo {
    public int width;
    public int height;
    public int screenWidth;
    public int screenHeight;

    public VideoSizeInfo(int width, int height, int screenWidth, int screenHeight) {
        this.width = width;
        this.height = height;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    @Override
    public String toString() {
        return "VideoSizeInfo(" + width + "x" + height + ", screen " + screenWidth + "x" + screenHeight + ")";
    }
}
