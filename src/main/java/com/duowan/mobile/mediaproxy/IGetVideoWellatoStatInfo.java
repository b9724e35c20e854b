package com.duowan.mobile.mediaproxy;

/**
 * Registered with VideoWellatoStatInfo by whoever collects video statistics: adds its own
 * "&key=value" pairs to the audience and anchor reports of a stream.
 */
public interface IGetVideoWellatoStatInfo {
    String onGetVideoAudienceStatInfo(long streamId);

    String onGetVideoAnchorStatInfo(long streamId);
}
