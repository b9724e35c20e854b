package com.duowan.cydemex.yysdkpackage.videopublish;

/**
 * the video encoder type
 */
public enum VideoCodecType {
    /** software codec for h264 */
    SOFT_CODEC_X264,
    /** hard ware codec for h264*/
    HARD_CODEC_H264,
    /** software codec for h265*/
    SOFT_CODEC_X265,
    /** hard ware codec for h265*/
    HARD_CODEC_H265;
}
