/*
 * Watches connectivity-change broadcasts and, while registered, calls onNetStateChanged on the
 * SmartDnsImpl from a newly started worker thread whenever some network is active. register adds
 * the receiver and sets mRegistered. unregister removes it and clears the flag while holding
 * mlock. Each worker takes the same lock and rechecks the flag, so no new callback starts once
 * unregister returns.
 */
package com.privonix.smartdns.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.privonix.smartdns.SDnsCommon;
import com.privonix.smartdns.SmartDnsImpl;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 接收网络切换广播的类
 */
public class SDnsNetStateReceiver {

    private SmartDnsImpl    mSmartDns = null;
    /**
     * Lock shared by the workers and unregister, so callbacks from several workers run one at a
     * time.
     */
    private Integer         mlock = new Integer(0);
    /**
     * True between register and unregister; the receiver and each worker read it before
     * forwarding.
     */
    private AtomicBoolean  	mRegistered = new AtomicBoolean(false);


    public SDnsNetStateReceiver(SmartDnsImpl dnsImpl) {
        mSmartDns = dnsImpl;
    }

    /**
     * Returns null when the context or the connectivity service is missing, or when no network is
     * active.
     */
    public static NetworkInfo getActiveNetwork(Context context) {
        if (context == null)
            return null;
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null)
            return null;
        return connMgr.getActiveNetworkInfo();
    }


    private BroadcastReceiver   mNetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                NetworkInfo info = getActiveNetwork(context);
                // Losing every network is ignored; only changes where some network is active are
                // forwarded.
                if (info == null) {
                    // no active network
                }
                else {
                    Log.i(SDnsCommon.TAG, " this is main thread??, tid=" + Thread.currentThread().getId());

                    if(mRegistered.get()) {
                        // The callback runs on a new thread so it stays off the thread that
                        // delivers the broadcast.
                        Thread workThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                synchronized(mlock) {
                                    // Recheck under the lock, because unregister may have run
                                    // after this thread was started.
                                    if(mRegistered.get() == false) {
                                        return;
                                    }
                                    mSmartDns.onNetStateChanged();
                                }
                            }
                        });
                        workThread.setName("smartdns-netstatereceiver");
                        workThread.start();
                    }
                }
            }
        }
    };

    /**
     * register Broadcast receiver
     */
    public void register(Context ctx) {
        if(ctx == null) {
            return;
        }

        // A second register call is ignored, so the receiver is added only once.
        if(mRegistered.get()) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ctx.registerReceiver(mNetReceiver, filter);
        mRegistered.set(true);
    }

    /**
     * unregister Broadcast receiver
     */
    public void unregister(Context ctx) {
        if(ctx == null) {
            return;
        }

        synchronized (mlock) {
            ctx.unregisterReceiver(mNetReceiver);
            mRegistered.set(false);
        }
    }
}
