package com.yy.mediaframework.videoview;

import android.graphics.Bitmap;

/**
 * Layout of a multi-video view: how many videos, where each is drawn, and the background image
 * with its position.
 */
public class YMultiVideoViewParams {
    public int mTotalVideoCnt;
    public VideoPosition[] mDrawPosition;
    public Bitmap background;
    public VideoPosition backgroudPosition = new VideoPosition();

    public YMultiVideoViewParams() {
    }

    /** Room for the positions of totalVideoCnt videos. */
    public YMultiVideoViewParams(int totalVideoCnt) {
        mTotalVideoCnt = totalVideoCnt;
        mDrawPosition = new VideoPosition[totalVideoCnt];
    }

    public static void clonePosition(VideoPosition from, VideoPosition to) {
        to.mIndex = from.mIndex;
        to.mX = from.mX;
        to.mY = from.mY;
        to.mWidth = from.mWidth;
        to.mHeight = from.mHeight;
    }
}
