/*
 * Logs each PublisherEventHandlerEx callback and does nothing else. Every override passes the same
 * tag to LogInjectManager.info, with an Object array whose first element is the callback's name
 * and whose remaining elements are its arguments in parameter order, with primitives boxed. No
 * state is kept, so callbacks can arrive in any order. A subclass that must react to an event
 * overrides that method, and calling super keeps the log entry.
 */
package app.live.publish;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import tv.athena.live.api.stream.PublisherEventHandlerEx;
import tv.athena.live.streamanagerchor.bean.OnPublisherLag;
import tv.athena.live.streamanagerchor.bean.VideoEncoderType;
import tv.athena.live.streamanagerchor.bean.YLKLocalVideoStats;

/**
 * 推流事件监听
 *
 */
public class LovePublisherEventHandler implements PublisherEventHandlerEx {

    /**
     * Only records the timestamp and error code; nothing here stops or retries capture.
     */
    @Override
    public void onAudioCaptureErrorEvent(long timestamp, int errorCode) {
        LogInjectManager.info("Inject_LovePublisherEventHandler",
                new Object[]{"onAudioCaptureErrorEvent", timestamp, errorCode});
    }

    /**
     * The rate is logged raw beside its stream id, with no unit conversion or threshold check.
     */
    @Override
    public void onVideoUploadRateEvent(int streamId, int rate) {
        LogInjectManager.info("Inject_LovePublisherEventHandler",
                new Object[]{"onVideoUploadRateEvent", streamId, rate});
    }

    @Override
    public void onVideoUploadPackageLossRate(int streamId, int rate) {
        LogInjectManager.info("Inject_LovePublisherEventHandler",
                new Object[]{"onVideoUploadPackageLossRate", streamId, rate});

    }

    @Override
    public void onVideoDownloadPackageLossRate(int streamId, int rate) {
        LogInjectManager.info("Inject_LovePublisherEventHandler",
                new Object[]{"onVideoDownloadPackageLossRate", streamId, rate});
    }

    /**
     * The stats object goes into the array as is, so how it reads in the log depends on
     * YLKLocalVideoStats's own string form.
     */
    @Override
    public void onLocalVideoStats(YLKLocalVideoStats yylkLocalVideoStats) {
        LogInjectManager.info("Inject_LovePublisherEventHandler",
                new Object[]{"onLocalVideoStats", yylkLocalVideoStats});
    }

    @Override
    public void onFirstLocalAudioFrameSent(int streamId) {
        LogInjectManager.info("Inject_LovePublisherEventHandler",
                new Object[]{"onFirstLocalAudioFrameSent", streamId});
    }

    @Override
    public void onFirstLocalVideoFrameSent(int streamId) {
        LogInjectManager.info("Inject_LovePublisherEventHandler",
                new Object[]{"onFirstLocalVideoFrameSent", streamId});
    }

    /**
     * The result code is logged uninterpreted; this handler does not tell success from failure.
     */
    @Override
    public void onStartPublish(int result) {
        LogInjectManager.info("Inject_LovePublisherEventHandler", new Object[]{"onStartPublish", result});
    }

    @Override
    public void onStopPublish(int result) {
        LogInjectManager.info("Inject_LovePublisherEventHandler", new Object[]{"onStopPublish", result});
    }

    /**
     * The array order is name, auth, interval, streamId, the same as the parameters, so position
     * is what tells the three values apart.
     */
    @Override
    public void onPublishAuthFailed(boolean auth, int interval, int streamId) {
        LogInjectManager.info("Inject_LovePublisherEventHandler",
                new Object[]{"onPublishAuthFailed", auth, interval, streamId});
    }

    @Override
    public void onPublishSdkAuthResult(int result) {
        LogInjectManager.info("Inject_LovePublisherEventHandler",
                new Object[]{"onPublishSdkAuthResult", result});
    }

    @Override
    public void onPublishSuccess(int streamId) {
        LogInjectManager.info("Inject_LovePublisherEventHandler", new Object[]{"onPublishSuccess", streamId});
    }

    /**
     * The protocol string is placed in the array unchanged, after the reason and uri codes.
     */
    @Override
    public void onPublishFailed(int reason, int uri, String protocol) {
        LogInjectManager.info("Inject_LovePublisherEventHandler",
                new Object[]{"onPublishFailed", reason, uri, protocol});
    }

    /**
     * Like the stats callback, the lag object is logged through its own string form.
     */
    @Override
    public void onPublishLagNotify(OnPublisherLag lag) {
        LogInjectManager.info("Inject_LovePublisherEventHandler", new Object[]{"onPublishLagNotify", lag});
    }

    @Override
    public void onVideoEncodeType(VideoEncoderType type) {
        LogInjectManager.info("Inject_LovePublisherEventHandler", new Object[]{"onVideoEncodeType", type});
    }

    /**
     * Width comes before height, so a 1280 by 720 encode logs as onVideoEncodeResolution, 1280,
     * 720.
     */
    @Override
    public void onVideoEncodeResolution(int width, int height) {
        LogInjectManager.info("Inject_LovePublisherEventHandler",
                new Object[]{"onVideoEncodeResolution", width, height});
    }

    @Override
    public void onPublishAudioParams(int channelCount, String audioProp) {
        LogInjectManager.info("Inject_LovePublisherEventHandler",
                new Object[]{"onPublishAudioParams", channelCount, audioProp});
    }

    @Override
    public void onConnectionStatus(int result) {
        LogInjectManager.info("Inject_LovePublisherEventHandler", new Object[]{"onConnectionStatus", result});
    }

    /**
     * Bitrate is followed by fps, matching the parameter order.
     */
    @Override
    public void onVideoPackBitrate(int bitrate, int fps) {
        LogInjectManager.info("Inject_LovePublisherEventHandler",
                new Object[]{"onVideoPackBitrate", bitrate, fps});
    }

    /**
     * A failed SEI send is only logged with its reason; nothing is resent.
     */
    @Override
    public void onSeiSendFail(int reason) {
        LogInjectManager.info("Inject_LovePublisherEventHandler", new Object[]{"onSeiSendFail", reason});
    }
}
