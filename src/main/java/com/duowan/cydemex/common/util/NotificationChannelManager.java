/*
 * One shared instance hands out a fixed channel id, and asking for it also creates the channel on
 * devices that support channels.
 */
package com.duowan.cydemex.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.duowan.cydemex.R;

/**
 * Holds the app's default notification channel (needed from Android 8.0 on): created once, on
 * first use, under the app's name.
 */
public class NotificationChannelManager {
    private static final String DEFAULT_CHANNEL_ID = "cydemex_default";
    private static final NotificationChannelManager INSTANCE = new NotificationChannelManager();

    public static NotificationChannelManager getInstance() {
        return INSTANCE;
    }

    public String getDefaultNotificationChannelId(Context context) {
        // Channels exist from API 26; below that only the id is returned.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Created only when it is missing, so later calls just return the id; a null manager
            // skips creation.
            if (manager != null && manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return DEFAULT_CHANNEL_ID;
    }
}
