/*
 * Stand-in for the WeChat open SDK (login, share and pay through the WeChat app), which is not
 * on this machine: the WeChat app is never installed, so nothing is sent to it and no reply
 * comes back.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    void unregisterApp();

    boolean isWXAppInstalled();

    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
