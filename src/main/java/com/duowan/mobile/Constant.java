package com.duowan.mobile;

/**
 * Constants of the media SDK shared by its callers.
 */
public class Constant {

    /** The audio scenes the channel session can be set to (ChannelSession.setAudioSceneMode). */
    public enum AudioSceneMode {
        kAudioSceneLowDelayLowFlowSuperLowQualityVOIP,
        kAudioSceneLowDelayLowFlowLowQualityVOIP,
        kAudioSceneLowDelayNormalFlowMediumQualityVOIP,
        kAudioSceneLowDelayNormalFlowMediumQualityCommon,
        kAudioSceneNormalDelayNormalFlowHighQualityBroadCast,
        kAudioSceneNormalDelayNormalFlowHighQualityMusicBroadCast,
        kAudioSceneLowDelayLowFlowHighQualityHDVOIP,
        kAudioSceneLowDelayNormalFlowHighQualityHDVOIP,
        kAudioSceneNormalDelayNormalFlowSuperHighQualityBroadCast
    }
}
