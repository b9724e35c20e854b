package com.yy.mediaframework.videoview;

/**
 * What a video view knows of one of its videos (YSpVideoView.getVideoViewInfo).
 */
public class YspVideoViewInfo {
    public long mStreamId;
    public int mWidth;
    public int mHeight;
}
