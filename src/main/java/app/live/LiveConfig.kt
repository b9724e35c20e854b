/*
 * Holds the capture, preview and encode settings for a live session as mutable defaults, with
 * appId fixed per instance and a toString that prints every field for logs.
 */
package app.live

import app.gameapi.GameApi
import app.log.Log2

import com.duowan.cydemex.yysdkpackage.videopublish.VideoCodecType

class LiveConfig {

    /** 应用ID */
    val appId: Int = resolveAppId()

    /** 视频编码格式 */
    val videoCodecType = VideoCodecType.HARD_CODEC_H264

    /** 编码参数 */
    var encodeParam = ""

    /** 视频码流编码的图像宽度 */
    var videoEncodeWidth = 192

    /** 视频码流编码的图像高度 */
    var videoEncodeHeight = 224

    /** 视频码流编码帧率 */
    var encodeFrameRate = 15

    /** 视频码流编码比特率 */
    var encodeBitrate = 150

    /** 视频预览的图像宽度 */
    var previewWidth = 288

    /** 视频预览的图像高度 */
    var previewHeight = 352

    /** 视频预览采集帧率 */
    var previewFrameRate = 24


    /** 美颜等级 */
    var beautyLevel = 1

    /**
     * resolveAppId runs at each LiveConfig construction, so each new instance logs its chosen id.
     * It picks between two fixed ids by GameApi.isDebugEnabled.
     */
    companion object {

        /** 按运行环境选择应用ID */
        fun resolveAppId() =
                (if (GameApi.isDebugEnabled) 22050 else 22021).also {
                    Log2.info("LovePluginLiveConfig", "getAppId:$it")
                }

    }

    /**
     * appId and videoCodecType are fixed per instance, and the other fields show their values at
     * the moment of the call.
     */
    override fun toString(): String {
        return "LovePluginLiveConfig(" +
                "appId=$appId," +
                "videoCodecType=$videoCodecType, " +
                "encodeParam='$encodeParam', " +
                "videoEncodeWidth=$videoEncodeWidth, " +
                "videoEncodeHeight=$videoEncodeHeight, " +
                "encodeFrameRate=$encodeFrameRate, " +
                "encodeBitrate=$encodeBitrate, " +
                "previewWidth=$previewWidth, " +
                "previewHeight=$previewHeight, " +
                "previewFrameRate=$previewFrameRate, " +
                "beautyLevel=$beautyLevel)"
    }
}
