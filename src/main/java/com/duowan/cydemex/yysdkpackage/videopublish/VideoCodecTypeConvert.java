/*
 * Maps the media framework's VideoEncoderType onto this package's VideoCodecType, one case each
 * for hardware or software H.264 and H.265.
 */
package com.duowan.cydemex.yysdkpackage.videopublish;

import com.yy.mediaframework.base.VideoEncoderType;

public class VideoCodecTypeConvert {
    public static VideoCodecType convert( VideoEncoderType videoEncoderType) {
        switch (videoEncoderType) {
            case HARD_ENCODER_H265:
                return VideoCodecType.HARD_CODEC_H265;
            case SOFT_ENCODER_H265:
                return VideoCodecType.SOFT_CODEC_X265;
            case HARD_ENCODER_H264:
                return VideoCodecType.HARD_CODEC_H264;
            case SOFT_ENCODER_X264:
                return VideoCodecType.SOFT_CODEC_X264;
            default:
                // Any other constant becomes HARD_CODEC_H264; a null argument throws
                // NullPointerException at the switch.
                return VideoCodecType.HARD_CODEC_H264;
        }
    }
}
