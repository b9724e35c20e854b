package com.yy.mediaframework;

import com.yy.mediaframework.base.VideoEncoderType;

/**
 * What the live preview's video encoder reports: its parameters and first frame, each encoded
 * frame, the encoded size and rate, and a switch of encoder.
 */
public interface IEncoderListener {
    void onEncodeEncParam(String encParam);

    void onEncodeFirstFrame();

    void onEncodeFrameData(byte[] data, int size, long timestamp, long duration, int flags,
            VideoEncoderType encoderType);

    void onEncodeResolution(int width, int height);

    void onEncodeStat(int bitrate, int frameRate);

    void onEncoderSwitch();
}
