package com.yy.mediaframework.videoview;

/**
 * A video view without GL of its own, whose surface a hardware decoder draws into; the decoder
 * center links it to a stream.
 */
public interface YLightweightVideoViewExt {
}
