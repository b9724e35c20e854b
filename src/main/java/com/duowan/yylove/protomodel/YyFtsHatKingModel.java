/*
 * Tracks whether the hat-king entry should be shown and relays hat-king broadcasts. On create, and
 * on each left-compere change from the plugin bus, it sends a uri 1005 switch-info request for the
 * current subchannel. The 1006 response sets showHatKing and posts a RefreshHatKingIconEvent, so
 * UI can then query isShowHatKing. Reward broadcasts (1000) and settle-win notices (1003) are
 * posted on the RxBus unchanged. onEventBind and onEventUnBind attach and detach the generated
 * binder that delivers the compere events.
 */
package com.duowan.yylove.protomodel;

import android.support.annotation.Nullable;

import com.duowan.yylove.bizmodel.basemodel.ChannelModel;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.event.RefreshHatKingIconEvent;
import com.duowan.cydemex.playmodel.gamecenter.GameCenter_LeftCompereChanged_Notify_Event;
import com.duowan.cydemex.protoEvent.HatKing_RewardBroadcast_EventArg;
import com.duowan.cydemex.protoEvent.HatKing_SettleWinNotice_EventArg;
import com.duowan.cydemex.protocol.nano.FriendCommon;
import com.duowan.cydemex.protocol.nano.Yyftshatking;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

/**
 * Desc：获取是否要展示瓜友榜入口及Hide的PM
 */
public class YyFtsHatKingModel extends ChannelModel {

    private static final String TAG = "YyFtsHatKingModel";
    private FriendCommon.PlatformInfo mPlatformInfo;
    /**
     * Starts false and is reset to false on destroy, so the entry stays hidden until a successful
     * switch-info response arrives.
     */
    private boolean showHatKing = false;


    @Override
    public void onCreate() {
        super.onCreate();
        MLog.info(TAG, "onCreate");
        // Requested at creation so the flag gets set without waiting for a compere change.
        reqHatkingSwitchInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.info(TAG, "onDestroy");
        showHatKing = false;
    }

    @Override
    public void onReceive(int type, @Nullable byte[] retuseObj) {
        if (type == SvcApp.FtsHatKing.getAppid() && retuseObj != null) {
            try {
                Yyftshatking.FtsHatking msg = Yyftshatking.FtsHatking.parseFrom(unpackData(retuseObj));

                MLog.info(TAG, "->onReceive FtsHatking uri= %d", msg.uri);

                // Any other uri is logged above and ignored.
                if (msg.uri == 1000) {
                    onHatKingRewardBroadcast(msg.hatkingRewardBroadcast);
                } else if (msg.uri == 1003) {
                    onHatKingSettleWinNotice(msg.hatkingSettleWinNotice);
                } else if (msg.uri == 1006) {
                    onGetHatkingSwitchInfoResp(msg.getHatkingSwitchInfoResp);
                }
            } catch (Exception e) {
                MLog.error(TAG, "->onReceive FtsHatKing error" + e);
            }
        }
    }

    private void reqHatkingSwitchInfo() {
        MLog.info(TAG, "reqHatkingSwitchInfo");
        Yyftshatking.FtsHatking req = new Yyftshatking.FtsHatking();
        req.getHatkingSwitchInfoReq = new Yyftshatking.GetHatkingSwitchInfoReq();
        req.uri = 1005;
        req.version = 1;
        req.from = getPlatform();
        // The subchannel id is read at send time, so each request carries the channel service's
        // current subchannel.
        req.subchannel = getChannelService().getSubSid();

        send(SvcApp.FtsHatKing.getAppid(), req.uri, req);
    }

    private void onGetHatkingSwitchInfoResp(Yyftshatking.GetHatkingSwitchInfoResp resp) {
        MLog.info(TAG, "onGetHatkingSwitchInfoResp:%d", resp.response.respCode);
        // Only respCode 0 updates the flag and posts the refresh event; any other code keeps the
        // previous value.
        if (resp.response.respCode == 0) {
            // A hide value of 0 means show: hide 0 gives true and hide 1 gives false.
            showHatKing = !(resp.getHide() != 0);
            String msg = resp.getMessage();
            getEventBusService().post(new RefreshHatKingIconEvent());
        }
    }

    private FriendCommon.PlatformInfo getPlatform() {
        // Built on first use and cached, so later requests reuse the same version string.
        if (mPlatformInfo == null) {
            mPlatformInfo = new FriendCommon.PlatformInfo();
            mPlatformInfo.setPlatform(3);
            mPlatformInfo.setSystemInfo(getPlatformService().getVersion());
        }
        return mPlatformInfo;
    }

    public boolean isShowHatKing() {
        MLog.info(TAG, "isShowHatKing：%b", showHatKing);
        return showHatKing;
    }

    @Nullable
    public static YyFtsHatKingModel getInstance() {
        return LoveModelManager.getModelNullable(YyFtsHatKingModel.class);
    }

    private void onHatKingRewardBroadcast(Yyftshatking.HatkingRewardBroadcast broadcast) {
        RxBus.getDefault().post(new HatKing_RewardBroadcast_EventArg(broadcast));
    }

    private void onHatKingSettleWinNotice(Yyftshatking.HatkingSettleWinNotice notice) {
        RxBus.getDefault().post(new HatKing_SettleWinNotice_EventArg(notice));
    }

    public void initToReceiveBroadcast() {
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused across bind and unbind cycles.
        if (mYyFtsHatKingModelSniperEventBinder == null) {
            mYyFtsHatKingModelSniperEventBinder = new YyFtsHatKingModel$$EventBinder();
        }
        mYyFtsHatKingModelSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mYyFtsHatKingModelSniperEventBinder != null) {
            mYyFtsHatKingModelSniperEventBinder.unBindEvent();
        }
    }

    private EventBinder mYyFtsHatKingModelSniperEventBinder;

    //更新左上角主播头像及直播时请求
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onGameCenterCompereUpdate(GameCenter_LeftCompereChanged_Notify_Event notify) {
        // Each compere change sends a new switch-info request, and showHatKing is refreshed when
        // its 1006 response arrives.
        reqHatkingSwitchInfo();
    }
}
