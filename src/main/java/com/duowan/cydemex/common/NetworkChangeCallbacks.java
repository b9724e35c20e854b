/*
 * Callback that reports a change in network connectivity, passing whether the device is now
 * connected.
 */
package com.duowan.cydemex.common;

public interface NetworkChangeCallbacks {

    void onNetWorkStateChanged(boolean isConnected);
}
