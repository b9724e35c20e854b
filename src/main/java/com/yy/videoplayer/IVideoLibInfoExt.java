package com.yy.videoplayer;

import android.content.Context;

import com.yy.mediaframework.IVideoLibInfo;
import com.yy.mediaframework.render.VideoRenderNotify;

import java.util.ArrayList;
import java.util.Map;

/**
 * What the video player library reports to the app and asks of it, beyond IVideoLibInfo: codec
 * and decode events, render notifications, configs, and the hardware codec bookkeeping.
 */
public interface IVideoLibInfoExt extends IVideoLibInfo {
    void notifyHardwareCodecConfigured(boolean h264DecodeOn, boolean h264EncodeOn, boolean h265DecodeOn,
            boolean h265EncodeOn);

    void onHardwareDecodeErrorNotify(long userGroupId, long streamId, int errorType);

    void onViewPlayEventNotify(long userGroupId, long streamId, int eventType, long happenTime);

    void onCoefficientOfVariationOfRenderInterval(long userGroupId, long streamId, long intervalMilliTs, double coef);

    void onVideoRenderNotify(ArrayList<VideoRenderNotify> notifys);

    void onFirstFrameRenderNotify(long userGroupId, long streamId, long currentSystemMilliSecond,
            long firstFrameToRenderInMilliSec, int eatenFrames);

    void onFirstFrameSeeNotify(long userGroupId, long streamId, long deltaTime);

    int getConfig(int configKey);

    void setConfigs(int appId, Map<Integer, Integer> configs);

    void HWCodecConfigSetRunTimeStamp(String key, long ts);

    Context HWCodecConfigGetmCtx();

    boolean HWCodecConfigGetIsRooted();

    boolean isLibraryLoaded();
}
