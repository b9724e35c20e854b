/*
 * On each broadcast it receives, whatever the intent, it checks whether a network is available and
 * posts that boolean, wrapped in a network-state event, to the default RxBus. The receiver keeps
 * no state of its own.
 */
package com.duowan.cydemex.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duowan.cydemex.event.NetworkChangeCallback_OnNetWorkStateChange_EventArgs;
import com.duowan.cydemex.util.NetworkUtils;
import com.yy.mobile.RxBus;

public class NetworkBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean netWorkState = NetworkUtils.isNetworkAvailable(context);
        NetworkChangeCallback_OnNetWorkStateChange_EventArgs e = new NetworkChangeCallback_OnNetWorkStateChange_EventArgs(netWorkState);
        RxBus.getDefault().post(e);
    }


}
