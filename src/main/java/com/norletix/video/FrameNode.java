package com.norletix.video;

/**
 * One encoded video frame handed to the media SDK (ChannelSession.pushEncodedVideoData).
 */
public class FrameNode {
    public byte[] iData;
    public int iLength;
    public int iPts;
    public int iDts;
    public int iFrameType;
    public int iEncodeType;

    /** Drops the frame's data once the media SDK has taken it. */
    public void release() {
        iData = null;
        iLength = 0;
    }
}
