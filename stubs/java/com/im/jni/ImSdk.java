package com.im.jni;

import com.im.base.IIMAPICallback;

/**
 * Stand-in for the native IM SDK (libimsdk), which carries the IM requests to the IM server and
 * hands the server's events to the callback. There is no IM server here: requests go nowhere and
 * no event comes back, as when the client is offline.
 */
public class ImSdk {

    public ImSdk(IIMAPICallback callback) {
    }

    public static void sendRequest(int modType, int reqType, byte[] data) {
    }
}
