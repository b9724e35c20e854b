package com.yy.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.report.PushReporter;

/** Told by the JiGuang channel that it woke the app ("wakeType"); the wake is reported once. */
public class PushJiGuangWakedResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushReporter.getInstance().reportJiGuangWakeSucEvtToWellato(PushMgr.getInstace().getAccount(), intent.getIntExtra("wakeType", 0));
    }
}
