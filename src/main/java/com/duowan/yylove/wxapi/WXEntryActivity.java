/*
 * Receives WeChat SDK callbacks for sharing. On creation and on each new intent it passes
 * getIntent() to ShareWXModel with itself as the listener, and onResp hands a non-null response to
 * ShareWXModel and then closes the screen.
 */
package com.duowan.yylove.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.share.ShareWXModel;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.yy.android.sharesdk.weixin.IWXEventListener;

public class WXEntryActivity extends MakeFriendsActivity implements IWXEventListener {
    @Override
    protected void onCreate(Bundle bundle) {
        // super.onCreate sits inside the try, so any Throwable thrown during setup is logged and
        // the activity finishes instead of crashing.
        try {
            super.onCreate(bundle);
            ShareWXModel.registerIWXAPIEventHandler(getIntent(), (IWXEventListener)WXEntryActivity.this);
        } catch (Throwable e) {
            MLog.error(this, "微信回调activity出现异常", e);
            finish();
        }
    }
    
    @Override
    protected void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);
        ShareWXModel.registerIWXAPIEventHandler(getIntent(), (IWXEventListener)WXEntryActivity.this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        MLog.info("WXEntryActivity", "onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        MLog.info("WXEntryActivity", "onResp");
        // A null response is only logged, and the activity stays open.
        if (null != baseResp) {
            ShareWXModel.handleOnResp(baseResp);
            finish();
        }
    }
}
