/*
 * Installs a native DNS hook from the gslbhook library. Either init or initWithConfig first makes
 * sure the GSLB HttpDnsService exists, then loads the library and runs the native hook on a new
 * background thread. Both entry points check and set the same inited flag under the instance lock,
 * so whichever runs first proceeds and every later call on that instance returns false without
 * hooking again.
 */
package com.yy.android.gslbhook;

import android.content.Context;

import com.yy.android.gslbhook.api.IHooklibcdnsService;
import com.yy.gslbsdk.GslbEvent;
import com.yy.gslbsdk.HttpDnsService;

import tv.athena.annotation.ServiceRegister;
import tv.athena.klog.api.KLog;

@ServiceRegister(serviceInterface = IHooklibcdnsService.class)
public final class HooklibcdnsService implements IHooklibcdnsService {
    private final String TAG = "HooklibcdnsService";

    /**
     * Written only inside synchronized(this); the reads in the log lines outside the lock are for
     * logging only.
     */
    private boolean inited;

    private native final boolean dns_native_hook();
    private native final boolean dns_native_hook_with_config(boolean gslbSwitch,String[] whiteDomain,String[] blackDomain);

    @Override
    public boolean init(Context context, String appID){
        KLog.i(TAG,"init "+String.valueOf(inited));
        synchronized (this) {
            if(inited) return false;
            if(HttpDnsService.getService() == null){
                KLog.w(TAG,"gslb sdk not init!!!");
                initGSLB(context,appID);
            }
            // The library must be loaded before the thread starts, or the native method call would
            // have no bound implementation.
            System.loadLibrary("gslbhook");
            KLog.i(TAG,"dns_native_hook");
            new Thread(new Runnable() {
                @Override
                public void run(){
                    dns_native_hook();
                }
            }).start();

            // This is set as soon as the thread starts, without waiting for the hook, and the
            // boolean the native call returns is discarded.
            inited = true;
            return true;
        }

    }

    @Override
    public boolean initWithConfig(final Context context, final String appID, final boolean gslbSwitch, final String[] whiteDomain, final String[] blackDomain){
        // A null whiteDomain or blackDomain throws a NullPointerException here, before the lock is
        // taken, and array toString logs the type and hash rather than the domains.
        KLog.i(TAG,"initWithConfig "+String.valueOf(inited)+" "+gslbSwitch+" "+whiteDomain.toString() +" "+blackDomain.toString());
        synchronized (this) {
            if(inited) return false;
            if(HttpDnsService.getService() == null){
                KLog.w(TAG,"gslb sdk not init!!!");
                initGSLB(context,appID);
            }
            System.loadLibrary("gslbhook");
            KLog.i(TAG,"dns_native_hook_with_config");
            new Thread(new Runnable() {
                @Override
                public void run(){
                    // The arguments are final so the anonymous Runnable can capture them for use
                    // on the new thread.
                    dns_native_hook_with_config(gslbSwitch,whiteDomain,blackDomain);
                }
            }).start();

            inited = true;
            return true;
        }
    }


    private void initGSLB(Context context, String appId) {
        KLog.i(TAG, String.format("init gslb, appId: %s", appId));
        // A null context skips creation, so the hook can still be installed while
        // HttpDnsService.getService() returns null.
        if (context != null) {
            HttpDnsService httpDnsService = HttpDnsService.getService(context, appId, null, "");
            if (httpDnsService != null) {
                httpDnsService.setLogEnabled(true);
                httpDnsService.setGslbEventMessager(new GslbEvent.GslbEventListener() {
                    @Override
                    public void onMessage(String message) {
                        KLog.i("HttpDnsService GSLB", message);
                    }
                });
            }
        }
    }
}
