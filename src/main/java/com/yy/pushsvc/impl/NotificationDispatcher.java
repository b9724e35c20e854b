/*
 * Turns what push channels deliver into broadcasts that only the app's own package receives. Each
 * path builds the same intent through appIntent, fills in the extras the receiver reads and sends
 * it through the application context. String messages are parsed into JSON first; when parsing
 * fails, the failure is logged and nothing is sent. Pass-through messages need a message id and a
 * payload, while notification events are sent with whatever fields are present. The single shared
 * instance holds no state, so any thread may call it.
 */
package com.yy.pushsvc.impl;

import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTypeUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Hands what a push channel delivers (tokens, messages, notification arrivals and clicks) to the
 * app's push receiver (YYPushMsgBroadcastReceiver) as the broadcast it reads. A channel message is
 * JSON with "msgid", "pushid", "payload" and, for pass-through messages, "transType".
 */
public class NotificationDispatcher {

    /**
     * The only instance; it has no fields, so calls never share state.
     */
    private static final NotificationDispatcher sInstance = new NotificationDispatcher();

    public static NotificationDispatcher getInstance() {
        return sInstance;
    }

    /**
     * The action comes from the app key through CommonHelper. setPackage limits delivery to this
     * app, so other apps registered for the same action never see the broadcast.
     */
    private Intent appIntent(Context context) {
        Context app = context.getApplicationContext();
        Intent intent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(app)));
        intent.setPackage(app.getPackageName());
        return intent;
    }

    /**
     * The token must not be null. It travels as bytes, and the channel name travels as text under
     * "RealTokenType".
     */
    public void dispatcherToken(Context context, String channel, String token) {
        Intent intent = appIntent(context);
        intent.putExtra("token_key_v1", token.getBytes());
        intent.putExtra("RealTokenType", channel);
        context.getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Returns false for text that is not JSON, and nothing is broadcast in that case.
     */
    public boolean dispactherMsg(Context context, String channel, String message) {
        try {
            return dispactherMsg(context, channel, new JSONObject(message));
        } catch (JSONException e) {
            PushLog.inst().log("NotificationDispatcher.dispactherMsg not json from " + channel + ": " + e);
            return false;
        }
    }

    /** A pass-through message; false when it has no message id or payload. */
    public boolean dispactherMsg(Context context, String channel, JSONObject message) {
        // optLong gives 0 for a missing or non-numeric msgid, and optString gives "" for a missing
        // payload. Both count as absent: {"msgid":5} has no payload, so the method returns false.
        long msgId = message.optLong("msgid");
        String payload = message.optString("payload");
        if (msgId == 0 || payload.isEmpty()) {
            PushLog.inst().log("NotificationDispatcher.dispactherMsg no msgid or payload from " + channel);
            return false;
        }
        Intent intent = appIntent(context);
        intent.putExtra("payload", payload.getBytes());
        intent.putExtra("MsgID", msgId);
        // Optional fields fall back to defaults: pushid 0, transType 0, and an empty defaultTitle
        // and defaultText.
        intent.putExtra("PushID", message.optLong("pushid"));
        // The channel name becomes the numeric channel type the receiver expects.
        intent.putExtra("ChannelType", PushTypeUtil.getChannelTypeFromName(channel));
        intent.putExtra("transType", message.optInt("transType", 0));
        intent.putExtra("defaultTitle", message.optString("defaultTitle"));
        intent.putExtra("defaultText", message.optString("defaultText"));
        context.getApplicationContext().sendBroadcast(intent);
        return true;
    }

    /**
     * A null message becomes an empty object, so the event is still broadcast, with MsgID 0 and an
     * empty payload.
     */
    public void dispatcherNotification(Context context, String broadcastType, String channel, String message) {
        try {
            dispatcherNotification(context, broadcastType, channel, new JSONObject(message == null ? "{}" : message));
        } catch (JSONException e) {
            PushLog.inst().log("NotificationDispatcher.dispatcherNotification not json from " + channel + ": " + e);
        }
    }

    /**
     * Each map entry becomes a string field. optLong still reads a numeric string such as "12" as
     * 12, because JSONObject converts it.
     */
    public void dispatcherNotification(Context context, String broadcastType, String channel, Map<String, String> params) {
        dispatcherNotification(context, broadcastType, channel, new JSONObject(params));
    }

    /** A notification that arrived ("NotificationArrived") or was clicked ("ClickedNotificationMsgID"). */
    public void dispatcherNotification(Context context, String broadcastType, String channel, JSONObject message) {
        // Unlike the pass-through path, nothing is checked here, so a missing msgid or payload
        // arrives as 0 or as empty bytes.
        Intent intent = appIntent(context);
        intent.putExtra("PushBroadcastType", broadcastType);
        intent.putExtra("MsgID", message.optLong("msgid"));
        intent.putExtra("PushID", message.optLong("pushid"));
        intent.putExtra("NotificationPayload", message.optString("payload").getBytes());
        intent.putExtra("ChannelType", PushTypeUtil.getChannelTypeFromName(channel));
        // transType is added only when present, so the receiver can tell a missing value from 0
        // with hasExtra.
        if (message.has("transType")) {
            intent.putExtra("transType", message.optInt("transType"));
        }
        context.getApplicationContext().sendBroadcast(intent);
    }

    /** A dismissed notification is only logged: the app's receiver has no step for it. */
    public void dispatchDismissNotification(String broadcastType, String channel, String message) {
        // Nothing is broadcast for this event.
        PushLog.inst().log("NotificationDispatcher." + broadcastType + " from " + channel + ": " + message);
    }
}
