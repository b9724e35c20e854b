/*
 * Tracks the device's current network class as one of the string constants, cached in a volatile
 * static field. Registering installs one broadcast receiver for connectivity changes. Each change
 * cancels the previous pending lookup, clears the cache on a background thread and recomputes the
 * type through getCurrNetworkType using PerfSDK's Application. The result is then stored and
 * passed to the single registered callback on the main thread. isNetworkAvailable reads only the
 * cache, and a lookup needs PerfSDK to have been initialized.
 */
package com.yy.mobile.perf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

class NetworkState {

    public static final String TYPE_NONE = "unknown";
    public static final String TYPE_WIFI = "wifi";
    public static final String TYPE_2G = "2g";
    public static final String TYPE_3G = "3g";
    public static final String TYPE_4G = "4g";


    /**
     * Last resolved type; null means not yet resolved or being refreshed. It is volatile because
     * the background lookup writes it while other threads read it.
     */
    private static volatile String currNetworkType;
    /**
     * Holds one callback only, so a second registration replaces the first.
     */
    private static Callback networkChangedCallback;

    /**
     * Register a broadcast receiver watching network change
     *
     * @param context
     */
    public static void registerNetworkChangeBroadcastReceiver(Context context, Callback callback) {
        networkChangedCallback = callback;
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(sNetworkBroadcastReceiver, filter);
    }

    /**
     * The callback is cleared only if it is the one currently held, so unregistering with an older
     * callback keeps a newer one; the receiver is unregistered either way.
     */
    public static void unregisterNetworkChangeBroadcastReceiver(Context context, Callback callback) {
        if (callback == networkChangedCallback) {
            networkChangedCallback = null;
        }
        context.unregisterReceiver(sNetworkBroadcastReceiver);
    }


    /**
     * One shared instance, so register and unregister act on the same receiver object.
     */
    private static BroadcastReceiver sNetworkBroadcastReceiver = new BroadcastReceiver() {

        // the pending lookup, cancelled when a newer change arrives
        private AsyncTask lastTask;

        @Override
        public void onReceive(Context context, Intent intent) {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so an older lookup
            // finishing late cannot overwrite the newer result.
            if (lastTask != null) {
                lastTask.cancel(true);
            }
            lastTask = new AsyncTask<Void, Void, String>() {

                @Override
                protected void onPostExecute(String networkType) {
                    // Stores whatever was returned, including "unknown", so results
                    // getCurrNetworkType declines to cache (no active network, unknown subtype)
                    // stay cached here until the next broadcast.
                    currNetworkType = networkType;
                    // Nothing is pending any more, so the next broadcast has no task to cancel.
                    lastTask = null;
                    if (networkChangedCallback != null) {
                        networkChangedCallback.notifyChanged(currNetworkType);
                    }
                }

                @Override
                protected String doInBackground(Void... params) {
                    // Drop the cached type so the lookup asks ConnectivityManager for the new network.
                    currNetworkType = null;
                    return getCurrNetworkType(PerfSDK.instance().getApplication());
                }
            }.execute();
        }
    };

    /**
     * Judge if network is reachable (there is no tag set in http request, maybe not actually reachable )
     *
     * @return
     */
    public static boolean isNetworkAvailable(){
        // Returns false while the cache is null (before any lookup or during a refresh), and for "unknown".
        return TYPE_WIFI.equals(currNetworkType)
                || TYPE_4G.equals(currNetworkType) || TYPE_3G.equals(currNetworkType) || TYPE_2G.equals(currNetworkType);
    }

    /**
     * Returns the cache when set, otherwise maps the active NetworkInfo: wifi or WiMAX gives
     * "wifi", a mobile subtype gives "2g", "3g" or "4g". No system service or no active network
     * returns "unknown" without caching. Example: TYPE_MOBILE with NETWORK_TYPE_LTE gives "4g",
     * cached for later calls.
     */
    public static String getCurrNetworkType(Context appContext) {
        if (currNetworkType != null) {
            return currNetworkType;
        }
        // Equal to TYPE_NONE; it is the starting value, so connection types other than wifi, WiMAX
        // or mobile end as "unknown" and are cached at the end.
        String typeNameUnknown = "unknown";
        ConnectivityManager connectivityManager =
                (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return TYPE_NONE;
        }
        NetworkInfo currNetwork = connectivityManager.getActiveNetworkInfo();
        if (currNetwork == null) {
            return TYPE_NONE;
        }
        int typeInt = currNetwork.getType();
        String typeName = typeNameUnknown;
        if (typeInt == ConnectivityManager.TYPE_WIFI || typeInt == ConnectivityManager.TYPE_WIMAX) {
            typeName = TYPE_WIFI;
        } else if (typeInt == ConnectivityManager.TYPE_MOBILE) {
            int subtype = currNetwork.getSubtype();
            switch (subtype) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    typeName = TYPE_3G;
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    typeName = TYPE_2G;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    typeName = TYPE_4G;
                    break;
                default:
                    // unknown mobile subtype is not cached
                    return TYPE_NONE;
            }
        }
        // Reached for wifi, a classified mobile subtype, or another connection type; later calls
        // skip the system query until a broadcast clears the cache.
        currNetworkType = typeName;
        return currNetworkType;
    }


    /**
     * Receives the type after each broadcast-driven lookup.
     */
    interface Callback {
        void notifyChanged(String networkType);
    }
}
