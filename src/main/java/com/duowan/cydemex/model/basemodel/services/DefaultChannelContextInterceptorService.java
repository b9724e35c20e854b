/*
 * Answers the channel interception queries by asking an InterceptChecker looked up through
 * DartsApi on each call. Both methods return false when no checker is registered, and otherwise
 * return the checker's answer unchanged.
 */
package com.duowan.cydemex.model.basemodel.services;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.android.sniper.api.darts.DartsApi;

import intercept.InterceptChecker;
import services.ChannelContextInterceptorService;

/**
 * 默认的频道相关的service实现
 */
public final class DefaultChannelContextInterceptorService extends ChannelContextInterceptorService {

    @Override
    public boolean isInfoAvailable() {
        LogInjectManager.info("Inject_DefaultChannelContextInterceptorService", "doIntercept");

        InterceptChecker interceptChecker = DartsApi.getDartsNullable(InterceptChecker.class);
        if (interceptChecker != null) {
            return interceptChecker.isIntercepted();
        }

        // With no checker registered, nothing counts as intercepted.
        return false;
    }

    @Override
    public boolean refreshInfo(long ssid) {
        LogInjectManager.info("Inject_DefaultChannelContextInterceptorService", "doIntercept", ssid);

        InterceptChecker interceptChecker = DartsApi.getDartsNullable(InterceptChecker.class);
        if (interceptChecker != null) {
            // The sub-channel id is passed through, so the checker decides for that id alone.
            boolean isIntercept = interceptChecker.isIntercepted(ssid);
            return isIntercept;
        }

        return false;
    }
}
