package com.yy.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;

/** When the network comes back, the push service is started if it has not been yet. */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean available = NetUtil.isNetworkAvailable(context);
        PushLog.inst().log("NetworkChangeReceiver.onReceive available=" + available);
        if (available && PushMgr.getInstace().mContext != null) {
            PushMgr.getInstace().initYYPush();
        }
    }
}
