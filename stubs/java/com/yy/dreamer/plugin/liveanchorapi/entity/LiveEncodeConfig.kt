// Stand-in for the live anchor SDK's encode and preview settings (com.yy.dreamer.plugin.liveanchorapi):
// what the game side asks the anchor's publisher to use, and the change that carries them.
package com.yy.dreamer.plugin.liveanchorapi.entity

import com.duowan.cydemex.yysdkpackage.videopublish.VideoCodecType

class LiveEncodeConfig {
    var appId: Int = 0
    var videoCodecType: VideoCodecType = VideoCodecType.HARD_CODEC_H264
    var encodeParam: String = ""
    var videoEncodeWidth: Int = 0
    var videoEncodeHeight: Int = 0
    var encodeFrameRate: Int = 0
    var encodeBitrate: Int = 0
    var previewWidth: Int = 0
    var previewHeight: Int = 0
    var previewFrameRate: Int = 0
    var beautyLevel: Int = 0
}

/** New settings, applied at once or at the next start of publishing. */
class LiveEncodeConfigChange(val config: LiveEncodeConfig, val applyImmediately: Boolean)
