/*
 * Stand-in for the video decoding library of the media framework (the decoder and renderer
 * device side): constants the views and the media proxy pass around, and the play notifier,
 * which has no decoder behind it and so never reports a frame.
 */
package com.yy.mediaframework.decoder;

public class PlayNotify {

    /** Told about the playing stream by the decoder. */
    public interface PlayListner {
    }

    public void Init() {
    }

    public void Release() {
    }

    public void setPlayListner(PlayListner listener) {
    }

    public void setVideoIds(long userGroupId, long streamId) {
    }

    public void EndPlay(boolean relink) {
    }

    public void DrawNotify() {
    }
}
