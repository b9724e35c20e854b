/*
 * Loads the collecting-activity configuration over HTTP when the model is created and keeps it in
 * memory for views to read later. The request is asynchronous, so callers of the getter may see
 * null until the first successful response arrives.
 */
package com.duowan.cydemex.engagement.model;

import com.duowan.yylove.common.HttpConfigUrlProvider;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.yylove.engagement.data.CollectingActivityConfig;
import com.duowan.cydemex.vl.VLModel;
import com.yy.androidlib.util.notification.NotificationCenter;

import okhttp3.Call;

public class ConfigModel extends VLModel {
    private CollectingActivityConfig mCollectingActivityConfig;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registers with the notification hub before the request starts.
        NotificationCenter.INSTANCE.addObserver(this);
        initCollectActivityConfig();
    }

    public void initCollectActivityConfig() {

        // A failed request changes nothing, so the stored config keeps its previous value, which
        // is null on first load.
        OkHttpUtil.getInstance().getAsync(HttpConfigUrlProvider.getCollectActivityUrl(), new ResponseCallBack<CollectingActivityConfig>() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onSucceeded(Call call, CollectingActivityConfig data) {
                mCollectingActivityConfig = data;
            }
        });
    }

    /**
     * Returns null until a response has succeeded; callers must handle that case.
     */
    public CollectingActivityConfig getCollectingActivityConfig() {
        return mCollectingActivityConfig;
    }

}
