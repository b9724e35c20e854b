/*
 * Decodes broadcast-service packets and forwards three kinds of broadcast to the RxBus. onReceive
 * filters by the FtsBroadcast app id, unpacks and parses an FtsBroadcastMsg, then switches on its
 * uri. The lottery reward broadcast goes through a platform filter. The props combo and props
 * app-service broadcasts are wrapped and posted as they arrive. Errors in parsing or dispatch are
 * logged rather than thrown.
 */
package com.duowan.yylove.protomodel;

import android.support.annotation.Nullable;

import com.duowan.yylove.bizmodel.basemodel.ChannelModel;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.protoEvent.LotteryRewardBroadcast_EventArg;
import com.duowan.yylove.protoEvent.PropsAppServiceBroadcast_EventArgs;
import com.duowan.yylove.protoEvent.PropsComboBroadcast_EventArgs;
import com.duowan.cydemex.protocol.nano.FtsBroadcast;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

public class FtsBroadcastModel extends ChannelModel {

    private static final String TAG = "FtsBroadcastModel";

    @Override
    public void onCreate() {
        super.onCreate();
        MLog.info(TAG, "onLiveTemplateCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.info(TAG, "onLiveTemplateDestroy");
    }

    @Override
    public void onReceive(int svcId, @Nullable byte[] retuseObj) {
        if (svcId == SvcApp.FtsBroadcast.getAppid() && retuseObj != null) {
            try {
                FtsBroadcast.FtsBroadcastMsg msg = FtsBroadcast.FtsBroadcastMsg.parseFrom(unpackData(retuseObj));

                MLog.info(TAG, "->onReceive FtsBroadcast uri= %d", msg.uri);

                // uri 1005, 1028 and 1037 are the only handled values; the two props cases wrap
                // their sub-message without inspecting it.
                switch (msg.uri) {
                    case 1005:
                        // Guarded so the JSON conversion only happens when debug logging is
                        // enabled.
                        if (MLog.isDebuggable()) {
                            MLog.debug(TAG, "onGetLotteryRewardBroadcast broadcast json: %s", JsonHelper.toJson(msg.lotteryRewardBroadcast));
                        }
                        onGetLotteryRewardBroadcast(msg.lotteryRewardBroadcast);
                        break;
                    case 1028:
                        RxBus.getDefault().post(new PropsComboBroadcast_EventArgs(msg.propsComboBroadcast));
                        break;
                    case 1037:
                        RxBus.getDefault().post(new PropsAppServiceBroadcast_EventArgs(msg.propsAppServiceBroadcast));
                        break;
                }
            } catch (Exception e) {
                // The exception is concatenated into the message, so only its string form is
                // logged, not the stack trace.
                MLog.error(TAG, "->onReceive FtsBroadcast error" + e);
            }
        }
    }

    private void onGetLotteryRewardBroadcast(FtsBroadcast.LotteryRewardBroadcast broadcast) {
        // A missing lottery sub-message is dropped without logging.
        if (broadcast == null) {
            return;
        }
        MLog.info(TAG, "onGetLotteryRewardBroadcast platform: %d", broadcast.getPlatform());
        //如果是app的就只有这里进行过滤
        if (broadcast.getPlatform() != 2) {
            return;
        }

        RxBus.getDefault().post(new LotteryRewardBroadcast_EventArg(broadcast));
    }

    @Nullable
    public static FtsBroadcastModel getInstance() {
        return LoveModelManager.getModelNullable(FtsBroadcastModel.class);
    }

    /**
     * Has an empty body; broadcasts are handled in onReceive whether or not this is called.
     */
    public void initToReceiveBroadcast() {
    }
}
