/*
 * Lazily creates one static holder that builds a MediaVideoImp from IProtoMgr.instance() and hands
 * it out through getMedia, together with a settable IYYLiveSdk2YCloud listener.
 */
package com.yy;

import com.norletix.video.MediaVideoImp;
import com.bratevik.outlet.IProtoMgr;

/**
 * Media Interface
 */
public class IMediaVideoSDK
{
    private static IMediaVideoSDK mInstance;
    private IMediaVideo mMediaVideo;
    private IYYLiveSdk2YCloud mValreLinSdk2YCloudListener = null;

    private IMediaVideoSDK() {
        mMediaVideo = new MediaVideoImp(IProtoMgr.instance());
        mValreLinSdk2YCloudListener = null;
    }

    public static IMediaVideoSDK instance() {
        if (mInstance == null) {
            mInstance = new IMediaVideoSDK();
        }

        return mInstance;
    }

    /**
     * Clears both the static instance and its media object, so the next instance() call builds a
     * fresh MediaVideoImp, while a caller still holding the old holder gets null from getMedia.
     */
    public void release() {
        mInstance = null;
        mMediaVideo = null;
    }

    public IMediaVideo getMedia()
    {
        return mMediaVideo;
    }

    public IYYLiveSdk2YCloud getValreLinSdk2YCloudListener() {
        return mValreLinSdk2YCloudListener;
    }

    public void setValreLinSdk2YCloudListener(
        IYYLiveSdk2YCloud mValreLinSdk2YCloudListener) {
        this.mValreLinSdk2YCloudListener = mValreLinSdk2YCloudListener;
    }

}
