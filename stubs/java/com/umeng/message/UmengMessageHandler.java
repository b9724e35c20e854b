/* Stand-in for the Umeng push SDK: no Umeng server is reached, so registration never yields a device token and no message arrives. */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** Posts what getNotification builds, as the SDK shows a notification message. */
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        if (notification != null) {
            android.app.NotificationManager manager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify((int) System.currentTimeMillis(), notification);
        }
    }

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    /** No image is fetched: there is no Umeng server here. */
    public Bitmap getExpandImage(Context context, UMessage msg) {
        return null;
    }

    /** -1: the message names no small icon. */
    public int getSmallIconId(Context context, UMessage msg) {
        return -1;
    }

    public Bitmap getLargeIcon(Context context, UMessage msg) {
        return null;
    }
}
