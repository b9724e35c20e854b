package com.yy.mediaframework.base;

/**
 * The encoder the media framework publishes video with: hardware (MediaCodec) or software, H.264
 * or H.265.
 */
public enum VideoEncoderType {
    HARD_ENCODER_H264,
    HARD_ENCODER_H265,
    SOFT_ENCODER_X264,
    SOFT_ENCODER_H265
}
