/*
 * Stand-in for the Tencent Weibo SDK (sign-in through the Weibo app and its web API), which is
 * not on this machine: authorization fails at once and every API call answers a failed result.
 */
package com.tencent.weibo.android.component.sso;

import android.content.Context;

public class AuthHelper {

    private static OnAuthListener sListener;

    public static void register(Context context, long appKey, String appSecret, OnAuthListener listener) {
        sListener = listener;
    }

    public static void unregister(Context context) {
        sListener = null;
    }

    public static boolean auth(Context context, String extra) {
        OnAuthListener listener = sListener;
        if (listener != null) {
            listener.onAuthFail(-1, "Tencent Weibo is not available");
        }
        return false;
    }
}
