/*
 * Stand-in for the Sina Weibo SDK (sign-in and share through the Weibo app and its web API),
 * which is not on this machine: the Weibo app is never installed, authorization fails at once
 * and API calls answer with an I/O failure.
 */
package com.sina.weibo.sdk.android.api;

import com.sina.weibo.sdk.android.Oauth2AccessToken;
import com.sina.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

public class StatusesAPI {

    public StatusesAPI(Oauth2AccessToken token) {
    }

    private static void unreachable(RequestListener listener) {
        listener.onIOException(new IOException("Weibo is not reachable"));
    }

    public void update(String content, String lat, String lon, RequestListener listener) {
        unreachable(listener);
    }

    public void upload(String content, String file, String lat, String lon, RequestListener listener) {
        unreachable(listener);
    }

    public void uploadUrlText(String content, String url, String lat, String lon, RequestListener listener) {
        unreachable(listener);
    }
}
