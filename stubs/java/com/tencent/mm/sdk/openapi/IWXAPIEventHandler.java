/*
 * Stand-in for the WeChat open SDK (login, share and pay through the WeChat app), which is not
 * on this machine: the WeChat app is never installed, so nothing is sent to it and no reply
 * comes back.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
