package com.norletix.video;

/**
 * What the channel session reports: media events (event number and marshalled payload) and the
 * end of a local audio playback.
 */
public interface IChannelSessionCallback {
    void onMediaEvent(int ev, byte[] data);

    void onPlayFinished();
}
