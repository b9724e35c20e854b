/*
 * Reacts to three kinds of system broadcast: a package being added or removed, a change in
 * connectivity, and the user unlocking the device. Package events are passed only when b.r()
 * returns true, and then go to a cn.jiguang.wakesdk.a.a.a built from the context and intent and
 * run on a new thread. A connection coming up, or a user-present event, creates a
 * cn.jiguang.wakesdk.e.a and calls its a method with the application context. The catch takes
 * every Throwable, so nothing thrown here leaves onReceive.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.jiguang.wakesdk.c.b;

public class WakeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            // A null action makes the equals calls below throw, and the catch then drops the
            // broadcast.
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_PACKAGE_ADDED) || action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                if (!b.r()) return;
                new Thread(new cn.jiguang.wakesdk.a.a.a(context, intent)).start();
            } else if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                NetworkInfo netInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                // Without network info in the extras there is nothing to check, so the broadcast
                // is ignored.
                if (netInfo == null) return;
                // only react when a regular connection has come up
                if (ConnectivityManager.TYPE_MOBILE_MMS != netInfo.getType() && ConnectivityManager.TYPE_MOBILE_SUPL != netInfo.getType()
                        && !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                    // Both tests must pass, so a broadcast for a disconnect or for a network that
                    // is still connecting does nothing.
                    if (NetworkInfo.State.CONNECTED == netInfo.getState()) {
                        new cn.jiguang.wakesdk.e.a().a(context.getApplicationContext());
                    }
                }
            } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
                new cn.jiguang.wakesdk.e.a().a(context.getApplicationContext());
            }
        } catch (Throwable th) {
        }
    }
}
