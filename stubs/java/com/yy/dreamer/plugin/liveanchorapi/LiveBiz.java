// Stand-in for the live anchor SDK's business callback (com.yy.dreamer.plugin.liveanchorapi): what
// the media side asks the app about the anchor's seat, channel, link and live config.
package com.yy.dreamer.plugin.liveanchorapi;

import android.os.Bundle;

import com.yy.dreamer.plugin.liveanchorapi.entity.LiveMode;

import gift.GiftBeanUtil;
import kotlin.Pair;
import livelink.SendLinkCallback;
import tv.athena.live.api.AbsLiveConfigSwitchCallback;

public interface LiveBiz {
    /** The anchor's seat in the live layout, negative when not on a seat. */
    int getMyLivePosition();

    boolean isVideoPublish();

    int getOnLiveUsers();

    /** (sid, ssid) of the room the anchor is in. */
    Pair<Long, Long> getCurrentChannelInfo();

    GiftBeanUtil getMatchedInfo();

    boolean getIsMultiChannelPushStreamType();

    int getLianMaiType();

    void onSendLinkReq(LiveMode mode, Bundle ext, SendLinkCallback callback);

    boolean isSupportNoVideoPublish();

    void onCameraAuthCheckResult(boolean hasCameraAuth);

    int getCurrentSceneId();

    boolean isHitLoveNewLiveConfig();

    int[] getVideoLocation(int videoWidth);

    int[] getVideoSize(int position);

    void setCurLiveMode(LiveMode liveMode);

    boolean canPublishAudioToOtherChannel();

    /** Picks the encoder config among those the media side offers. */
    AbsLiveConfigSwitchCallback getLiveConfigSwitchCallback();
}
