package com.yy.pushsvc.keeplive;

import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.keeplive.activity.OnePixelActivity;
import com.yy.pushsvc.util.PushLog;

/** Keeps the push process alive while the screen is off, with a one-pixel activity. */
public class KeepLive {

    public static void startOnePixelActivity(Context context) {
        try {
            Intent intent = new Intent(context, OnePixelActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable t) {
            PushLog.inst().log("KeepLive.startOnePixelActivity " + t);
        }
    }
}
