package com.yy.android.sharesdk.impl;

/**
 * Reply of an HttpRequest: the body text, or null when the request failed.
 */
public interface HttpCallback {

    void onResult(Object result);
}
