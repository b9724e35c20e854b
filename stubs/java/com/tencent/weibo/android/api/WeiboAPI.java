/*
 * Stand-in for the Tencent Weibo SDK (sign-in through the Weibo app and its web API), which is
 * not on this machine: authorization fails at once and every API call answers a failed result.
 */
package com.tencent.weibo.android.api;

import android.content.Context;

import com.tencent.weibo.android.model.AccountModel;
import com.tencent.weibo.android.model.ModelResult;
import com.tencent.weibo.android.network.HttpCallback;

public class WeiboAPI {

    public WeiboAPI(AccountModel account) {
    }

    public void addWeibo(Context context, String content, String format, double longitude, double latitude,
                         int syncFlag, int compatibleFlag, HttpCallback callback, Class<?> cls, int requestType) {
        callback.onResult(new ModelResult(false, false, null));
    }

    public void addPic(Context context, String content, String format, double longitude, double latitude,
                       String picPath, int syncFlag, int compatibleFlag, HttpCallback callback, Class<?> cls, int requestType) {
        callback.onResult(new ModelResult(false, false, null));
    }

    public void addPicUrl(Context context, String content, String format, double longitude, double latitude,
                          String picUrl, int syncFlag, int compatibleFlag, HttpCallback callback, Class<?> cls, int requestType) {
        callback.onResult(new ModelResult(false, false, null));
    }
}
