/*
 * Stand-in for the Sina Weibo SDK (sign-in and share through the Weibo app and its web API),
 * which is not on this machine: the Weibo app is never installed, authorization fails at once
 * and API calls answer with an I/O failure.
 */
package com.sina.weibo.sdk.android;

import android.app.Activity;

public class Weibo {
    private static final Weibo sInstance = new Weibo();

    public static Weibo getInstance(String appKey, String appSecret, String redirectUrl) {
        return sInstance;
    }

    public void authorize(Activity activity, WeiboAuthListener listener) {
        listener.onWeiboException(new WeiboException("Weibo is not available"));
    }

    public void clearToken() {
    }
}
