package com.yy.mediaframework.videoview;

/**
 * Where one video (slot mIndex) is drawn inside a multi-video view, in view pixels.
 */
public class VideoPosition {
    public int mIndex;
    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;
}
