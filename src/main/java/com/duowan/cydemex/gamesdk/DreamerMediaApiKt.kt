/*
 * Converts media values between the game API types and the host's player and live-encoding types.
 * Each function logs its call through LogInjectManager and then maps its receiver. A live-config
 * change flows through all three encoder conversions: toChannelPair calls toChannel on the wrapped
 * config, and toChannel calls toCodecType for the codec field. Player status is the only
 * conversion that accepts a null receiver.
 */
package com.duowan.cydemex.gamesdk

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus as PPVideoPlayStatus
import com.cydemex.gameapi.media.VideoPlayStatus
import com.duowan.cydemex.yysdkpackage.videopublish.VideoCodecType
import com.yy.dreamer.plugin.liveanchorapi.entity.LiveEncodeConfig
import com.yy.dreamer.plugin.liveanchorapi.entity.LiveEncodeConfigChange
import app.live.LiveConfig
import app.live.LiveConfigChange


/**
 * A null receiver and any status other than PLAYING or LOADING both become STOP. For example, a
 * null status from a player that has not started reads as STOP, not LOADING.
 */
fun PPVideoPlayStatus?.toApiPlayStatus(): VideoPlayStatus {
    LogInjectManager.info("Inject_DreamerMediaApiKt",  arrayOf("toApiStatus", this))
    return when (this) {
        PPVideoPlayStatus.PLAYING -> VideoPlayStatus.PLAYING
        PPVideoPlayStatus.LOADING -> VideoPlayStatus.LOADING
        else -> VideoPlayStatus.STOP
    }
}

/**
 * LiveConfig 转 LiveEncodeConfig
 */
fun LiveConfig.toChannel(): LiveEncodeConfig {
    LogInjectManager.info("Inject_DreamerMediaApiKt",arrayOf("toChannelObj", this))
    // Each field is copied by hand. A field added to LiveConfig is not carried over unless it is
    // also assigned here.
    val guide = LiveEncodeConfig()
    guide.appId = appId
    // The codec goes through toCodecType, so a codec constant outside its four listed cases is
    // published as hardware H.264.
    guide.videoCodecType = videoCodecType.toCodecType()
    guide.encodeParam = encodeParam
    guide.videoEncodeWidth = videoEncodeWidth
    guide.videoEncodeHeight = videoEncodeHeight
    guide.encodeFrameRate = encodeFrameRate
    guide.encodeBitrate = encodeBitrate
    guide.previewWidth = previewWidth
    guide.previewHeight = previewHeight
    guide.previewFrameRate = previewFrameRate
    guide.beautyLevel = beautyLevel
    return guide
}

/**
 * LiveConfigChange 转 LiveEncodeConfigChange
 */
fun LiveConfigChange.toChannelPair(): LiveEncodeConfigChange {
    LogInjectManager.info("Inject_DreamerMediaApiKt",arrayOf("toChannelObj", this))
    // applyImmediately is passed through unchanged. The config is rebuilt by toChannel into a
    // newly constructed LiveEncodeConfig.
    return LiveEncodeConfigChange(liveConfig.toChannel(), applyImmediately)
}

/**
 * com.cydemex.gameapi.media.VideoCodecType 转 com.duowan.cydemex.yysdkpackage.videopublish.VideoCodecType
 */
fun com.cydemex.gameapi.media.VideoCodecType.toCodecType(): VideoCodecType {
    LogInjectManager.info("Inject_DreamerMediaApiKt",arrayOf("toChannelObj", this))
    // Each of the four listed codecs maps to the constant of the same name. Any other constant of
    // the source enum falls back to HARD_CODEC_H264.
    return when (this) {
        com.cydemex.gameapi.media.VideoCodecType.SOFT_CODEC_X264 -> VideoCodecType.SOFT_CODEC_X264
        com.cydemex.gameapi.media.VideoCodecType.HARD_CODEC_H264 -> VideoCodecType.HARD_CODEC_H264
        com.cydemex.gameapi.media.VideoCodecType.SOFT_CODEC_X265 -> VideoCodecType.SOFT_CODEC_X265
        com.cydemex.gameapi.media.VideoCodecType.HARD_CODEC_H265 -> VideoCodecType.HARD_CODEC_H265
        else -> VideoCodecType.HARD_CODEC_H264
    }
}
