/*
 * Channel model for seals: it builds and sends seal requests and turns incoming seal and broadcast
 * packets into RxBus events. onReceive picks the envelope parser by app id, unpacks and parses the
 * bytes, then routes on the inner uri to one handler per message type. Each handler checks its
 * payload and posts an event-arg object for subscribers. The send methods wrap a request in an
 * FtsSealSv envelope with uri and version set and pass it to send with the seal app id. A set of
 * issue-notice sequence ids is held for callers and cleared on destroy.
 */
package com.duowan.yylove.seal.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.duowan.yylove.bizmodel.basemodel.ChannelModel;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.protocol.nano.FriendCommon;
import com.duowan.cydemex.protocol.nano.FtsBroadcast;
import com.duowan.cydemex.protocol.nano.YyftsSeal;
import com.duowan.yylove.seal.eventarg.ChannelSeal_BuySealPropNotice_EventArg;
import com.duowan.yylove.seal.eventarg.ChannelSeal_GetSealInfosSuc_EventArg;
import com.duowan.yylove.seal.eventarg.ChannelSeal_OnSealBoardcast_EventArg;
import com.duowan.yylove.seal.eventarg.ChannelSeal_PayForSealResult_EventArg;
import com.duowan.yylove.seal.eventarg.Channel_GetIssueMagicBeanNotice_EventArg;
import com.duowan.yylove.user.UserInfoSvcModel;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import nativemap.java.Types;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

import java.util.HashSet;
import java.util.Set;

public class LovePluginSealModel extends ChannelModel {

    private static final String TAG = "LovePluginSealModel";
    public static final String TILT_PREFIX_CONSTANT = "tilt";

    /**
     * Filled only by outside callers through getIssueNoticSeqIdSet; this class never adds to it
     * and only clears it.
     */
    private Set<String> mIssueNoticSeqIdSet = new HashSet<>();

    @Override
    public void onCreate() {
        super.onCreate();
        MLog.info(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.info(TAG, "onDestroy");
        // Stored sequence ids do not carry over past destroy.
        mIssueNoticSeqIdSet.clear();
    }

    @Override
    public void onReceive(int uri, @Nullable byte[] bytes) {
        // Null bytes and other app ids are ignored; each branch parses only the envelope type of
        // its own app id.
        if (uri == SvcApp.FtsSeal.getAppid() && bytes != null) {
            try {
                YyftsSeal.FtsSealSv ftsSealSv = YyftsSeal.FtsSealSv.parseFrom(unpackData(bytes));
                MLog.info(TAG, "->onReceive FtsSealSv uri= %d", ftsSealSv.uri);
                // Inner uris without a branch here are logged and then dropped.
                if (ftsSealSv.uri == 5004) {
                    onGetHisSealInfoResp(ftsSealSv);
                } else if (ftsSealSv.uri == 5007) {
                    onSealBroadcast(ftsSealSv);
                } else if (ftsSealSv.uri == 5002) {
                    onGetMySealInfoResp(ftsSealSv);
                } else if (ftsSealSv.uri == 5006) {
                    onPayForSealResp(ftsSealSv);
                } else if (ftsSealSv.uri == 5008) {
                    onBuySealPropNotice(ftsSealSv);
                }
            } catch (Exception e) {
                // Any parse or handler exception is logged and swallowed, so one bad packet does
                // not escape onReceive or stop later ones.
                MLog.error(TAG, "->onReceive FtsSealSv error" + e);
            }
        } else if (uri == SvcApp.FtsBroadcast.getAppid() && bytes != null) {
            try {
                FtsBroadcast.FtsBroadcastMsg ftsBroadcastMsg = FtsBroadcast.FtsBroadcastMsg.parseFrom(unpackData(bytes));
                MLog.info(TAG, "->onReceive FtsBroadcast uri= %d", ftsBroadcastMsg.uri);
                // Of the broadcast messages, only this one uri is acted on.
                if (ftsBroadcastMsg.uri == 0x408) {
                    onGetIssueMagicBeanNotice(ftsBroadcastMsg);
                }
            } catch (Exception e) {
                MLog.error(TAG, "->onReceive FtsBroadcast error" + e);
            }
        }
    }

    private void onGetIssueMagicBeanNotice(FtsBroadcast.FtsBroadcastMsg ftsBroadcastMsg) {
        if (ftsBroadcastMsg != null && ftsBroadcastMsg.issueMagicBeanNotice != null) {
            MLog.debug("test_seal_notify", "onGetIssueMagicBeanNotice:%s", ftsBroadcastMsg.issueMagicBeanNotice);
            RxBus.getDefault().post(new Channel_GetIssueMagicBeanNotice_EventArg(ftsBroadcastMsg.issueMagicBeanNotice));
        }
    }

    private void onSealBroadcast(YyftsSeal.FtsSealSv ftsSealSv) {
        if (ftsSealSv != null && ftsSealSv.sealBroadcast != null) {

            // Only the outer sealBroadcast is checked, so its inner info can reach the event as
            // null.
            ChannelSeal_OnSealBoardcast_EventArg eventArg = new ChannelSeal_OnSealBoardcast_EventArg(ftsSealSv.sealBroadcast.sealBroadcastInfo);
            RxBus.getDefault().post(eventArg);
        }
    }

    private void onGetHisSealInfoResp(YyftsSeal.FtsSealSv ftsSealSv) {
    }

    private void onGetMySealInfoResp(YyftsSeal.FtsSealSv ftsSealSv) {
        YyftsSeal.GetMySealInfoResp resp = ftsSealSv.getMySealInfoResp;
        if (resp != null) {
            MLog.info(TAG, "onGetMySealInfoResp getMySealInfoResp");
            // Posts only on respCode 0. A missing header or any other code ends without an event,
            // so subscribers hear nothing on failure.
            if (resp.response != null && resp.response.respCode == 0) {
                ChannelSeal_GetSealInfosSuc_EventArg eventArg = new ChannelSeal_GetSealInfosSuc_EventArg(resp.sealInfo, resp.getUrlPrefixVer1());
                RxBus.getDefault().post(eventArg);
            }
        }
    }

    /**
     * Unlike the my-seal reply, this posts the header for every respCode and leaves success or
     * failure to subscribers. It returns silently only when the reply or its header is absent.
     */
    private void onPayForSealResp(YyftsSeal.FtsSealSv ftsSealSv) {
        YyftsSeal.PayForSealResp response = ftsSealSv.payForSealResp;
        if (response == null) {
            return;
        }
        YyftsSeal.ResponseHeader header = response.response;
        if (header == null) {
            return;
        }
        MLog.info(TAG, "onPayForSealResp payForSealResp code: %d", header.respCode);
        ChannelSeal_PayForSealResult_EventArg eventArg = new ChannelSeal_PayForSealResult_EventArg(header);
        RxBus.getDefault().post(eventArg);
    }

    private void onBuySealPropNotice(YyftsSeal.FtsSealSv ftsSealSv) {
        if (ftsSealSv == null) {
            return;
        }
        YyftsSeal.BuySealPropNotice buySealPropNotice = ftsSealSv.buySealPropNotice;
        if (buySealPropNotice == null) {
            return;
        }
        String msg = buySealPropNotice.getMobileNoticeMessage();
        MLog.info(TAG, "onBuySealPropNotice -> mobileTipMsg ：%s", msg);
        // A null or empty tip message is still logged but posts nothing.
        if (!TextUtils.isEmpty(msg)) {
            ChannelSeal_BuySealPropNotice_EventArg buySealPropNoticeEventArg = new ChannelSeal_BuySealPropNotice_EventArg(msg);
            RxBus.getDefault().post(buySealPropNoticeEventArg);
        }
    }

    // 查询自己的印章
    public void sendMySealInfoReq() {
        // Asks for the current user's seals, with the uid taken from the login state. The from
        // field carries platform info, which needs UserInfoSvcModel to be loaded.
        YyftsSeal.FtsSealSv ftsSealSv = new YyftsSeal.FtsSealSv();
        ftsSealSv.uri = 5001;
        ftsSealSv.version = 1;

        YyftsSeal.GetMySealInfoReq getPropListReq = new YyftsSeal.GetMySealInfoReq();

        long uid = LoginApi.INSTANCE.getUid();
        getPropListReq.setUid(uid);
        ftsSealSv.getMySealInfoReq = getPropListReq;
        ftsSealSv.from = getPlatformInfo();

        int appId = SvcApp.FtsSeal.getAppid();
        MLog.info(TAG, "sendMySealInfoReq appId: %d, uid: %d", appId, uid);
        send(appId, 5001, ftsSealSv);
    }

    /**
     * 查询他人的印章
     */
    public void sendGetHisSealInfoReq(long hisUid) {
        // Unlike the other two requests, this one sets no from platform info.
        YyftsSeal.FtsSealSv ftsSealSv = new YyftsSeal.FtsSealSv();
        ftsSealSv.uri = 5003;
        ftsSealSv.version = 1;

        YyftsSeal.GetHisSealInfoReq getHisPropInfoReq = new YyftsSeal.GetHisSealInfoReq();

        getHisPropInfoReq.setUid(hisUid);
        ftsSealSv.getHisSealInfoReq = getHisPropInfoReq;
        send(SvcApp.FtsSeal.getAppid(), 5003, ftsSealSv);
    }


    /**
     * Wraps one AppSeal built from propInfo, priced from currencyAmount and identified by propsId,
     * with count sent as given. The uids and roles go into PayForSealReq unchanged.
     */
    public void sendPayForSealReq(@NonNull String clientExpand, long compereUid, long hisUid, int recvRole,
                                  int sendRole, @NonNull Types.PropInfo propInfo, int count) {

        YyftsSeal.FtsSealSv ftsSealSv = new YyftsSeal.FtsSealSv();
        ftsSealSv.uri = 5005;
        ftsSealSv.version = 1;
        ftsSealSv.from = getPlatformInfo();

        YyftsSeal.PayForSealReq payForSealReq = new YyftsSeal.PayForSealReq();
        payForSealReq.setClientExpand(clientExpand);
        payForSealReq.setCompereUid(compereUid);
        payForSealReq.setHisUid(hisUid);
        payForSealReq.setRecvRole(recvRole);
        payForSealReq.setSendRole(sendRole);

        YyftsSeal.AppSeal appSeal = new YyftsSeal.AppSeal();
        appSeal.setCount(count);
        appSeal.setPrice(propInfo.currencyAmount);
        appSeal.setPropId(propInfo.propsId);
        payForSealReq.appSeal = appSeal;

        ftsSealSv.payForSealReq = payForSealReq;
        send(SvcApp.FtsSeal.getAppid(), 5005, ftsSealSv);

    }


    /**
     * May return null, as the annotation marks; callers must check before use.
     */
    @Nullable
    public static LovePluginSealModel getInstance() {
        return LoveModelManager.getModelNullable(LovePluginSealModel.class);
    }

    /**
     * Dereferences the manager lookup directly, so UserInfoSvcModel must be loaded before any
     * request that sets from is built.
     */
    private FriendCommon.PlatformInfo getPlatformInfo() {
        return LoveModelManager.getModelNullable(UserInfoSvcModel.class).getPlatformInfo();
    }

    /**
     * Hands out the live set itself: changes made by callers are seen here and lost when onDestroy
     * clears it.
     */
    public Set<String> getIssueNoticSeqIdSet() {
        return mIssueNoticSeqIdSet;
    }
}
