/*
 * Turns screen-on, screen-off and user-present broadcasts into push-service actions and fans each
 * one out to registered listeners. Screen on sends a ping when the service is connected. Screen
 * off resets the ping timer period and, if enabled, starts the one-pixel activity. User present
 * moves one delayed message from the database to an app broadcast on the pool. The service
 * reference and listener list are static and shared by all instances; setPushService must run
 * before the service-dependent steps take effect.
 */
package com.yy.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yy.base.AppInfo;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushPingMgr;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.keeplive.KeepLive;
import com.yy.pushsvc.msg.APPing;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;

import java.util.concurrent.CopyOnWriteArrayList;

public class PushScreenChangedReceiver extends BroadcastReceiver {
    private static final String TAG = "PushScreenChangedReceiver";

    /**
     * Set only through setPushService; while null, the screen-on ping and the screen-off timer
     * change are skipped.
     */
    private static PushService mPushService = null;
    /**
     * Per instance; created in the constructor and again in onReceive if still null, so the pool
     * task always has a helper.
     */
    private PushDBHelper mDb = null;

    // use CopyOnWriteArrayList for thread safe
    private static CopyOnWriteArrayList<ScreenStateListener> listeners = new CopyOnWriteArrayList<ScreenStateListener>();

    public static void addScreenStateListener(ScreenStateListener listener) {
        // The contains check keeps one entry per listener object, so repeated adds of the same
        // object, as OnePixelActivity does, still notify it once per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void delScreenStateListener(ScreenStateListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Matches exactly the three actions that onReceive handles; any other action reaching
     * onReceive falls to the default branch and does nothing.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        return filter;
    }

    public PushScreenChangedReceiver(Context context) {
        createDb(context);
    }

    private void createDb(Context context) {
        if (mDb == null) {
            mDb = new PushDBHelper(context);
        }
    }

    public void onReceive(Context context, Intent intent) {
        createDb(context);
        // Intent.ACTION_SCREEN_OFF;ACTION_USER_PRESENT;ACTION_SCREEN_ON;
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_ON:
                PushLog.inst().log("PushScreenChangedReceiver.onReceive screen on");
                if (mPushService != null) {
                    // The ping is sent with sequence 2 only in the connected state, and the
                    // service's ping counter is increased to match.
                    if (mPushService.getState() instanceof StateConnected) {
                        APPing ping = new APPing();
                        mPushService.getNetworkTransceiver().sendRequest(2, ping.marshall());
                        mPushService.increaseSendPingTimes();
                    }
                }

                iterateSreenStateListener(new ScreenStateListenerVisitor() {
                    @Override
                    public void visit(ScreenStateListener listener) {
                        listener.onScreenOn();
                    }
                });

                break;
            case Intent.ACTION_SCREEN_OFF:
                PushLog.inst().log("PushScreenChangedReceiver.onReceive screen off and change ping interval");
                if (mPushService != null) {
                    // Passes PushPingMgr's current interval so the timer period follows the
                    // configured value after the screen goes off.
                    mPushService.screenFromOnToOffChangePingTimerTaskPeriod(PushPingMgr.getInstance().getPingInterval());
                }

                // The one-pixel activity starts only when the optOnepixlOn option is set.
                if (AppInfo.instance().getOptConfig().optOnepixlOn) {
                    KeepLive.startOnePixelActivity(context);
                }

                iterateSreenStateListener(new ScreenStateListenerVisitor() {
                    @Override
                    public void visit(ScreenStateListener listener) {
                        listener.onScreenOff();
                    }
                });

                break;
            case Intent.ACTION_USER_PRESENT:
                PushLog.inst().log("PushScreenChangedReceiver.onReceive screen present");
                // The database work is queued on the pool before listeners are called, so
                // listeners do not wait for it.
                popPushDelayMsgFromDb(context);
                iterateSreenStateListener(new ScreenStateListenerVisitor() {
                    @Override
                    public void visit(ScreenStateListener listener) {
                        listener.onUserPresent();
                    }
                });
                break;
            default:
                break;
        }
    }

    private interface ScreenStateListenerVisitor {
        public void visit(ScreenStateListener l);
    }

    private void iterateSreenStateListener(final ScreenStateListenerVisitor visitor) {
        // Iteration holds the list's monitor, so listener callbacks from different threads run one
        // pass at a time; the copy-on-write list also lets a callback add or remove listeners
        // without breaking this loop.
        synchronized (listeners) {
            for (ScreenStateListener listener : listeners) {
                visitor.visit(listener);
            }
        }
    }

    private void popPushDelayMsgFromDb(final Context ctx) {
        PushThreadPool.getPool().execute(new Runnable() {

            @Override
            public void run() {
                // Reads a single delayed message; an empty table ends the task without
                // broadcasting.
                PushDBHelper.PushDelayMsg msg = mDb.getPushDelayMsg();
                if (msg == null) {
                    return;
                }

                // The message is deleted before it is broadcast; if deletion reports failure, the
                // broadcast is skipped.
                if (!mDb.delPushDelayMsgFromDB()) {
                    return;
                }

                PushLog.inst().log("PushScreenChangedReceiver.screenStateChange popMsgToShow:" + msg);

                // The action is derived from the app key. setPackage restricts delivery to this
                // app's own package.
                Intent intent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(ctx.getApplicationContext())));
                // getBytes() encodes the payload with the platform default charset.
                intent.putExtra("payload", msg.payload.getBytes());
                intent.putExtra("MsgID", msg.msgid);
                intent.putExtra("PushID", msg.pushid);
                intent.putExtra("ChannelType", msg.channel);
                intent.putExtra("transType", 2);
                intent.putExtra("isNeedShow", 1);
                intent.setPackage(ctx.getApplicationContext().getPackageName());
                ctx.sendBroadcast(intent);
            }
        });
    }

    public static void setPushService(PushService pushService) {
        mPushService = pushService;
    }

    // listener interface to get some screen state changed
    public interface ScreenStateListener {
        /**
         * Every listener must implement all three callbacks; onReceive calls exactly one of them
         * per matching broadcast.
         */
        public void onScreenOn();
        public void onScreenOff();
        public void onUserPresent();
    }
}
