/*
 * Builds, posts and cancels Android notifications described by YYNotifyInfo. sendNotification
 * calls createNotification, which mutes sound and vibration when alerts come within three seconds
 * of each other, turns emoji codes in the content into text with transEmoji, and sets a channel on
 * API 26 and later. On OPPO devices the notification color is then set by reflection before
 * posting under the info's id. Posting with an id that is already shown replaces it, which the
 * per-category ids below rely on. The NotificationManager is looked up once and kept in a static
 * field.
 */
package com.duowan.cydemex.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.util.NotificationChannelManager;
import com.duowan.cydemex.common.util.OsUtils;
import com.duowan.cydemex.msg.bean.SmileFace;

import java.lang.reflect.Field;
import java.util.regex.Matcher;

public class NotificationUtil {
    // 通知栏id
    public static final int ID_NOTIFY_ROOM_STATE = 136;
    public static final int ID_NOTIFY_PACKAGE_ERROR_STATE = 137;
    public static final int ID_NOTIFY_RSS_COMPERE = 0x23450000;
    public static final int ID_NOTIFY_LOVE_SHOW = 0x23450001;
    public static final int ID_NOTIFY_PASSIVE_SHOW = 0x23450002;
    public static final int ID_NOTIFY_NORMAL_MSG = 0x12340000;
    public static final int ID_NOTIFY_NEW_FRIEND_MSG = 0x12340001;
    public static final int ID_NOTIFY_FEED_COMMIT_MSG = 0x12340003;
    public static final int ID_NOTIFY_FEED_REPLY_MSG = 0x12340004;
    public static final int ID_NOTIFY_FEED_LOVE_MSG = 0x12340002;

    public static final String JY_LIVE = "JY_LIVE";
    public static final String JY_CHAT = "JY_CHAT";
    public static final String JY_VIEW = "JY_VIEW";
    public static final String CMD_ROOM = "room_state";
    /**
     * Keys for launch intent extras; "uid" and "type" are also written as literals by MsgPushUtils
     * with the same values.
     */
    public static final String NOTIFICATION_EXTRA_FROM_NOTIFICATION_CLICKED = "fromNotificationClicked";
    public static final String NOTIFICATION_EXTRA_FROM_NOTIFICATION = "fromNotification";
    public static final String NOTIFICATION_EXTRA_PAYLOAD = "fromNotificationPayload";
    public static final String NOTIFICATION_EXTRA_MSGID = "fromNotificationMsgId";
    public static final String NOTIFICATION_EXTRA_CHANNELTYPE = "fromNotificationChannelType";
    public static final String NOTIFICATION_EXTRA_UID = "uid";
    public static final String NOTIFICATION_EXTRA_SSID = "ssid";
    public static final String NOTIFICATION_EXTRA_SID = "sid";
    public static final String NOTIFICATION_EXTRA_CMD = "cmd";
    public static final String NOTIFICATION_EXTRA_NOTIFY_ID = "notifyId";
    public static final String NOTIFICATION_EXTRA_PARAMS = "params";
    public static final String NOTIFICATION_EXTRA_TYPE = "type";
    public static final String NOTIFICATION_EXTRA_ASSIST_MSG_ID = "msgId";

    /**
     * Vibration pattern in milliseconds, alternating wait and vibrate: no wait, 200 on, no wait,
     * 200 on.
     */
    private static final long[] PATTERN = new long[]{0, 200, 0, 200};
    private static final String TAG = "NotificationUtil";
    private static NotificationManager sNotificationManager;

    /**
     * Time of the last notification allowed to alert. It starts at 0, so the first alert always
     * passes.
     */
    private static long mLastNoticeTime;

    /**
     * 本地推送
     */
    public static void sendNotification(YYNotifyInfo notifyInfo) {
        Notification notification = createNotification(notifyInfo);

        // Only on Lollipop and later; the helper also checks that the device is OPPO.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {// oppo android5.0+ 修改通知标题颜色
            setOppoNotificationTitleColor(notification, notifyInfo.context);
        }

        NotificationManager notifyManager = getNotificationManager(notifyInfo.context);
        // With no manager available, the notification is built but silently not posted.
        if (notifyManager != null) {
            MLog.info(TAG, "sendNotification called %s：", notifyInfo.toString());
            notifyManager.notify(notifyInfo.id, notification);
        }
    }

    /**
     * Minimum gap, in milliseconds, between two alerting notifications.
     */
    private static final long BUBBLE_INTERVAL_TIME = 3 * 1000;

    public static Notification createNotification(YYNotifyInfo notifyInfo) {

        // Example: an alert at t=10000 records 10000; one at 12000 (gap 2000) is muted without
        // updating the time; one at 13500 (gap 3500) alerts. This mutates the passed info.
        if (notifyInfo.sound || notifyInfo.vibrate) {
            // 通知过于频繁时，本次通知不带声音和震动
            if (System.currentTimeMillis() - mLastNoticeTime > BUBBLE_INTERVAL_TIME) {
                mLastNoticeTime = System.currentTimeMillis();
            } else {
                notifyInfo.sound = false;
                notifyInfo.vibrate = false;
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(notifyInfo.context);

        if (notifyInfo.mRemoteViews != null) {
            builder.setContent(notifyInfo.mRemoteViews);//自定义外观
        }
        builder.setWhen(System.currentTimeMillis());//通知产生的时间，会在通知信息里显示
        builder.setAutoCancel(notifyInfo.autoCancel);//通知的消息被点击后是否被消除
        builder.setOngoing(notifyInfo.ongoing);
        builder.setSmallIcon(notifyInfo.smallIconId);//设置状态栏里png图标
        builder.setContentTitle(notifyInfo.title);//设置通知标题
        // contentText must not be null, because transEmoji calls toCharArray outside its try
        // block.
        builder.setContentText(transEmoji(notifyInfo.contentText));//设置通知内容
        builder.setTicker(notifyInfo.tickerText);//设置状态栏提示信息
        // A null pattern means no vibration; sound is only the system default sound or nothing.
        builder.setVibrate(notifyInfo.vibrate ? PATTERN : null);
        builder.setDefaults(notifyInfo.sound ? Notification.DEFAULT_SOUND : 0);
        builder.setOnlyAlertOnce(notifyInfo.onlyAlertOnce);//仅声音震动一次
        if (notifyInfo.largeIconBitmap != null) {
            builder.setLargeIcon(notifyInfo.largeIconBitmap);//设置状态栏大icon图标
        }

        // From API 26, a notification without a channel id is not shown, so the default channel is
        // always used.
        if (Build.VERSION.SDK_INT >= 26) {// android O 8.0 需要设置通知渠道
            builder.setChannelId(NotificationChannelManager.getInstance().getDefaultNotificationChannelId(notifyInfo.context));
        }

        builder.setContentIntent(notifyInfo.pendingIntent);

        return builder.build();
    }

    /**
     * 将表情符号替换成文字描述
     */
    public static String transEmoji(String text) {
        // Matching runs on the untouched text while replacements go into this copy, so matcher
        // positions always refer to the original.
        String convertText = String.copyValueOf(text.toCharArray());
        try {
            Matcher matcher = SmileFace.SMILE_PATTERN.matcher(text);
            String smileText;
            SmileFace smileFace;
            while (matcher.find()) {
                smileText = matcher.group();
                smileFace = SmileFace.SMILEFACE_MAP.get(smileText);
                // A match longer than four characters may be two codes run together, so up to two
                // trailing characters are removed, e.g. a 6-character match tries 5, then 4
                // characters.
                if (smileFace == null) {
                    // 超过4个字符时可能是相连的表情，逐个去掉末尾字符再查找
                    if (smileText.length() > 4) {
                        smileText = smileText.substring(0, smileText.length() - 1);
                        smileFace = SmileFace.SMILEFACE_MAP.get(smileText);
                        if (smileFace == null) {
                            smileText = smileText.substring(0, smileText.length() - 1);
                            smileFace = SmileFace.SMILEFACE_MAP.get(smileText);
                            if (smileFace == null) {
                                continue;
                            }
                        }
                    } else {
                        continue;
                    }
                }

                // String.replace swaps every occurrence of the code in the copy, not only this
                // one; the code is cut from the original at the match start, using the possibly
                // shortened length.
                convertText = convertText.replace(text.substring(matcher.start(), matcher.start() + smileText.length()), smileFace.getDesc());
            }

            // The second pass uses the Chinese code pattern and accepts only exact map hits, with
            // no shortening.
            matcher = SmileFace.SMILE_CN_PATTERN.matcher(text);
            while (matcher.find()) {
                smileText = matcher.group();
                smileFace = SmileFace.SMILEFACE_CN_MAP.get(smileText);
                if (smileFace == null) {
                    continue;
                }
                // 替换需先找出其在原字符串的位置
                int index = matcher.start() + smileText.length();
                convertText = convertText.replace(text.substring(matcher.start(), index), smileFace.getDesc());
            }
        } catch (Exception e) {
            e.printStackTrace();
            MLog.error(TAG, e.getMessage());
        }
        MLog.info(TAG, "transEmoji called return : %s", convertText);
        return convertText;
    }

    /**
     * Cancels everything the app has posted; failures are logged and not rethrown.
     */
    public static void cancelAll(Context context) {
        try {
            NotificationManager notificationManager = getNotificationManager(context);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            MLog.error(TAG, "cancelAll exp:%s", e.getMessage());
        }
    }

    public static void cancel(Context context, int id) {
        NotificationManager notifyManager = getNotificationManager(context);
        if (notifyManager != null) {
            notifyManager.cancel(id);
        }
    }

    /**
     * Caches the service from the first context passed in; later contexts are ignored once the
     * cache is set.
     */
    private static NotificationManager getNotificationManager(Context context) {
        if (sNotificationManager == null) {
            sNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return sNotificationManager;
    }

    /**
     * 设置oppo系统通知栏的颜色
     */
    private static void setOppoNotificationTitleColor(Notification notification, Context context) {
        if (OsUtils.isOPPO()) {
            try {
                Field mColor = notification.getClass().getDeclaredField("color");
                mColor.setAccessible(true);//取消java访问检查
                mColor.set(notification, context.getResources().getColor(R.color.color_yellow));
            } catch (Throwable e) {
                MLog.error(TAG, "set android5.0 notify background color error", e);
            }
        }
    }

    /**
     * Mutable holder read by createNotification, which may turn sound and vibrate off on it.
     */
    public static class YYNotifyInfo {
        public int id;//该id需和之后显示提示通知的时候的id一模一样
        public Context context;
        public PendingIntent pendingIntent;
        public int smallIconId;//状态栏小图标
        public String title;//通知的抬头
        public String contentText;//通知内容
        public String tickerText;
        public boolean vibrate;//是否震动提醒
        public boolean sound;//是否声音提示
        public boolean autoCancel;//自动取消通知
        public boolean ongoing;
        public boolean onlyAlertOnce;
        public Bitmap largeIconBitmap;//大icon：详细图标
        public RemoteViews mRemoteViews;//自定义通知栏样式

        /**
         * 提供自定义远程View样式的
         */
        public void init(int id, Context context, PendingIntent intent, RemoteViews remoteViews, int smallIconId,
                         Bitmap largeIconBitmap, String title, String contentText,
                         String tickerText, boolean vibrate, boolean sound, boolean autoCancel,
                         boolean ongoing, boolean onlyAlertOnce) {
            this.id = id;
            this.context = context;
            this.pendingIntent = intent;
            this.mRemoteViews = remoteViews;
            this.smallIconId = smallIconId;
            this.title = title;
            this.autoCancel = autoCancel;
            this.ongoing = ongoing;
            this.contentText = contentText;
            this.tickerText = tickerText;
            this.vibrate = vibrate;
            this.sound = sound;
            this.onlyAlertOnce = onlyAlertOnce;
            this.largeIconBitmap = largeIconBitmap;
        }

        /**
         * @param id                通知的唯一id
         * @param context           显示通知的环境
         * @param intent            点击通知后的操作
         * @param smallIconId       通知的小图标，显示在屏幕上端的状态栏上的
         * @param largeIconBitmap   大icon
         * @param title             通知的抬头，会显示在通知抽屉上
         * @param contentText       通知的内容，会显示在通知抽屉上
         * @param tickerText        状态栏提示信息
         * @param vibrate           是否震动提醒
         * @param sound             是否声音提示
         */
        public void init(int id, Context context, PendingIntent intent, int smallIconId,
                         Bitmap largeIconBitmap, String title, String contentText,
                         String tickerText, boolean vibrate, boolean sound) {
            this.init(id, context, intent, null, smallIconId, largeIconBitmap, title, contentText, tickerText, vibrate, sound, true, false, false);
        }

        @Override
        public String toString() {
            return "YYNotifyInfo{" +
                    "id=" + id +
                    ", context=" + context +
                    ", pendingIntent=" + pendingIntent +
                    ", smallIconId=" + smallIconId +
                    ", title='" + title + '\'' +
                    ", contentText='" + contentText + '\'' +
                    ", tickerText='" + tickerText + '\'' +
                    ", vibrate=" + vibrate +
                    ", sound=" + sound +
                    ", autoCancel=" + autoCancel +
                    ", ongoing=" + ongoing +
                    ", onlyAlertOnce=" + onlyAlertOnce +
                    ", largeIconBitmap=" + largeIconBitmap +
                    ", mRemoteViews=" + mRemoteViews +
                    '}';
        }
    }

}
