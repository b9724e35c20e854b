/*
 * Stand-in for the media framework's decoder center (the decoder device side, not shipped): the
 * views link themselves to streams here; with no decoder running there is no decoder for any
 * stream.
 */
package com.yy.mediaframework.decoder;

import com.yy.mediaframework.videoview.YLightweightVideoViewExt;

public class VideoDecoderCenterExt {

    public static void Link(long streamId, YLightweightVideoViewExt view) {
    }

    public static void Unlink(long streamId) {
    }

    public static HardDecodeWay getDecoderStaff(long streamId) {
        return null;
    }
}
