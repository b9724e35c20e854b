package com.norletix.video;

/**
 * The live publisher's listener, which the channel session keeps for the video-live calls.
 */
public interface IVideoLiveCallback {
}
