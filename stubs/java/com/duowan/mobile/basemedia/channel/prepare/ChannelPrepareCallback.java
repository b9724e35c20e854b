// Stand-in for the live host's channel-prepare callback (host program, not rebuilt): told before a
// channel of the kind it registered for is joined.
package com.duowan.mobile.basemedia.channel.prepare;

public interface ChannelPrepareCallback {
    void channelLinkPrepare(ChannelPrepareInfo info);
}
