/*
 * Serves the play SDK's channel queries from the app's ChannelContext and sends mic-queue requests
 * through ChannelApi. The top and sub channel ids are read from ChannelContext on every call, and
 * the sub id falls back to the top id when it is zero. getTopSid, getSubSid, isInMicQueue and
 * sendLeaveMicQueue only forward to the first four methods, so each pair gives the same result and
 * the same log entry.
 */
package com.duowan.cydemex.model.basemodel.services;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.yy.mobile.util.log.Logger;

import app.channel.ChannelContext;
import com.garvato.core.channel.ChannelLoginUserPowerInfo;
import com.yy.android.yyloveplaysdk.modelbase.services.ChannelService;
import tv.athena.util.AppContext;

/**
 * Description: YY频道业务提供者
 */
public final class YYChannelService extends ChannelService {
    /**
     * Tag for the debug-only traces; it is the class's simple name.
     */
    private final String tag = YYChannelService.class.getSimpleName();

    @Override
    public long getSubChannelId() {
        LogInjectManager.info("Inject_YYChannelService", "getSubSid");
        long ssid = ChannelContext.instance.getSsid();
        // Zero means no sub channel: with a sid of 1234 and an ssid of 0, the caller gets 1234.
        if (ssid == 0) {
            ssid = getChannelId();
        }
        if (AppContext.DEBUG) {
            Logger.debug(tag, "getSubSid:" + ssid);
        }
        return ssid;
    }

    @Override
    public long getChannelId() {
        LogInjectManager.info("Inject_YYChannelService", "getTopSid");
        long sid = ChannelContext.instance.getSid();
        if (AppContext.DEBUG) {
            Logger.info(tag, "getTopSid:" + sid);
        }
        return sid;
    }

    @Override
    public boolean joinChannel(long topSid) {
        LogInjectManager.info("Inject_YYChannelService", "isInMicQueue", topSid);
        ChannelApi channelApi = ChannelApi.Factory.get();

        // Only reads the mic-order state from ChannelApi for the given id; nothing is sent.
        return channelApi.isUserInMicOrder(topSid);
    }

    @Override
    public void leaveChannel() {
        LogInjectManager.info("Inject_YYChannelService", "sendLeaveMicQueue");
        ChannelApi channelApi = ChannelApi.Factory.get();

        channelApi.sessMicLeaveReq();
    }

    // The play SDK's names of the members above, for the models that read CHANNEL as a ChannelService.
    @Override
    public long getTopSid() {
        return getChannelId();
    }

    @Override
    public long getSubSid() {
        return getSubChannelId();
    }

    @Override
    public boolean isInMicQueue(long uid) {
        return joinChannel(uid);
    }

    @Override
    public void sendLeaveMicQueue() {
        leaveChannel();
    }

    @Override
    public boolean isInChannel() {
        // A top sid of zero means the user is not in a channel.
        return getChannelId() != 0;
    }

    @Override
    public boolean isChannelAdminForMe() {
        ChannelLoginUserPowerInfo power = ChannelApi.Factory.get().getCurrentChannelLoginUserPowerInfo();
        // Owner or VP rights on the current top and sub channel count as admin. Each id getter may
        // run twice here, reading ChannelContext and logging each time.
        return power.isChannelOW(getChannelId(), getSubChannelId()) || power.isChannelVP(getChannelId(), getSubChannelId());
    }

    @Override
    public void sendJoinMicQueue() {
        ChannelApi.Factory.get().sessMicJoinReq();
    }

    @Override
    public void sendKickOffMicQueue(long uid) {
        ChannelApi.Factory.get().sessMicKickOffReq(uid);
    }
}
