/*
 * Holds one video encoding setup as public mutable fields. They are filled either by the
 * six-argument constructor or field by field after the empty one.
 */
package com.yy.mediaframework.base;

/**
 * How the live video is encoded: size, frame rate, bitrate, encoder and its extra parameters.
 */
public class VideoEncoderConfig {
    public int mEncodeWidth;
    public int mEncodeHeight;
    public int mFrameRate;
    public int mBitRate;
    public VideoEncoderType mEncodeType;
    public String mEncodeParameter;

    /**
     * Leaves every field at its default: zero sizes and rates, and a null type and parameter.
     */
    public VideoEncoderConfig() {
    }

    public VideoEncoderConfig(int width, int height, int frameRate, int bitRate, VideoEncoderType encodeType,
            String encodeParameter) {
        mEncodeWidth = width;
        mEncodeHeight = height;
        mFrameRate = frameRate;
        mBitRate = bitRate;
        mEncodeType = encodeType;
        mEncodeParameter = encodeParameter;
    }

    @Override
    public String toString() {
        // With 640, 360, 15 and 800000, this begins VideoEncoderConfig{640x360 fps=15 bps=800000.
        return "VideoEncoderConfig{" + mEncodeWidth + "x" + mEncodeHeight + " fps=" + mFrameRate + " bps=" + mBitRate
                + " type=" + mEncodeType + " param=" + mEncodeParameter + "}";
    }
}
