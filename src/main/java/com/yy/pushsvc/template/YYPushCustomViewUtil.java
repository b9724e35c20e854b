package com.yy.pushsvc.template;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.yy.pushsvc.util.PushLog;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Builds the custom views of a template notification. A template is JSON naming a layout of the
 * app ("layout") and, under "views", which text of the message's data goes into which view id
 * ({"views": {"push_title": "title"}}). The data is the payload's "yycustompushdata" (or
 * "yycustompushlargedata" for the large view). A click opens TemplateClickActivity with the
 * message (ClickIntentUtil).
 */
class YYPushCustomViewUtil {

    private String mPushId;
    private JSONObject mReport;
    private String mType;
    private String mLargeType;
    private String mServiceType;
    private String mChannelType;

    void init(String pushId, JSONObject report, String type, String largeType, String serviceType, String channelType) {
        mPushId = pushId;
        mReport = report;
        mType = type;
        mLargeType = largeType;
        mServiceType = serviceType;
        mChannelType = channelType;
    }

    /** The filled views, or null when the template or its layout is missing. */
    RemoteViews parsePushCustomContent(Context context, JSONObject payload, String templateJson, boolean large,
                                       int notificationId, long msgId, int transType) {
        try {
            if (templateJson == null || templateJson.isEmpty()) {
                return null;
            }
            JSONObject template = new JSONObject(templateJson);
            int layout = context.getResources().getIdentifier(template.optString("layout"), "layout", context.getPackageName());
            if (layout == 0) {
                PushLog.inst().log("YYPushCustomViewUtil no layout " + template.optString("layout"));
                return null;
            }
            RemoteViews views = new RemoteViews(context.getPackageName(), layout);
            JSONObject data = payload.optJSONObject(large ? TemplateManager.PUSH_NOTIFICATION_LARGE_DATA : TemplateManager.PUSH_NOTIFICATION_DATA);
            JSONObject map = template.optJSONObject("views");
            if (map != null && data != null) {
                for (Iterator<String> it = map.keys(); it.hasNext(); ) {
                    String idName = it.next();
                    int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                    if (id != 0) {
                        views.setTextViewText(id, data.optString(map.optString(idName)));
                    }
                }
            }
            Intent click = ClickIntentUtil.getLuluboxIntent(context, payload.toString(), null, payload.optString(TemplateManager.PUSH_NOTIFICATION_SKIPLNK),
                    mPushId, mReport, mType, large ? mLargeType : "", notificationId, msgId, transType, mServiceType, mChannelType);
            int root = context.getResources().getIdentifier("push_custom_root", "id", context.getPackageName());
            if (click != null && root != 0) {
                views.setOnClickPendingIntent(root, PendingIntent.getActivity(context, notificationId, click,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            return views;
        } catch (Throwable t) {
            PushLog.inst().log("YYPushCustomViewUtil.parsePushCustomContent " + t);
            return null;
        }
    }

    /** Images named in a template are not fetched: the notification keeps its placeholders. */
    void handlePushImages(Context context, int notificationId, Notification notification) {
        PushLog.inst().log("YYPushCustomViewUtil.handlePushImages notification " + notificationId + " keeps its placeholder images");
    }
}
