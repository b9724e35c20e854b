/*
 * Handles callbacks from the YY push SDK and turns them into app actions. A message arriving on
 * channel 0 is dropped unless the push switch is on; otherwise it is parsed as a JSON PushMsgBean.
 * A fromUid of 10 is handed to MsgModel.fetchAndSendNotification, and JY_LIVE or JY_CHAT messages
 * become local notifications with a custom layout whose tap opens SplashActivity with sid and
 * ssid; other types are ignored. A tapped SDK notification reopens SplashActivity with the raw
 * payload, message id and channel. Two static fields, a notification id counter and the time of
 * the last audible notice, are shared by every instance in the process.
 */
package com.duowan.cydemex.push;


import com.duowan.yylove.push.PushMsgBean;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.main.MainModel;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.cydemex.prelogin.SplashActivity;
import com.duowan.cydemex.push.constant.PushType;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.util.StringUtils;
import com.ixrozo.model.SwitchManager;
import com.yy.pushsvc.YYPushMsgBroadcastReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PushReceiver extends YYPushMsgBroadcastReceiver {
    private static final String TAG = "PushReceiver";
    /**
     * Next id used both as the posted notification id and as the PendingIntent request code. It is
     * incremented after each use, so the first two local notifications get 591724544 and
     * 591724545.
     */
    private static int mRssPushId = 591724544;
    /**
     * Time in ms of the last local notification allowed to sound or vibrate. Starting at 0 means
     * the first one always passes the 3 s check.
     */
    private static long mLastNoticeTime = 0;

    @Override
    public void onPushMessageReceived(long msgid, byte[] payload, Context context, int channelType) {
        MLog.info(TAG, "onPushMessageReceived channelType: %d", channelType);
        // channel type 0 is the YY push channel
        if (channelType == 0) {
            parseYYChannelPushMessage(msgid, payload, context, channelType);
        }
    }

    @Override
    public void onNotificationClicked(long msgid, byte[] payload, Context context, int channelType) {
        MLog.info(TAG, "onNotificationClicked channelType: %d", channelType);
        // A tap with no payload opens nothing, because SplashActivity would get nothing to
        // dispatch.
        if (payload == null || payload.length == 0) {
            MLog.warn(TAG, "payload is null or Empty");
            return;
        }

        startDispatchActivity(msgid, payload, context, channelType);
    }

    @Override
    public void onNotificationArrived(long msgid, byte[] payload, Context context, int channelType) {
        MLog.info(TAG, "onNotificationArrived channelType: %d", channelType);
        if (payload != null && payload.length > 0) {
            // new String(byte[]) decodes with the platform default charset, as do the other
            // payload conversions in this class.
            MLog.info(TAG, "onNotificationArrived payload: %s", new String(payload));
        }
    }

    private void startDispatchActivity(long msgid, byte[] payload, Context context, int channelType) {
        if (payload != null && payload.length > 0) {
            Intent mainIntent = new Intent(context, SplashActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // Origin code PushFromSDKReceiver; sendCustomerNotification sets PushFromLocalPush
            // instead, so the two launch paths can be told apart.
            mainIntent.putExtra("fromNotificationClicked", PushType.PushFromSDKReceiver);

            Bundle bundle = new Bundle();
            bundle.putLong("fromNotificationMsgId", msgid);
            bundle.putString("fromNotificationPayload", new String(payload));
            bundle.putInt("fromNotificationChannelType", channelType);

            mainIntent.putExtras(bundle);

            MLog.info(TAG, "startDispatchActivity");
            try {
                context.startActivity(mainIntent);
            } catch (Exception e) {
                MLog.error(TAG, "error:", e);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            }
        } else {
            MLog.warn(TAG, "startDispatchActivity payload is null");
        }
    }

    private void parseYYChannelPushMessage(long msgid, byte[] payload, Context context, int channelType) {
        // The switch is read before anything else, so when push is off every message is dropped,
        // including the fromUid 10 path.
        boolean settingOpen = isPushSettingOpen();

        if (payload == null || !settingOpen) {
            MLog.warn(TAG, "startDispatchActivity payload is null or settingOpen false");
            return;
        }

        MLog.info(TAG, "parseYYChannelPushMessage msgid=%d payload=%s ", msgid, new String(payload));
        // A payload that fails to parse into a PushMsgBean (null result) ends handling here, after
        // logging.
        PushMsgBean msgBean = JsonHelper.fromJson(new String(payload), PushMsgBean.class);
        if (msgBean == null) {
            MLog.error(TAG, "parseYYChannelPushMessage msgBean == null");
            return;
        }

        if(msgBean.getFromUid() == 10) {
            // fromUid 10: fetch messages and show a local notification
            MLog.info(TAG, "fetch and send local notification");
            GlobalAppManager.getModel(MsgModel.class).fetchAndSendNotification(channelType);
        }else {

            String msgType = msgBean.getMsgType();
            if  (!StringUtils.isNullOrEmpty(msgType) && ("JY_LIVE".equals(msgType) || "JY_CHAT".equals(msgType))){
                // JY_LIVE maps to id 591724544 and JY_CHAT to 591724545. Only chat passes the
                // bean's uid; live passes 0.
                int pushId = "JY_LIVE".equals(msgType) ? 591724544 : 591724545;
                long uid = "JY_CHAT".equals(msgType) ? msgBean.getUid() : 0;
                MLog.info(TAG, "send local custom view notification");
                sendCustomerNotification(msgBean.getMsg(), msgBean.getSid(), msgBean.getSsid(), context, pushId, uid);
            }
        }
    }

    private void sendCustomerNotification(String msg, final long sid, final long ssid, Context context, int pushId, long compereUid) {
        MLog.info(TAG, "sendCustomerNotification called with msg = %s ,sid = %d ,ssid = %d ,compereUid = %d",msg,sid,ssid,compereUid);
        //直播消息到达后刷新订阅直播在线数量
        GlobalAppManager.getModel(MainModel.class).querySubscribeLivingCount(true);

        boolean v1ibrate = SwitchManager.INSTANCE.isPushVibrateOpen();
        boolean sound = SwitchManager.INSTANCE.isPushSoundOpen();

        // Sound and vibrate are throttled to one burst per 3 s. If the last audible notice was at
        // 10000 ms and another arrives at 12000 ms, 2000 ≤ 3000, so both flags are cleared and the
        // notification is shown silently. The timestamp is left unchanged, so the window counts
        // from the last audible one.
        if (sound || v1ibrate) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - mLastNoticeTime > 3 * 1000) {
                mLastNoticeTime = currentTime;
            } else {
                sound = v1ibrate = false;
            }
        }

        RemoteViews smallView = new RemoteViews(context.getPackageName(), R.layout.compere_rss_notification_view);
        smallView.setImageViewResource(R.id.icon, R.drawable.icon);
        smallView.setTextViewText(R.id.title, msg);
        // The HH:mm time uses the device's default locale and time zone.
        smallView.setTextViewText(R.id.time, new SimpleDateFormat("HH:mm").format(new Date()));
        NotificationUtil.YYNotifyInfo yyNotifyInfo = new NotificationUtil.YYNotifyInfo();

        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("cmd", PushType.PUSH_CMD_COMPERE_RSS);
        // notifyId carries pushId (591724544 or 591724545), not mRssPushId, which is the id the
        // notification is actually posted under.
        intent.putExtra("notifyId", pushId);
        intent.putExtra("fromNotification", true);
        intent.putExtra("fromNotificationClicked", PushType.PushFromLocalPush);
        intent.putExtra("sid", sid);
        intent.putExtra("ssid", ssid);
        // chat notifications also carry the compere uid
        if (pushId == 591724545) {
            intent.putExtra("uid", compereUid);
        }


        // Each notification gets its own request code, so FLAG_UPDATE_CURRENT does not overwrite
        // the sid and ssid extras of notifications still showing.
        int mFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent mContentIntent = PendingIntent.getActivity(context, mRssPushId, intent, mFlags);
        yyNotifyInfo.init(mRssPushId,
                context,
                mContentIntent,
                smallView,
                R.drawable.small_logo,
                null,
                "",  //暂传空
                "",
                msg,
                v1ibrate,
                sound,
                true,
                false,
                false);
        // Incremented only after init has captured the current value.
        mRssPushId++;

        NotificationUtil.sendNotification(yyNotifyInfo);
    }

    /**
     * Reads the master push switch and logs its value on each check.
     */
    private boolean isPushSettingOpen() {
        boolean pushOpen = SwitchManager.INSTANCE.isPushOpen();
        MLog.info(TAG, "isPushSettingOpen called pushOpen: %s", pushOpen);
        return pushOpen;
    }
}
