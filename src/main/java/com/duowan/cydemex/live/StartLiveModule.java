/*
 * Starts and stops an encoded video live stream through the media SDK and reports whether one is
 * being published. The constructor registers a VideoLibInfoImp as the SDK's video info listener
 * and fills the cached IMediaVideo handle. startSimplestLive checks that the SDK is ready, pushes
 * metadata and configs keyed by the app id from AppIdSwitcher, opens the mic and starts a 544x960,
 * 24 fps, 1200 kbit/s stream, then sets isPublishingStream. stopLive clears that flag and stops
 * the server record and the stream. Calls made on the mediaVideo field rely on the getMedia() call
 * just before them to have filled it.
 */
package com.duowan.cydemex.live;

import com.duowan.mobile.mediaproxy.MediaInvoke;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.UnsignedInteger;
import com.duowan.cydemex.yysdkpackage.media.AppIdSwitcher;
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;
import com.norletix.video.IVideoLiveCallback;
import com.norletix.video.MediaVideoMsg;
import com.yy.IMediaVideo;
import com.yy.IMediaVideoSDK;
import com.yy.mediaframework.YYVideoCodec;
import com.yy.mediaframework.YYVideoSDK;
import com.yy.mediaframework.base.VideoEncoderConfig;
import com.yy.mediaframework.base.VideoEncoderType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StartLiveModule {
    private static final String TAG = "StartLiveModule";
    /**
     * Created eagerly when the class loads; instance() only builds a new one if this field is
     * null.
     */
    private static StartLiveModule sStartLiveModule = new StartLiveModule();

    /**
     * Handle from IMediaVideoSDK, fetched and kept by the first getMedia() call that gets a
     * non-null result.
     */
    private IMediaVideo mediaVideo;

    /**
     * Set only after startSimplestLive has made its start calls, and cleared at the top of
     * stopLive; isPublishingStream() reads it.
     */
    private boolean isPublishingStream;

    public static StartLiveModule instance() {
        if (null == sStartLiveModule) {
            sStartLiveModule = new StartLiveModule();
        }

        return sStartLiveModule;
    }

    /**
     * Lazy fetch: a null result is not kept, so the next call asks the SDK again.
     */
    private IMediaVideo getMedia() {
        if (null == mediaVideo) {
            mediaVideo = IMediaVideoSDK.instance().getMedia();
        }

        return mediaVideo;
    }

    /**
     * The listener is set before the media handle is fetched, so the video SDK has its package
     * name, sid, sub sid and uid source from the start.
     */
    public StartLiveModule() {
        MLog.info(TAG, "StartLiveModule construct");
        VideoLibInfoImp videoLibInfoImp = new VideoLibInfoImp();
        YYVideoSDK.getInstance().setVideoInfoListener(videoLibInfoImp);

        getMedia();
    }

    /**
     * Uses the same 544x960 at 24 fps as startSimplestLive; the rate 1200000 is that method's 1200
     * multiplied by 1000. The encoder type comes from the device's H264 support.
     */
    public VideoEncoderConfig getDefaultVideoEncoderConfig() {
        int width = 544;
        int height = 960;

        VideoEncoderConfig videoEncoderConfig =
                new VideoEncoderConfig(width, height, 24, 1200000, select264Encoder(YYVideoCodec.getSupportH264()),
                        "");

        MLog.info(TAG, "getDefaultVideoEncoderConfig() : config=" + videoEncoderConfig.toString());

        return videoEncoderConfig;
    }

    /**
     * SUPPORTED gives the hardware H264 encoder; ISSUE and UNSUPPORTED give the software x264
     * encoder. Any other value leaves the switch and falls back to hardware.
     */
    private VideoEncoderType select264Encoder(YYVideoCodec.Support support) {
        switch (support) {
        case SUPPORTED:
            return VideoEncoderType.HARD_ENCODER_H264;
        case ISSUE:
            return VideoEncoderType.SOFT_ENCODER_X264;
        case UNSUPPORTED:
            return VideoEncoderType.SOFT_ENCODER_X264;

        default:
            break;
        }

        return VideoEncoderType.HARD_ENCODER_H264;
    }

    public boolean startSimplestLive() {
        MLog.info(TAG, "startSimplestLive");

        // Returns false before any metadata, config or mic call is made, so nothing is changed on
        // the SDK.
        if (!MediaWatchApi.INSTANCE.isMediaSdkReady()) {
            MLog.info(TAG, "startSimplestLive : sdk not ready, so return false");
            return false;
        }

        int nextCaptureFps = 24;
        int nCurrentCaptureWidth = 544;
        int nCurrentCaptureHeight = 960;
        final int nVideoKbitRate = 1200;

        // The same entries are sent twice: as the media's extra metadata, and as a copy stored
        // under the app id in the channel metadata map.
        Map<Byte, Integer> extraMetaData = new ConcurrentHashMap<Byte, Integer>();
        Map<Integer, Integer> configs = new ConcurrentHashMap<Integer, Integer>();
        Map<Integer, MediaInvoke.ChannelMetaData> channelMetaDatas = new HashMap<Integer, MediaInvoke.ChannelMetaData>();

        extraMetaData.put((byte) 105, 0);
        extraMetaData.put((byte) 100, 0);
        extraMetaData.put((byte) 46, 0);
        extraMetaData.put((byte) 80, 2);
        extraMetaData.put((byte) MediaVideoMsg.ChannelMetaDataKey.MST_TRANS_CODE_RATE, 0);
        extraMetaData.put((byte) 81, 0);
        extraMetaData.put((byte) MediaVideoMsg.VideoMetaDataKey.MST_VIDEO_CLIENNT_TYPE, 2);
        extraMetaData.put((byte) 42, 2);

        configs.put(305, 8004);
        configs.put(312, 1200);
        configs.put(311, 1200);
        configs.put(313, 1200);
        configs.put(314, 1);

        MediaInvoke.ChannelMetaData channelMetaData = new MediaInvoke.ChannelMetaData();

        // Copies into a new map, so channelMetaData holds its own entries rather than the map
        // passed to setExtraMetaData.
        channelMetaData.channelMetaData = new HashMap<>(extraMetaData);
        channelMetaDatas.put(getCydemexAppid(), channelMetaData);

        getMedia().setExtraMetaData(extraMetaData);

        // The channel metadata call takes long keys, so the int app-id key is converted first.
        mediaVideo.setChannelMetaData(getCydemexAppid(), mapConvertIntToLong(channelMetaDatas));

        mediaVideo.setConfigs(getCydemexAppid(), configs);

        // The mic is opened before the encoded live stream starts, using the same size, frame rate
        // and kbit rate fixed above.
        mediaVideo.openMic();
        mediaVideo.startEncodedVideoLive(getCydemexAppid(), 0, nCurrentCaptureWidth, nCurrentCaptureHeight, nextCaptureFps,
                nVideoKbitRate);

        isPublishingStream = true;
        MLog.info(TAG, "startSimplestLive : success, return true");
        return true;
    }

    public void stopLive() {
        MLog.info(TAG, "stopLive");

        // The flag is cleared before the stop calls are made.
        isPublishingStream = false;

        getMedia().stopVideoServerRecord(getCydemexAppid());
        mediaVideo.stopEncodedVideoLive(getCydemexAppid());
    }

    /**
     * Builds a new map whose int keys are turned into longs through
     * UnsignedInteger.toUnsignedLong; a null key stays null. The values are put in as they are,
     * without copying.
     */
    private Map<Long, MediaInvoke.ChannelMetaData> mapConvertIntToLong(Map<Integer, MediaInvoke.ChannelMetaData> old) {
        Map<Long, MediaInvoke.ChannelMetaData> news = new HashMap<Long, MediaInvoke.ChannelMetaData>();
        Iterator<Integer> iter = old.keySet().iterator();
        Integer key;
        MediaInvoke.ChannelMetaData value;
        while (iter.hasNext()) {
            key = iter.next();
            value = old.get(key);
            news.put(key == null ? null : Long.valueOf(UnsignedInteger.toUnsignedLong(key.intValue())), value);
        }

        return news;
    }

    /**
     * Reads AppIdSwitcher on every call and logs it, so each call in startSimplestLive and
     * stopLive uses the id current at that moment.
     */
    private int getCydemexAppid() {
        int cydemexAppId = AppIdSwitcher.getAppId();
        MLog.info(TAG, "getCydemexAppid:%d", cydemexAppId);
        return cydemexAppId;
    }

    public boolean isPublishingStream() {
        return isPublishingStream;
    }

    /**
     * Passes the callback straight to the media handle, fetching it first if it is not cached.
     */
    public void setVideoLiveCallback(IVideoLiveCallback cb) {
        getMedia().setVideoLiveCallback(cb);
    }
}
