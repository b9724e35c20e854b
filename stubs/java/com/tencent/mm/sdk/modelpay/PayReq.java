/*
 * Stand-in for the WeChat open SDK (login, share and pay through the WeChat app), which is not
 * on this machine: the WeChat app is never installed, so nothing is sent to it and no reply
 * comes back.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
