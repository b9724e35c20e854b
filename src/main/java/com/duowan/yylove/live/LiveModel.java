/*
 * Sends requests to three services: video and auth status, channel config, video heartbeats and
 * the compere live summary. onReceive decodes their replies by routing on app id, parsing the
 * matching protobuf-nano message, then dispatching on its uri to a handler. Each handler either
 * updates cached fields (auth status, open-video flag, upgrade info, whitelist flag) or posts an
 * RxBus event. onCreate sends the status query and config request, so the getters return defaults
 * until replies arrive. Callers start and stop the heartbeat timer.
 */
package com.duowan.yylove.live;

import android.support.annotation.Nullable;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.yylove.bizmodel.basemodel.ChannelModel;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.event.OnQueryCompereLiveSummary_EventArgs;
import com.duowan.cydemex.engagement.event.OnQueryVideoAndAuthStatus_EventArgs;
import com.duowan.cydemex.protocol.nano.FriendCommon;
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice;
import com.duowan.cydemex.protocol.nano.Yyftsappcenter;
import com.duowan.cydemex.protocol.nano.CydemexLive;
import com.duowan.yylove.user.UserInfoSvcModel;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.appinfo.AppInfoUtil;
import com.yy.mobile.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LiveModel extends ChannelModel {

    private static final String TAG = "LiveModel";

    /**
     * Heartbeat period in milliseconds: 5000 ms.
     */
    private static final long DEFAULT_BEAT_INTERVAL = 5 * 1000;
    /**
     * canStartVideoLive accepts only 0 here. It stays at its default 0 until a successful status
     * response.
     */
    private int mAuthStatus;
    private boolean mIsOpenVideo;
    private boolean mNeedUpgrade;
    /**
     * Replaced by the server's upgrade url on each successful status response; empty before that.
     */
    private String mUpgradeUrl = "";

    private boolean isInVideodatingWhitelist = false;//是否在视频交友白名单中

    /**
     * Handle of the running heartbeat timer, or null when none runs; only startVideoHeartBeat and
     * stopVideoHeartBeat change it.
     */
    private Disposable mHeartBeatDisposable;

    @Override
    public void onCreate() {
        super.onCreate();
        MLog.info(TAG, "onCreate");
        // Both requests are sent here and their replies come later through onReceive, so the
        // whitelist flag reset below is in place until the config reply overwrites it.
        queryVideoAndAuthStatus();
        isInVideodatingWhitelist = false;//先置为false，以后每次都去查询
        getChannelConfigReq();
    }

    @Override
    public void onReceive(int uri, @Nullable byte[] data) {
        // Null payloads are ignored. Anything thrown while unpacking or handling is caught and
        // logged with its message only, so a bad packet never escapes onReceive.
        if (data == null) {
            return;
        }

        try {
            // Routes by app id to the parser for that service; data for any other app id is
            // dropped.
            if (uri == SvcApp.LoveTemplate.getAppid()) {
                byte[] fsTemplate = unpackData(data);
                onHandleFriendsTemplateServiceData(fsTemplate);
            } else if (uri == SvcApp.FtsAppCenter.getAppid()) {
                onHandleFtsAppCenter(unpackData(data));
            } else if (uri == SvcApp.LoveLive.getAppid()) {
                onHandlerLoveLive(unpackData(data));
            }
        } catch (Exception e) {
            MLog.error(TAG, " onSvcData exception :" + e.getMessage());
        }
    }

    private void onHandlerLoveLive(byte[] data) {
        if (data == null || data.length <= 0) {
            return;
        }
        CydemexLive.CydeMexLiveMsg msg = null;
        // A parse failure is logged and leaves msg null, which the check below turns into a
        // return.
        try {
            msg = CydemexLive.CydeMexLiveMsg.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            MLog.error(TAG, "onHandleFtsAppCenter exception :" + e.getMessage());
        }
        if (msg == null) {
            return;
        }
        // Only uri 2002 is handled, as the reply to the 2001 request from queryCompereLiveSummary;
        // other uris are ignored.
        if (msg.uri == 2002) {
            onHandleGetCompereLiveSummaryResp(msg.getCompereLiveSummaryResp);
        }
    }

    private void onHandleGetCompereLiveSummaryResp(CydemexLive.GetCompereLiveSummaryResp resp) {
        // Only respCode 0 posts an event. A failed reply posts nothing, so subscribers get no
        // failure signal.
        if (resp != null && resp.response.respCode == 0) {
            CompereLiveSummaryInfo info = new CompereLiveSummaryInfo();
            info.citrineAmount = resp.getCitrineAmount();
            info.coverPicUrl = resp.getCoverPicUrl();
            info.incrExperience = resp.getIncrExperience();
            info.incrFans = resp.getIncrFans();
            info.incrGrowth = resp.getIncrGrowth();
            info.incrViewCount = resp.getIncrViewCount();
            info.liveDuration = resp.getLiveDuration();

            RxBus.getDefault().post(new OnQueryCompereLiveSummary_EventArgs(info));
        }
    }

    private void onHandleFtsAppCenter(byte[] data) {
        if (data == null || data.length <= 0) {
            return;
        }
        Yyftsappcenter.FtsAppCenter msg = null;
        try {
            msg = Yyftsappcenter.FtsAppCenter.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            MLog.error(TAG, "onHandleFtsAppCenter exception :" + e.getMessage());
        }
        if (msg == null) {
            return;
        }
        // 3338 pairs with the 3337 request sent by videoHeartBeat. The result is only logged and
        // changes no state.
        if (msg.uri == 3338) {
            onHandleVideoHeartBeatResp(msg.videoHeartBeatResp);
        }
    }


    private void onHandleVideoHeartBeatResp(Yyftsappcenter.VideoHeartBeatResp videoHeartBeatResp) {
        if (videoHeartBeatResp != null && videoHeartBeatResp.response.respCode == 0) {
            MLog.debug(TAG, "videoHeartBeat success");
        } else {
            MLog.debug(TAG, "videoHeartBeat failed");
        }
    }

    private void onHandleFriendsTemplateServiceData(byte[] fsTemplate) {
        if (fsTemplate == null || fsTemplate.length <= 0) {
            return;
        }

        Yyfriendstemplateservice.FriendsTemplateService onReceivefsT = null;

        try {
            onReceivefsT = Yyfriendstemplateservice.FriendsTemplateService.parseFrom(fsTemplate);
        } catch (InvalidProtocolBufferNanoException e) {
            MLog.error(TAG, "onHandleFriendsTemplateServiceData exception :" + e.getMessage());
        }

        if (onReceivefsT == null) {
            return;
        }

        // 3038 answers the 3037 status query and 3786 answers the 3785 config request. 3787
        // arrives unrequested and also sets the whitelist flag.
        if (onReceivefsT.uri == 3038) {
            Yyfriendstemplateservice.QueryVideoAndAuthStatusResp queryVideoAndAuthStatusResp = onReceivefsT.queryVideoAndAuthStatusResp;
            onHandleQueryVideoAndAuthStatusResp(queryVideoAndAuthStatusResp);
        } else if (onReceivefsT.uri == 3786) {
            onGetChannelConfigResp(onReceivefsT);
        } else if (onReceivefsT.uri == 3787) {
            onChannelConfigBroadcast(onReceivefsT);
        }
    }

    private void onGetChannelConfigResp(Yyfriendstemplateservice.FriendsTemplateService onReceivefsT) {
        Yyfriendstemplateservice.GetChannelConfigResp getChannelConfigResp = onReceivefsT.getChannelConfigResp;
        // A missing reply, a missing response header or a nonzero respCode sets the flag to false
        // rather than keeping the old value.
        isInVideodatingWhitelist = getChannelConfigResp != null
                && getChannelConfigResp.response != null && getChannelConfigResp.response.respCode == 0
                && getChannelConfigResp.getIsInVideodatingWhitelist();
    }

    private void onChannelConfigBroadcast(Yyfriendstemplateservice.FriendsTemplateService onReceivefsT) {
        Yyfriendstemplateservice.ChannelConfigBroadcast channelConfigBroadcast = onReceivefsT.channelConfigBroadcast;
        // Overwrites whatever the last config reply set; a missing broadcast body gives false.
        isInVideodatingWhitelist = channelConfigBroadcast != null && channelConfigBroadcast.getIsInVideodatingWhitelist();
    }

    private void onHandleQueryVideoAndAuthStatusResp(Yyfriendstemplateservice.QueryVideoAndAuthStatusResp queryVideoAndAuthStatusResp) {
        // On failure the cached fields keep their previous values and no event is posted.
        if (queryVideoAndAuthStatusResp != null && queryVideoAndAuthStatusResp.response.respCode == 0) {
            MLog.debug(TAG, "queryVideoAndAuthStatusResp :: openVideo :"
                    + queryVideoAndAuthStatusResp.getOpenVideo() + " authStatus :"
                    + queryVideoAndAuthStatusResp.getAuthStatus());

            mIsOpenVideo = queryVideoAndAuthStatusResp.getOpenVideo();
            mAuthStatus = queryVideoAndAuthStatusResp.getAuthStatus();
            mNeedUpgrade = queryVideoAndAuthStatusResp.getNeedUpgrade();
            mUpgradeUrl = queryVideoAndAuthStatusResp.getUpgradeUrl();
            // The event carries only the open-video flag and auth status; the upgrade fields are
            // read through the getters.
            RxBus.getDefault().post(new OnQueryVideoAndAuthStatus_EventArgs(mIsOpenVideo, mAuthStatus));
        }
    }

    /**
     * Sets the same fields the FriendsTemplateService sendProtocol overload would, plus version 1,
     * and sends with 3785 as both uri and sequence.
     */
    public void getChannelConfigReq(){
        Yyfriendstemplateservice.FriendsTemplateService fst = new Yyfriendstemplateservice.FriendsTemplateService();
        fst.getChannelConfigReq = new Yyfriendstemplateservice.GetChannelConfigReq();
        fst.version = 1;
        fst.setSubchannel(ChannelApi.INSTANCE.getSubSid());
        fst.from = getPlatformInfo();
        fst.uri = 3785;
        sendTransmitData(SvcApp.LoveTemplate.getAppid(), 3785, fst);
    }

    public void queryVideoAndAuthStatus() {
        MLog.info(TAG, "queryVideoAndAuthStatus");
        Yyfriendstemplateservice.FriendsTemplateService fst = new Yyfriendstemplateservice.FriendsTemplateService();
        fst.queryVideoAndAuthStatusReq = new Yyfriendstemplateservice.QueryVideoAndAuthStatusReq();
        long uaVerion = 0;
        String mVersion = AppInfoUtil.getAppVersion(GlobalAppManager.application().getApplicationContext());
        String[] verions = mVersion.split("\\.");
        // Anything other than three dot-separated parts, or a part that is not a number, leaves
        // uaVerion at 0, and the request is still sent.
        if (verions != null && verions.length == 3) {
            int xVersion;
            int yVersion;
            int zVersion;
            try {
                xVersion = Integer.valueOf(verions[0]).intValue();
                yVersion = Integer.valueOf(verions[1]).intValue();
                zVersion = Integer.valueOf(verions[2]).intValue();
                // Each part takes two decimal places; for example "3.12.5" gives 3 * 10000 + 12 *
                // 100 + 5 = 31205.
                uaVerion = xVersion * 100 * 100 + yVersion * 100 + zVersion;
            } catch (NumberFormatException e) {
                MLog.debug(TAG, e.getMessage());
            }
        }

        MLog.info(TAG, "uaVersion :" + mVersion);
        fst.queryVideoAndAuthStatusReq.setUaVersion(uaVerion);
        sendProtocol(3037, fst);
    }

    /**
     * 发送视频心跳
     */
    public void videoHeartBeat() {
        MLog.debug(TAG, "videoHeartBeat");
        Yyftsappcenter.FtsAppCenter fcr = new Yyftsappcenter.FtsAppCenter();
        fcr.videoHeartBeatReq = new Yyftsappcenter.VideoHeartBeatReq();
        sendProtocol(3337, fcr);
    }

    public void startVideoHeartBeat() {
        MLog.debug(TAG, "startVideoHeartBeat");
        // Stopping first means a repeated start replaces the timer instead of running two side by
        // side.
        stopVideoHeartBeat();
        // interval emits first after one full period, so the first heartbeat goes out 5 s after
        // start. It then repeats every 5 s on RxJava's computation scheduler until disposed.
        mHeartBeatDisposable = Observable.interval(DEFAULT_BEAT_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        videoHeartBeat();
                    }
                });
    }

    public void stopVideoHeartBeat() {
        MLog.debug(TAG, "stopVideoHeartBeat");
        if (mHeartBeatDisposable != null && !mHeartBeatDisposable.isDisposed()) {
            mHeartBeatDisposable.dispose();
        }
        // Nulled even when the timer was already disposed, so the field is null whenever no timer
        // runs.
        mHeartBeatDisposable = null;
    }

    public void queryCompereLiveSummary() {
        MLog.debug(TAG, "queryCompereLiveSummary");
        CydemexLive.CydeMexLiveMsg msg = new CydemexLive.CydeMexLiveMsg();
        msg.getCompereLiveSummaryReq = new CydemexLive.GetCompereLiveSummaryReq();
        sendProtocol(2001, msg);
    }

    public boolean canStartVideoLive() {
        MLog.info(TAG, "mAuthStatus:" + mAuthStatus + "; mIsOpenVide:" + mIsOpenVideo);
        // Before any successful status response the defaults are 0 and false, so this returns
        // false.
        return mAuthStatus == 0 && mIsOpenVideo;
    }

    /**
     * Each overload stamps the uri, subchannel and platform info, then sends to its message type's
     * service, using the uri as the sequence too. A request therefore goes to the same app id that
     * onReceive routes its reply from.
     */
    private void sendProtocol(int URI, Yyfriendstemplateservice.FriendsTemplateService fst) {
        fst.uri = URI;
        fst.setSubchannel(ChannelApi.INSTANCE.getSubSid());
        fst.from = getPlatformInfo();
        sendTransmitData(SvcApp.LoveTemplate.getAppid(), URI, fst);
    }

    private void sendProtocol(int URI, Yyftsappcenter.FtsAppCenter fst) {
        fst.uri = URI;
        fst.subchannel = ChannelApi.INSTANCE.getSubSid();
        fst.from = getPlatformInfo();
        sendTransmitData(SvcApp.FtsAppCenter.getAppid(), URI, fst);
    }

    private void sendProtocol(int URI, CydemexLive.CydeMexLiveMsg fst) {
        fst.uri = URI;
        fst.setSubchannel(ChannelApi.INSTANCE.getSubSid());
        fst.from = getPlatformInfo();
        sendTransmitData(SvcApp.LoveLive.getAppid(), URI, fst);
    }

    private FriendCommon.PlatformInfo getPlatformInfo() {
        UserInfoSvcModel userInfoSvcModel = LoveModelManager.getModelNullable(UserInfoSvcModel.class);
        // Fetches the user info model on every send; its platform info fills the from field.
        return userInfoSvcModel.getPlatformInfo();
    }

    private void sendTransmitData(int uri, int seq, MessageNano data) {
        super.send(uri, seq, data);
    }

    public String getUpgradeurl() {
        return mUpgradeUrl;
    }

    public boolean hasNeedUpgrade() {
        return mNeedUpgrade;
    }

    public boolean isInVideodatingWhitelist() {
        return isInVideodatingWhitelist;
    }

    public boolean isMulMicTemplateAndInWhitelist() {
        // True only when the current template is the multi-person mic one and the last config
        // reply or broadcast set the whitelist flag.
        return LiveTemplateManager.INSTANCE.isMulPersonMicTemplate() && isInVideodatingWhitelist;
    }
}
