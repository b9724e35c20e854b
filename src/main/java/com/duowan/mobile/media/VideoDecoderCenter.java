package com.duowan.mobile.media;

import com.duowan.mobile.mediaproxy.YLightweightVideoView;
import com.yy.mediaframework.decoder.HardDecodeWay;
import com.yy.mediaframework.decoder.VideoDecoderCenterExt;

/**
 * Links the media proxy's lightweight views to the hardware decoder of their stream, through the
 * media framework's decoder center.
 */
public class VideoDecoderCenter {

    public static void Link(long streamId, YLightweightVideoView view) {
        VideoDecoderCenterExt.Link(streamId, view);
    }

    public static void Unlink(long streamId) {
        VideoDecoderCenterExt.Unlink(streamId);
    }

    public static HardDecodeWay getDecoderStaff(long streamId) {
        return VideoDecoderCenterExt.getDecoderStaff(streamId);
    }
}
