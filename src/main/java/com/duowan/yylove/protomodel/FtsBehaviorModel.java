/*
 * Decodes behavior-service packets and republishes user-enter and user-leave broadcasts on the
 * RxBus. onReceive accepts only payloads tagged with the FtsBehavior app id. It unpacks them,
 * parses an FtsBehaviorMsg and dispatches on its uri. Each handler drops the message when its
 * sub-message is absent or its app-show flag is false. The rest of the class logs lifecycle calls
 * and looks up its instance in LoveModelManager.
 */
package com.duowan.yylove.protomodel;

import com.duowan.yylove.bizmodel.basemodel.ChannelModel;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.protoEvent.BehaviorNewBroadcast_UserEnter_EventArg;
import com.duowan.cydemex.protoEvent.BehaviorNewBroadcast_UserLeave_EventArg;
import com.duowan.cydemex.protocol.nano.FtsBehavior;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

import org.jetbrains.annotations.Nullable;

/**
 * 行为系统的通信
 */
public class FtsBehaviorModel extends ChannelModel {
    private static final String TAG = "FtsBehaviorModel";


    @Override
    public void onCreate() {
        super.onCreate();
        MLog.info(TAG, "onCreate called");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.info(TAG, "onDestroy called");
    }

    public FtsBehaviorModel() {
        MLog.info(TAG, "FtsBehaviorModel constructor called");
    }

    @Override
    public void onReceive(int type, @Nullable byte[] retuseObj) {
        if (type == SvcApp.FtsBehavior.getAppid() && retuseObj != null) {
            try {
                FtsBehavior.FtsBehaviorMsg msg = FtsBehavior.FtsBehaviorMsg.parseFrom(unpackData(retuseObj));

                MLog.info(TAG, "->onReceive uri= %d", msg.uri);

                // Only uri 24002 and 24003 are handled; any other uri is logged above and then
                // dropped.
                switch (msg.uri) {
                    case 24002:
                        onUserEnterBroadCast(msg);
                        break;
                    case 24003:
                        onUserLeaveBroadCast(msg);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onUserEnterBroadCast(FtsBehavior.FtsBehaviorMsg msg) {
        FtsBehavior.UserEnterNewBroadcast broadcast = msg.userEnterNewBroadcast;
        if (broadcast == null) return;

        if (MLog.isDebuggable())
            MLog.debug(TAG, "kUserEnterNewBroadcast: %s", broadcast.toString());

        // Only broadcasts with the app-show flag set reach subscribers; the others are at most
        // logged in debuggable builds and then discarded.
        if (broadcast.getIsAppShow()) {
            RxBus.getDefault().post(new BehaviorNewBroadcast_UserEnter_EventArg(broadcast));
        }
    }

    private void onUserLeaveBroadCast(FtsBehavior.FtsBehaviorMsg msg) {
        FtsBehavior.UserLeaveNewBroadcast broadcast = msg.userLeaveNewBroadcast;
        if (broadcast == null) return;

        if (MLog.isDebuggable())
            MLog.debug(TAG, "kUserLeaveNewBroadcast: %s", broadcast.toString());

        if (broadcast.getIsAppShow()) {
            RxBus.getDefault().post(new BehaviorNewBroadcast_UserLeave_EventArg(broadcast));
        }
    }


    /**
     * The instance is looked up in LoveModelManager; this class keeps no static instance of its
     * own.
     */
    public static FtsBehaviorModel getInstance() {
        return LoveModelManager.getModelNullable(FtsBehaviorModel.class);
    }

    /**
     * Only logs; nothing in onReceive depends on this having been called.
     */
    public void initToReceiveBroadcast() {
        MLog.info(TAG, "initToReceiveBroadcast called");
    }
}
