package com.yy.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.util.PushLog;

/**
 * Told by PushMgr that the vendor channel gave no token in time: the push service starts
 * without it.
 */
public class ThirdpartyPushTokenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushLog.inst().log("ThirdpartyPushTokenReceiver.onReceive, no vendor token, init the push service");
        PushMgr.getInstace().initYYPush();
    }
}
