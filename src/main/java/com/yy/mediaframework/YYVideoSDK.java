package com.yy.mediaframework;

/**
 * The video library's entry: keeps the listener it asks for the app's details.
 */
public class YYVideoSDK {
    private static final YYVideoSDK sInstance = new YYVideoSDK();

    private IVideoLibInfo mVideoInfoListener;

    public static YYVideoSDK getInstance() {
        return sInstance;
    }

    public void setVideoInfoListener(IVideoLibInfo listener) {
        mVideoInfoListener = listener;
    }

    public IVideoLibInfo getVideoInfoListener() {
        return mVideoInfoListener;
    }
}
