/*
 * Adapts Umeng messages to the push service. Custom messages become JSON with a default title,
 * default text and transType 2, and are handed to NotificationDispatcher. Notification messages
 * are parsed from their custom JSON, filtered by msgid against the push database, and have their
 * payload recorded. They are then either shown by the Umeng handler or, when notification_ctrl is
 * 2 and the app is in the foreground, dispatched with transType 1 instead. getNotification reports
 * each arrival and builds the system notification on a fixed channel.
 */
package com.yy.pushsvc.thirdparty;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.yy.base.AppInfo;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.R;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.util.AppStateTracker;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.ScreenUtil;
import com.yy.pushsvc.util.StringUtil;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class PushUmengPushReceiver extends UmengMessageHandler {
    /**
     * Counts calls per msgid, but only for notifications that carry an image: the first call
     * stores 1 and a later call stores 2. The entry is removed once the payload is recorded.
     */
    private ConcurrentHashMap<Long, Integer> mCalledMsgMap = new ConcurrentHashMap<>();
    /**
     * Channel id for every notification built on API 26 and later.
     */
    private static final String CHANNEL_ID = "upush_default";

    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        PushLog.inst().log("PushUmengPushReceiver.dealWithCustomMessage");
        try {
            // msg.custom must be a JSON object string; any parse or dispatch failure is caught and
            // logged, and the message is dropped.
            JSONObject jsonObject = new JSONObject(msg.custom);
            jsonObject.put("defaultTitle", msg.title);
            jsonObject.put("defaultText", msg.text);
            jsonObject.put("transType", 2);
            NotificationDispatcher.getInstance().dispactherMsg(context, ThirdPartyPushType.PUSH_TYPE_UMENG, jsonObject);
        } catch (Throwable e) {
            PushLog.inst().log("dispatcher msg (" + msg.custom + ") error: " + Log.getStackTraceString(e));
        }
    }

    @Override
    public synchronized void dealWithNotificationMessage(Context context, UMessage msg) {
        PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage success");
        try {
            JSONObject jsonObject = new JSONObject(msg.custom);
            // optLong returns 0 when msgid or pushid is absent or not numeric, so all such
            // messages share msgid 0 in the duplicate check.
            long msgID = jsonObject.optLong("msgid");
            long pushID = jsonObject.optLong("pushid");
            String payload = jsonObject.optString("payload");
            // Only a non-empty image puts a message into the count. For example, the first call
            // for msgid 5 stores 1 and a second call stores 2.
            if (msg.img != null && !msg.img.equals("")) {
                if (!mCalledMsgMap.containsKey(msgID)) {
                    mCalledMsgMap.put(msgID, 1);
                } else {
                    mCalledMsgMap.put(msgID, 2);
                }
            }
            // Falls back to a new PushDBHelper when PushMgr has no database.
            PushDBHelper DB = PushMgr.getInstace().getDB() == null ? new PushDBHelper(context) : PushMgr.getInstace().getDB();
            // A msgid the database rejects ends handling here, before any display and before the
            // wake lock.
            if (DB.checkMsgValidity(msgID) == false) {
                PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage db has the same msgid, filter the msg.");
                return;
            }
            if (!StringUtil.isNullOrEmpty(payload)) {
                PushMessage pushMessage = new PushMessage();
                pushMessage.msgID = msgID;
                pushMessage.msgBody = payload.getBytes();

                // With an image, the payload is recorded only on the call that finds a count of 2,
                // and the entry is then cleared. Without an image, it is recorded on every call
                // that passes the validity check.
                if (mCalledMsgMap.containsKey(msgID)) {
                    if (mCalledMsgMap.get(msgID) == 2) {
                        DB.recordMsg(pushMessage, true);
                        mCalledMsgMap.remove(msgID);
                    }
                } else {
                    DB.recordMsg(pushMessage, true);
                }
            }
            // A missing notification_ctrl, or any value other than 2, falls through to the Umeng
            // default display.
            if (!jsonObject.isNull("notification_ctrl")) {
                int notification_ctrl = jsonObject.getInt("notification_ctrl");
                if (notification_ctrl == 2) {
                    // state 0 means the app is in the foreground
                    if (AppStateTracker.getCurrentState() != 0) {
                        PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is 2 but app is runningBackground, msgid = " + msgID);
                        super.dealWithNotificationMessage(context, msg);
                    } else {
                        // In the foreground no system notification is shown; the JSON is
                        // dispatched as an arrival with transType 1 instead.
                        jsonObject.put("transType", 1);
                        NotificationDispatcher.getInstance().dispatcherNotification(context, "NotificationArrived", ThirdPartyPushType.PUSH_TYPE_UMENG, jsonObject);
                        PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is 2 and app is runningForeground, filter the msg, msgid = " + msgID);
                    }
                } else {
                    PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is not 2, notification_ctrl = " + notification_ctrl + ", msgid = " + msgID);
                    super.dealWithNotificationMessage(context, msg);
                }
            } else {
                PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage, has not notification_ctrl, msgid = " + msgID);
                super.dealWithNotificationMessage(context, msg);
            }
            // Runs for every message that got this far, whether shown or not, using the screen-on
            // and unlock options from AppInfo.
            ScreenUtil.acquireWakeLock(context, AppInfo.instance().getOptConfig().optScreenOn, AppInfo.instance().getOptConfig().optScreenUnLock);
        } catch (Exception e) {
            PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public android.app.Notification getNotification(Context context, UMessage msg) {
        // This arrival report carries the raw msg.custom string, not the parsed JSON that the
        // foreground path sends.
        NotificationDispatcher.getInstance()
                .dispatcherNotification(context, "NotificationArrived", ThirdPartyPushType.PUSH_TYPE_UMENG, msg.custom);
       return getNotificationInner(context, msg);
    }

    private Notification getNotificationInner(Context context, UMessage msg) {
        Notification.Builder builder = null;
        // From API 26 a notification needs a channel, so one is created with high importance
        // before the builder is bound to CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, getNotificationChannelName(context), NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }

        Bitmap expandImage = null;
        if (!TextUtils.isEmpty(msg.expand_image)) {
            // The big-picture style needs API 16; on older versions the expand image is ignored.
            if (Build.VERSION.SDK_INT >= 16) {
                expandImage = getExpandImage(context, msg);
                builder.setStyle(new Notification.BigPictureStyle().bigPicture(expandImage));
            }
        }

        int smallIconId = getSmallIconId(context, msg);
        Bitmap largeIconBitmap = getLargeIcon(context, msg);

        // A negative small icon id falls back to the bundled yy_bear_logo drawable, since a
        // notification needs a small icon.
        if (smallIconId < 0) {
            smallIconId = R.drawable.yy_bear_logo;
        }

        if (Build.VERSION.SDK_INT >= 17) {
            builder.setShowWhen(true);
        }

        builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setSmallIcon(smallIconId)
                .setLargeIcon(largeIconBitmap)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);

        return builder.getNotification();
    }

    private String getNotificationChannelName(Context context) {
        String name = PushAgent.getInstance(context).getNotificationChannelName();
        // A null or empty channel name from PushAgent is replaced by "Default".
        if (TextUtils.isEmpty(name)) {
            name = "Default";
        }
        return name;
    }


    private String makeNotificationPayload(String customStr, UMessage msg) {
        try {
            JSONObject jsonObject = new JSONObject(customStr);
            jsonObject.put("title", msg.title);
            jsonObject.put("desc", msg.text);
            jsonObject.put("ticker", msg.ticker);
            return jsonObject.toString();
        } catch ( Throwable e) {
            return customStr;
        }
    }
}
