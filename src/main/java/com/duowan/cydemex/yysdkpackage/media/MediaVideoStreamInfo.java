package com.duowan.cydemex.yysdkpackage.media;

/**
 * A video stream of the channel as the media SDK reports it: its id, the uid whose video it
 * carries, and its picture size, resolution level, bit rate and frame rate.
 */
public class MediaVideoStreamInfo {
    private final long streamId;
    private final long streamToUid;
    private final int width;
    private final int height;
    private final int videoResolution;
    private final int rate;
    private final int frameRate;

    public MediaVideoStreamInfo(long streamId, long streamToUid, int width, int height,
                                int videoResolution, int rate, int frameRate) {
        this.streamId = streamId;
        this.streamToUid = streamToUid;
        this.width = width;
        this.height = height;
        this.videoResolution = videoResolution;
        this.rate = rate;
        this.frameRate = frameRate;
    }

    public long getStreamId() {
        return streamId;
    }

    public long getStreamToUid() {
        return streamToUid;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getVideoResolution() {
        return videoResolution;
    }

    public int getRate() {
        return rate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    @Override
    public String toString() {
        return "MediaVideoStreamInfo{streamId=" + streamId + ", streamToUid=" + streamToUid + ", " + width + "x" + height
                + ", resolution=" + videoResolution + ", rate=" + rate + ", frameRate=" + frameRate + "}";
    }
}
