/*
 * Receives WeChat and Weibo share results and forwards each to the ShareSdk singleton. onCreate
 * registers this activity as the handler for both SDKs, and later intents and activity results
 * feed the same handlers.
 */
package com.yy.android.sharesdk.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.yy.android.sharesdk.ShareSdk;

public class ShareBaseActivity extends Activity implements IWeiboHandler.Response, IWXEventListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSdk.INSTANCE.registerWeiXinEventHandler(getIntent(),this);
        ShareSdk.INSTANCE.registerWBResponse(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the Weibo handler gets the new intent; the WeChat handler keeps the intent it was
        // given in onCreate.
        ShareSdk.INSTANCE.registerWBResponse(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("sharedev","-  baseResp");
        if(baseResp != null){
            ShareSdk.INSTANCE.handleWeiXinOnResp(baseResp);
            // The activity closes only after a non-null WeChat response is forwarded; a null one
            // leaves it open.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the Weibo callback, whatever its request code.
        ShareSdk.INSTANCE.handleWBCallback(requestCode, resultCode, data);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("sharedev","onReq");
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Unlike the WeChat path, forwarding a Weibo response leaves the activity open.
        if(baseResponse != null){
            ShareSdk.INSTANCE.handleWbOnResp(baseResponse);
        }
    }
}
