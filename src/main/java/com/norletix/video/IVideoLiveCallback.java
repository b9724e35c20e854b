package com.norletix.video;

import com.duowan.mobile.mediaproxy.CameraStatusListener;

/**
 * The live publisher's listener, which the channel session keeps for the video-live calls: the
 * camera's status, the live link to the media server, and the local recording.
 */
public interface IVideoLiveCallback extends CameraStatusListener {
    void onLiveLinkConnected(int connectId);

    void onLiveLinkDisconnected(int disconnectId);

    void onVideoRecordStarted();

    void onVideoRecordStopped();
}
