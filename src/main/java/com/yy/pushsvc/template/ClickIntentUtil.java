/*
 * Builds the Intent fired when a templated push notification is clicked. It targets the activity
 * named by a class-name string, falling back to TemplateClickActivity, and packs all click data
 * into one JSON string under the skiplink extra. The public constants equal the JSON keys and
 * extra name written there.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yy.pushsvc.thirdparty.TemplateClickActivity;
import com.yy.pushsvc.util.PushLog;

import org.json.JSONObject;

public class ClickIntentUtil {
    public static final String LAYOUT = "layout";
    public static final String LARGELAYOUT = "largeLayout";
    public static final String MSG_ID = "msgId";
    public static final String PUSH_TRANS_TYPE = "transType";
    public static final String NOTIFICATION_ID = "notificationId";
    public static final String CHANNEL_TYPE = "channelType";
    public static final String SERVICE_TYPE = "serviceType";
    public static final String INTENT_PAYLOAD = "payload";
    public static final String INTENT_SKIPLINK = "skiplink";
    public static final String URL = "url";
    public static final String PUSHI_D = "pushId";
    public static final String REPORT = "report";

    public static Intent getLuluboxIntent(Context context, String payload, String actity,
        String url, String pushId, JSONObject report, String layoutId, String largeLayout,
        int notificationId, long messageId, int transType, String serviceType, String channelType) {
        // Stays null only if even the fallback Intent can't be created. Any failure after the
        // intent exists is logged, and the partly filled intent is returned, possibly without the
        // skiplink extra.
        Intent intent = null;
        try {
            try {
                // Any Throwable from the lookup selects the fallback activity, including
                // ClassNotFoundException or a null name.
                Class<?> clazz = Class.forName(actity);
                intent = new Intent(context, clazz);
            } catch (Throwable e) {
                intent = new Intent(context, TemplateClickActivity.class);
            }
            JSONObject jsonObject = new JSONObject();
            // SINGLE_TOP with CLEAR_TOP reuses a running instance of the target activity and
            // closes the activities above it. NEW_TASK is needed because the context need not be
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            jsonObject.put("url", url);
            jsonObject.put("pushId", pushId);
            jsonObject.put("report", report);
            jsonObject.put("layout", layoutId);
            jsonObject.put("largeLayout", largeLayout);
            jsonObject.put("msgId", messageId);
            jsonObject.put("transType", transType);
            jsonObject.put("notificationId", notificationId);
            jsonObject.put("serviceType", serviceType);
            jsonObject.put("channelType", channelType);
            // The raw payload travels inside the JSON string, so a reader must parse skiplink to
            // reach it rather than reading a separate extra.
            jsonObject.put("payload", payload);
            intent.putExtra("skiplink", jsonObject.toString());
            PushLog.inst().log("ClickIntentUtil. payload" + payload);
        } catch (Throwable e) {
            PushLog.inst().log("ClickIntentUtil exception:" + Log.getStackTraceString(e));
        }
        return intent;
    }
}
