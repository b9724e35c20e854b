// Stand-in for the live host's channel-prepare data (host program, not rebuilt): the channel being
// joined, its template and how it is joined.
package com.duowan.mobile.basemedia.channel.prepare;

public class ChannelPrepareInfo {
    public long topSid;
    public long subSid;
    public String templateId;
    public int joinChannelType;
}
