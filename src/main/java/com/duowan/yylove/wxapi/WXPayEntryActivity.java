/*
 * Receives WeChat payment results. It takes the shared IWXAPI from ShareWXModel and asks it to
 * dispatch the launching intent, and any later one, back to this handler. Each response is logged
 * and then closes the activity.
 */
package com.duowan.yylove.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends MakeFriendsActivity implements IWXAPIEventHandler {
    
    /**
     * Set once in onCreate and reused for every later intent.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = com.duowan.yylove.share.ShareWXModel.getWxApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent() calls return it rather than the one that
        // launched the activity.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        } else {
            MLog.error(this, "WxApi is null in onNewIntent");
        }
    }

    /**
     * Incoming requests are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        MLog.info(this, "WXPay: errCode=" + resp.errCode + ", errStr=" + resp.errStr);
        
        // Only errCode -1 shows a toast asking the user to sign in to WeChat; every other code,
        // success included, closes the screen silently.
        if (resp.errCode == -1) {
            ToastUtil.show(getApplicationContext(), "请先登录微信账号");
        }
        finish();
    }
}
