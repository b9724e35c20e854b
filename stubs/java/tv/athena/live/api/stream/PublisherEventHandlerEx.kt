// Stand-in for the live SDK's publisher event callbacks (media engine): what a publish reports back.
package tv.athena.live.api.stream

import tv.athena.live.streamanagerchor.bean.OnPublisherLag
import tv.athena.live.streamanagerchor.bean.VideoEncoderType
import tv.athena.live.streamanagerchor.bean.YLKLocalVideoStats

interface PublisherEventHandlerEx {
    fun onAudioCaptureErrorEvent(timestamp: Long, errorCode: Int)
    fun onVideoUploadRateEvent(streamId: Int, rate: Int)
    fun onVideoUploadPackageLossRate(streamId: Int, rate: Int)
    fun onVideoDownloadPackageLossRate(streamId: Int, rate: Int)
    fun onLocalVideoStats(stats: YLKLocalVideoStats?)
    fun onFirstLocalAudioFrameSent(streamId: Int)
    fun onFirstLocalVideoFrameSent(streamId: Int)
    fun onStartPublish(result: Int)
    fun onStopPublish(result: Int)
    fun onPublishAuthFailed(auth: Boolean, interval: Int, streamId: Int)
    fun onPublishSdkAuthResult(result: Int)
    fun onPublishSuccess(streamId: Int)
    fun onPublishFailed(reason: Int, uri: Int, protocol: String?)
    fun onPublishLagNotify(lag: OnPublisherLag?)
    fun onVideoEncodeType(type: VideoEncoderType?)
    fun onVideoEncodeResolution(width: Int, height: Int)
    fun onPublishAudioParams(channelCount: Int, audioProp: String?)
    fun onConnectionStatus(result: Int)
    fun onVideoPackBitrate(bitrate: Int, fps: Int)
    fun onSeiSendFail(reason: Int)
}
