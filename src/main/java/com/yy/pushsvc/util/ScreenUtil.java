package com.yy.pushsvc.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

/** Screen state for the push SDK: whether it is on, and lighting it for an arriving message. */
public class ScreenUtil {

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm == null || pm.isInteractive();
    }

    /** Lights the screen for a few seconds when screenOn is set, and lifts the keyguard when unlock is set too. */
    @SuppressWarnings("deprecation")
    public static void acquireWakeLock(Context context, boolean screenOn, boolean unlock) {
        try {
            if (!screenOn || isScreenOn(context)) {
                return;
            }
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "yypush:screen");
            lock.acquire(5000);
            if (unlock) {
                KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                km.newKeyguardLock("yypush").disableKeyguard();
            }
        } catch (Throwable t) {
            PushLog.inst().log("ScreenUtil.acquireWakeLock " + t);
        }
    }
}
