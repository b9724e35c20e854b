package com.norletix.video;

import android.content.Context;
import android.content.Intent;

import com.duowan.mobile.service.ProxyService;
import com.duowan.mobile.utils.YLog;

/**
 * Keeps the media SDK's background service (ProxyService) running while the media SDK is
 * initialized: init starts it, deInit stops it.
 */
public class YYMediaService {
    private final Context mContext;

    public YYMediaService(Context context) {
        mContext = context;
    }

    public void init() {
        if (mContext == null) {
            return;
        }
        try {
            mContext.startService(new Intent(mContext, ProxyService.class));
        } catch (RuntimeException e) {
            YLog.error(this, "[call] YYMediaService start failed: " + e);
        }
    }

    public void deInit() {
        if (mContext != null) {
            mContext.stopService(new Intent(mContext, ProxyService.class));
        }
    }
}
