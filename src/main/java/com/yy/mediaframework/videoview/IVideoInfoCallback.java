package com.yy.mediaframework.videoview;

/** Told the presentation time of each frame a video view shows for a stream. */
public interface IVideoInfoCallback {
    void onUpdatePts(long streamId, long pts);
}
