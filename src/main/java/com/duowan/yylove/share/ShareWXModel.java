package com.duowan.yylove.share;

import android.content.Intent;

import com.duowan.cydemex.GlobalAppManager;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yy.android.sharesdk.ShareSdk;
import com.yy.android.sharesdk.weixin.IWXEventListener;

/**
 * WeChat side of sharing and sign-in.
 */
public class ShareWXModel {

    /** The app's id at WeChat, sent with a WeChat sign-in. */
    public static final String appIdWeXin = "0";

    private static IWXAPI sWxApi;

    /** The WeChat API of this app, made on first use (for pay requests). */
    public static synchronized IWXAPI getWxApi() {
        if (sWxApi == null) {
            sWxApi = WXAPIFactory.createWXAPI(GlobalAppManager.application(), appIdWeXin, false);
            sWxApi.registerApp(appIdWeXin);
        }
        return sWxApi;
    }

    /** Hands a WeChat callback intent to the share SDK, which calls the listener back. */
    public static void registerIWXAPIEventHandler(Intent intent, IWXEventListener listener) {
        ShareSdk.INSTANCE.registerWeiXinEventHandler(intent, listener);
    }

    /** Hands WeChat's reply (sign-in, share) to the share SDK. */
    public static void handleOnResp(BaseResp resp) {
        ShareSdk.INSTANCE.handleWeiXinOnResp(resp);
    }
}
