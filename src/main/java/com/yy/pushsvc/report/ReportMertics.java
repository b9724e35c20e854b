package com.yy.pushsvc.report;

import android.content.Context;

import com.yy.hiidostatis.api.WellatoSDK;

/** Return-code metrics of the push SDK, handed to the statistics SDK. */
public class ReportMertics {

    private String mAppKey;

    public void initMetricsWorker(Context context, String appKey, String ver) {
        mAppKey = appKey + "/" + ver;
    }

    public void reportReturnCode(int scode, String uri, long timeConsume, String code) {
        if (mAppKey != null) {
            WellatoSDK.instance().reportReturnCode(scode, uri, timeConsume, code);
        }
    }
}
