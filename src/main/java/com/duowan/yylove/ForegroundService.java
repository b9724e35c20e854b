/*
 * Keeps the app in the foreground with a notification while a small room is current, and drops it
 * when that room ends. onStartCommand builds the notification only when the start_type extra
 * equals TYPE_IN_ROOM. Tapping the notification opens MainActivity with a room_state command.
 * onCreate registers the service with NotificationCenter so that the kicked-by-other-client,
 * kicked-from-room and room-quit callbacks reach it. Each of those callbacks leaves foreground
 * mode and stops the service, and onDestroy unregisters it.
 */
package com.duowan.yylove;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import com.duowan.yylove.main.MainActivity;
import com.duowan.cydemex.push.NotificationUtil;
import com.yy.androidlib.util.notification.NotificationCenter;

import nativemap.java.SmallRoomModel;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

public class ForegroundService extends Service implements NativeMapModelCallback.ChannelKickedByOtherClientNotificationCallback, NativeMapModelCallback.SmallRoomBeingKickedNotification, NativeMapModelCallback.SmallRoomQuitNotification {

    private NotificationManager mNM;

    /**
     * This is the intent extra key read in onStartCommand. A missing extra reads as 0, which
     * matches no type, so no notification is shown.
     */
    public static final String TYPE = "start_type";
    public static final int TYPE_IN_ROOM = 1;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    /**
     * Left empty on purpose; all start handling is in onStartCommand.
     */
    @Override
    public void onStart(Intent intent, int startId) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int type = intent.getIntExtra(TYPE, 0);
            if (type == TYPE_IN_ROOM) {
                Intent intentToAppMain = new Intent(getApplication(), MainActivity.class);
                intentToAppMain.putExtra("cmd", "room_state");
                intentToAppMain.putExtra("fromNotification", true);
                // The request code 136 is the same as the id given to init below.
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent that has this code, so
                // the extras are always the ones set here.
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplication(), 136, intentToAppMain,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationUtil.YYNotifyInfo yyNotifyInfo = new NotificationUtil.YYNotifyInfo();
                // The result is dereferenced without a check, so a start with TYPE_IN_ROOM expects
                // a current room to exist.
                Types.SRoomInfo roomInfo = SmallRoomModel.getCurrentRoomInfo();
                Bitmap largeIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
                yyNotifyInfo.init(136, getApplication(), pendingIntent, R.drawable.small_logo, largeIconBitmap,
                        getApplication().getString(R.string.room_notification, roomInfo.name),
                        getApplication().getString(R.string.room_chat_back), getApplication().getString(R.string.room_notification, roomInfo.name), false,
                        false);
                Notification notification = NotificationUtil.createNotification(yyNotifyInfo);
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                // The id used to post the foreground notification is the R.string.room_owner
                // resource value, not the 136 given to the notify info.
                startForeground(R.string.room_owner, notification);
            }
        }
        // With START_NOT_STICKY the system does not recreate the service after the process is
        // killed. The null-intent check above still guards onStartCommand.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        // This registration is what lets the three callbacks below reach the service. onDestroy
        // removes it again.
        NotificationCenter.INSTANCE.addObserver(this);
    }

    @Override
    public void onChannelKickedByOtherClientNotification() {
        stopForeGround();
    }

    private void stopForeGround() {
        // Passing true removes the notification before the service stops, so it does not stay on
        // screen after the service is gone.
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onSmallRoomQuitNotification() {
        stopForeGround();
    }

    @Override
    public void onSmallRoomBeingKickedNotification() {
        stopForeGround();
    }
}
