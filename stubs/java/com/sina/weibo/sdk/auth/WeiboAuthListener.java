/*
 * Stand-in for the Sina Weibo SDK (sign-in and share through the Weibo app and its web API),
 * which is not on this machine: the Weibo app is never installed, authorization fails at once
 * and API calls answer with an I/O failure.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
